package com.fenlator.main

import android.content.Context
import android.content.Intent

/** System actions of the settings pages. */
object Systems {
    /** Offers the text of [textRes] to the apps that can share text. */
    fun shareText(context: Context, textRes: Int) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, context.getString(textRes))
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
