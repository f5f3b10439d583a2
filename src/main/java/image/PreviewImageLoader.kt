package image

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.ImageViewerPopupView

/**
 * Puts a preview page's image (an url, uri, file or resource id) into its view for the full-screen
 * image viewer.
 */
class PreviewImageLoader : ImageViewerPopupView.ImageLoader {
    override fun loadImage(position: Int, source: Any?, view: ImageView) {
        Glide.with(view).load(source).into(view)
    }
}
