package com.fenlator.common.popup;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/** Tells the user why a request of a purchase popup failed: the server's message, or the popup's own text without one. */
public final class AlertHelper {

    private AlertHelper() {
    }

    public static void show(Context context, String message, String fallback) {
        Toast.makeText(context, TextUtils.isEmpty(message) ? fallback : message, Toast.LENGTH_SHORT).show();
    }
}
