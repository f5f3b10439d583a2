package com.fenlator.customer.service.v3

import android.content.Intent
import android.net.Uri
import android.view.View

/** Opens a chat video's address in the app that plays it. */
class IntentBuilder(private val url: String) {
    fun open(view: View) {
        view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
