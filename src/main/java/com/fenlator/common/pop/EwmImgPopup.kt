package com.fenlator.common.pop

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.fenlator.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * 二维码弹窗: shows a QR code (ewm_img_layout); [saveQrCode] stores the shown code in the album.
 */
@SuppressLint("ViewConstructor")
class EwmImgPopup(context: Context, val qrCode: Bitmap?) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.ewm_img_layout

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_ewm_code_0414)?.setImageBitmap(qrCode)
    }

    companion object {
        /** Saves the popup's QR code to the album; a popup without a code saves nothing. */
        fun saveQrCode(popup: EwmImgPopup) {
            val bitmap = popup.qrCode ?: return
            if (ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG) != null) {
                ToastUtils.showShort(R.string.txt_save_image_success)
            }
        }
    }
}
