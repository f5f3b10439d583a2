package com.fenlator.mvc.mine.popup

import android.graphics.Bitmap
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.fenlator.R
import image.ImageSaver

class SaveImageLongClickListener(
    private val view: View
) : View.OnLongClickListener {
    /**
     * Saves the view given at construction, not the clicked one, as a PNG. Returning true consumes
     * the long press.
     */
    override fun onLongClick(v: View): Boolean {
        ImageSaver.saveToAlbum(ImageSaver.viewToBitmap(view), Bitmap.CompressFormat.PNG)
        ToastUtils.showShort(R.string.seeking_qr_saved)
        return true
    }
}
