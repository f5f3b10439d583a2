/*
 * Logs with the play bar's tag through checkTagDebug, then shows the musicTxtHintPlayOn string as
 * a short toast in the play bar's context.
 */
package com.fenlator.widget

import android.widget.Toast
import com.fenlator.R
import com.fenlator.ext.checkTagDebug

class ShowToastAction(private val playBar: PlayBar) : () -> Unit {
    override fun invoke() {
        checkTagDebug(playBar.logTag)
        Toast.makeText(
            playBar.context,
            R.string.musicTxtHintPlayOn,
            Toast.LENGTH_SHORT
        ).show()
    }
}
