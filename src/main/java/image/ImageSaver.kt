package image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/** Turns views into bitmaps. */
object ImageSaver {
    /** Draws the view as it is laid out into a new bitmap; null while it has no size. */
    fun captureView(view: View): Bitmap? {
        if (view.width <= 0 || view.height <= 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
