// Stand-in for Umeng's debug key table (com.umeng.analytics.pro, name as the callers write it): analytics is not rebuilt; keys map to themselves.
package com.umeng.analytics.pro;

import java.util.HashMap;

public class f0_2 {
    public static final HashMap<String, String> a = new HashMap<>();

    public static String a(String key) {
        String value = a.get(key);
        return value != null ? value : key;
    }
}
