package com.fenlator.customer.service.v3

import android.view.View
import com.fenlator.common.popup.EnlargeImagePopup
import com.lxj.xpopup.XPopup

/** Shows a chat image large, in the app's enlarge-image popup; a tap outside closes it. */
object ImageAttachmentOpener {
    fun open(view: View, url: String) {
        val popup = EnlargeImagePopup(view.context).apply { imageUrl = url }
        XPopup.Builder(view.context).isDestroyOnDismiss(true).dismissOnTouchOutside(true).asCustom(popup).show()
    }

    fun open(view: View, attachment: CustomerServiceAttachment) = open(view, attachment.url)
}
