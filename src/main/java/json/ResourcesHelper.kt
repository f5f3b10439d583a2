package json

import android.content.Context
import androidx.core.content.ContextCompat

/** Resolves a colour resource against a context's theme, for the settings screen's bars and dialogs. */
object ResourcesHelper {
    fun resolve(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
