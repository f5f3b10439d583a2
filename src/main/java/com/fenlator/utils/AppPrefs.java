/*
 * Holds the app-wide default SharedPreferences, fetched once when the class loads.
 */
package com.fenlator.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fenlator.FmApp;

public final class AppPrefs {
    public static final SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(FmApp.Companion.getContext());
}
