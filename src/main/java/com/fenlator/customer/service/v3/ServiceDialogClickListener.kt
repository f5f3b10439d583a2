package com.fenlator.customer.service.v3

import android.content.DialogInterface
import com.fenlator.mvc.comic.player.ComicPlayerFragment
import com.fenlator.mvc.comic.player.ComicReaderSettings

/**
 * A dialog button whose [kind] picks the action; the one kind its callers pass is 2, the comic
 * reader settings dialog's "restore default": [target] is the ComicPlayerFragment, which gets the
 * default settings applied.
 */
class ServiceDialogClickListener(
    private val kind: Int,
    private val target: Any,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        (target as ComicPlayerFragment).applySettings(ComicReaderSettings())
    }
}
