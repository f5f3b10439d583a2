/*
 * Collects unrelated helpers in one singleton. They cover a QR-matrix run penalty, Content-Type
 * charset resolution with a UTF-8 default, quiet closing, color lookup from views or fragments, a
 * MediaStore URI test and a SQLite table check. It also exposes the MIN_SIZE and MAX_SIZE
 * constants through the two provider interfaces. errorMessage is a mutable value that any caller
 * can read or overwrite.
 */
package app.util

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.core.content.ContextCompat
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import java.io.Closeable
import java.io.IOException
import java.nio.charset.Charset
import com.google.zxing.qrcode.encoder.ByteMatrix

object AppUtils : MinSizeProvider, MaxSizeProvider {

    var errorMessage: String = "Request failed. Please try again later"

    override val minSize: Int get() = MIN_SIZE
    override val maxSize: Int get() = MAX_SIZE

    // Penalty for runs of five or more equal modules along rows or columns.
    fun getRunPenalty(m: ByteMatrix, isHorizontal: Boolean): Int {
        var score = 0
        // When horizontal, the outer index walks rows and the inner index walks columns. The array
        // is indexed as [row][column].
        val xLimit = if (isHorizontal) m.height else m.width
        val yLimit = if (isHorizontal) m.width else m.height
        val matrix = m.array
        for (i in 0 until xLimit) {
            var runColor: Byte = -1
            // Because the length starts at 0, the first module always begins a run of length 1,
            // whatever its value.
            var runLength = 0
            for (j in 0 until yLimit) {
                val color = if (isHorizontal) matrix[i][j] else matrix[j][i]
                if (color == runColor) {
                    runLength += 1
                } else {
                    // A run of length n of at least 5 adds n − 2. Five in a row adds 3 and seven
                    // in a row adds 5.
                    if (runLength >= 5) score += runLength - 2
                    runColor = color
                    runLength = 1
                }
            }
            // This scores a run that reaches the end of the line, which the loop body never
            // closes.
            if (runLength >= 5) score += runLength - 2
        }
        return score
    }

    fun parseContentType(contentType: MediaType?): Pair<Charset, MediaType?> {
        var resolvedCharset: Charset? = null
        var resolvedType: MediaType? = null
        if (contentType != null) {
            // Passing null makes the call return null when there is no charset parameter.
            val charset = contentType.charset(null)
            if (charset == null) {
                // For example, "application/json" becomes "application/json; charset=utf-8". If
                // that cannot be parsed, the type is null while the charset is still UTF-8.
                resolvedType = "$contentType; charset=utf-8".toMediaTypeOrNull()
                resolvedCharset = Charsets.UTF_8
            } else {
                resolvedCharset = charset
                resolvedType = contentType
            }
        }
        // A null input gives UTF-8 with a null media type.
        return Pair(resolvedCharset ?: Charsets.UTF_8, resolvedType)
    }

    fun closeQuietly(closeable: Closeable?) {
        if (closeable != null) {
            // Only IOException is suppressed. Any other exception from close reaches the caller.
            try {
                closeable.close()
            } catch (e: IOException) {
            }
        }
    }

    const val MIN_SIZE = 55

    const val MAX_SIZE = 56

    /**
     * Resolves a color resource through ContextCompat and returns 0 when the view has no context.
     */
    @JvmStatic
    fun View.resolveViewColor(ref: Int): Int {
        val ctx = context ?: return 0
        return ContextCompat.getColor(ctx, ref)
    }

    @JvmStatic
    fun getColor(fragment: Fragment, ref: Int): Int = fragment.resolveFragmentColor(ref)

    /**
     * A fragment that is not attached has no context, so the result is 0 rather than an exception.
     */
    @JvmStatic
    fun Fragment.resolveFragmentColor(ref: Int): Int {
        val ctx = context ?: return 0
        return ContextCompat.getColor(ctx, ref)
    }

    val ViewBinding.bindingContext: Context
        get() = root.context

    /**
     * This is true only for a non-null content-scheme URI whose authority equals
     * MediaStore.AUTHORITY. A null URI gives false.
     */
    val Uri?.isMediaStoreUri: Boolean
        get() = this != null && ContentResolver.SCHEME_CONTENT == this.scheme && MediaStore.AUTHORITY == this.authority

    /**
     * Returns true when the count of matching tables is zero. It also returns true when the
     * database is null or closed, or when the count query throws, because in those cases ret stays
     * 0.
     */
    fun checkTableAbsent(db: SQLiteDatabase?, tableSpec: Any?): Boolean {
        val tableName: String? = tableSpec?.toString()
        var ret = 0
        var cursor: Cursor? = null
        try {
            if (db != null && db.isOpen) {
                cursor = db.rawQuery(
                    "SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?",
                    arrayOf("table", tableName)
                )
                if (cursor.moveToFirst()) {
                    ret = cursor.getInt(0)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        if (ret <= 0) return true
        // This is reached only when a table with that name was counted, so db and tableName are
        // non-null here. Exceptions from this query are not caught in this method.
        val columnsCursor = db!!.rawQuery("select * from " + tableName!!, null) ?: return false
        // use closes the cursor before the method returns false.
        return columnsCursor.use { false }
    }
}
