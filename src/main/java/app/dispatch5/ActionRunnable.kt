package app.dispatch5

import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.ToastUtils
import com.fenlator.R
import com.fenlator.common.share.ContentSharePosterDialog
import com.fenlator.databinding.DialogDramaSharePosterBinding
import com.fenlator.mvp.model.bean.Banner
import com.fenlator.mvp.viewbinder.find.BannerBinder.BannerViewHolder
import com.fenlator.widget.SlideCaptchaView
import image.ImageSaver
import java.io.File

/**
 * Runs a deferred action, chosen by [kind], on [target] with [arg]. Kind 7: the banner [arg] shown
 * in the holder [target] gets its background colour painted behind the pager. Kind 3: the share
 * poster of the dialog [target], as laid out, is handed to the system share sheet with the title's
 * name [arg] and link (its share button, disabled on the tap, is enabled again). Kind 5: after a missed slide puzzle the captcha [arg] shows a new one.
 */
class ActionRunnable(val target: Any?, val kind: Int, val arg: Any?) : Runnable {
    override fun run() {
        when (kind) {
            3 -> {
                val dialog = target as ContentSharePosterDialog
                val binding = DialogDramaSharePosterBinding.bind(dialog.view ?: return)
                val context = dialog.requireContext()
                // The poster as laid out goes to the system share sheet as a picture, with the
                // title's name and link as its text.
                val poster = ImageSaver.captureView(binding.constraintLayout)
                val file = File(context.cacheDir, "share/poster.png")
                val saved = poster != null && runCatching {
                    file.parentFile?.mkdirs()
                    file.outputStream().use { poster.compress(Bitmap.CompressFormat.PNG, 100, it) }
                }.getOrDefault(false)
                if (!saved) ToastUtils.showShort(R.string.share_poster_generation_failed)
                val share = Intent(Intent.ACTION_SEND).apply {
                    type = if (saved) "image/png" else "text/plain"
                    putExtra(Intent.EXTRA_TEXT, "$arg ${binding.textView7.text}")
                    if (saved) {
                        putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.packageName + ".luckProvider", file))
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                }
                dialog.startActivity(Intent.createChooser(share, arg as String))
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
