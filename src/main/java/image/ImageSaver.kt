package image

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.MediaStore
import android.view.View
import com.blankj.utilcode.util.Utils

/** Turns views into bitmaps and saves bitmaps to the gallery. */
object ImageSaver {
    /** Draws the view as it is laid out into a new bitmap; null while it has no size. */
    fun captureView(view: View): Bitmap? {
        if (view.width <= 0 || view.height <= 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Saves the bitmap as a new picture in the shared Pictures collection (the gallery); false when
     * there is no bitmap or the write fails.
     */
    fun saveBitmap(bitmap: Bitmap?, format: Bitmap.CompressFormat): Boolean {
        bitmap ?: return false
        val png = format == Bitmap.CompressFormat.PNG
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}" + if (png) ".png" else ".jpg")
            put(MediaStore.Images.Media.MIME_TYPE, if (png) "image/png" else "image/jpeg")
        }
        val resolver = Utils.getApp().contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        val saved = runCatching { resolver.openOutputStream(uri)?.use { bitmap.compress(format, 100, it) } ?: false }
            .getOrDefault(false)
        if (!saved) runCatching { resolver.delete(uri, null, null) }
        return saved
    }
}
