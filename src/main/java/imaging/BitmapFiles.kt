package imaging

import android.graphics.Bitmap
import java.io.File

/**
 * Writes the bitmap into [file] as a PNG and returns the file; null when there is no file or the write
 * fails.
 */
fun Bitmap.writeToFile(file: File?): File? {
    file ?: return null
    return runCatching { file.outputStream().use { compress(Bitmap.CompressFormat.PNG, 100, it) } }
        .getOrDefault(false)
        .let { written -> if (written) file else null }
}
