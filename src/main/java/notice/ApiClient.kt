package notice

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.view.isGone
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Load listener of the notice image (NoticeDialogFragment): a loaded image keeps its aspect ratio at
 * the width of the content view; an image that fails to load is hidden, so only the text shows.
 */
class ApiClient(private val contentView: View?, private val imageView: ImageView?) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        imageView?.isGone = true
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        val view = imageView ?: return false
        val width = contentView?.width ?: 0
        if (width > 0 && resource.intrinsicWidth > 0) {
            view.layoutParams = view.layoutParams.apply { height = width * resource.intrinsicHeight / resource.intrinsicWidth }
        }
        return false
    }
}
