/*
 * Builds a string-keyed HashMap that holds the business type and novel id, each converted with
 * String.valueOf.
 */
package com.fenlator.mvc.novel.player;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class SubscribeParams {

    public HashMap<String, String> buildParams(int businessType, long novelId) {
        Pair[] pairs = {
            new Pair("businessType", String.valueOf(businessType)),
            new Pair("businessId", String.valueOf(novelId))
        };
        return MapsKt.hashMapOf(pairs);
    }
}
