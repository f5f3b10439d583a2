package app.dispatch5

import android.graphics.Bitmap
import com.blankj.utilcode.util.ToastUtils
import com.fenlator.R
import com.fenlator.common.share.ContentSharePosterDialog
import com.fenlator.databinding.DialogDramaSharePosterBinding
import com.fenlator.mvp.model.bean.Banner
import com.fenlator.mvp.viewbinder.find.BannerBinder.BannerViewHolder
import com.fenlator.widget.SlideCaptchaView
import image.ImageSaver

/**
 * Runs a deferred action, chosen by [kind], on [target] with [arg]. Kind 7: the banner [arg] shown
 * in the holder [target] gets its background colour painted behind the pager. Kind 3: the share
 * poster of the dialog [target], as laid out, is saved to the gallery (its save button, disabled on
 * the tap, is enabled again). Kind 5: after a missed slide puzzle the captcha [arg] shows a new one.
 */
class ActionRunnable(val target: Any?, val kind: Int, val arg: Any?) : Runnable {
    override fun run() {
        when (kind) {
            3 -> {
                val dialog = target as ContentSharePosterDialog
                val binding = DialogDramaSharePosterBinding.bind(dialog.view ?: return)
                val saved = ImageSaver.saveBitmap(ImageSaver.captureView(binding.constraintLayout), Bitmap.CompressFormat.PNG)
                ToastUtils.showShort(if (saved) R.string.txt_save_image_success else R.string.share_poster_generation_failed)
                binding.textView2.isEnabled = true
            }
            5 -> (arg as SlideCaptchaView).reset()
            7 -> {
                val holder = target as BannerViewHolder
                val banner = arg as Banner
                holder.setBackgroundColorGradient(banner.bgColor ?: 0)
            }
        }
    }
}
