/*
 * On click, opens a fixed web address with an ACTION_VIEW intent. runCatching swallows failures,
 * such as no installed app being able to handle the intent.
 */
package com.fenlator.common

import android.content.Intent
import android.net.Uri
import android.view.View

class OpenDocLinkAction(private val holder: ContextHolder) : (View) -> Unit {

    override fun invoke(it: View) {
        val context = holder.context ?: return
        runCatching {
            val uri = Uri.parse("https://binaryify.github.io/NeteaseCloudMusicApi")
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }
}
