/*
 * Long-press handler that saves the view given at construction, not the pressed one, to the album
 * as a PNG and then shows a toast.
 */
package com.fenlator.mvc.mine.popup

import android.graphics.Bitmap
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.fenlator.R
import com.blankj.utilcode.util.ImageUtils

class SaveImageLongClickListener(
    private val view: View
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        ImageUtils.save2Album(ImageUtils.view2Bitmap(view), Bitmap.CompressFormat.PNG)
        ToastUtils.showShort(R.string.seeking_qr_saved)
        // Returning true consumes the press, so no click follows it.
        return true
    }
}
