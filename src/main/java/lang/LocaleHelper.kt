package lang

import android.content.Context
import config.LanguageManager
import java.util.Locale

/** The app language (LanguageManager) as the settings screen shows it. */
object LocaleHelper {
    /** The stored language tag; empty when the app follows the device. */
    fun currentLanguage(context: Context): String = LanguageManager.getInstance(context).language.tag()

    /** The language's own name, the device's language for an empty tag. */
    fun displayName(tag: String, context: Context): String {
        val locale = if (tag.isEmpty()) context.resources.configuration.locales[0] else Locale.forLanguageTag(tag)
        return locale.getDisplayName(locale)
    }
}
