package config

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

/**
 * The language the app shows and asks the server for. The choice is stored as its tag under
 * "app_language" in the "language_prefs" preferences (FmApp sets zh-CN on a first install);
 * SYSTEM, or nothing stored, follows the device.
 */
class LanguageManager private constructor(private val context: Context) {

    val language: Language
        get() = Language.fromCode(context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_LANGUAGE, null))

    /** The tag sent as content-language: the chosen language, else the device's. */
    val contentLanguage: String
        get() = language.tag().ifEmpty { Locale.getDefault().toLanguageTag() }

    val acceptLanguage: String
        get() = contentLanguage

    enum class Language(private val code: String) {
        SYSTEM(""),
        SIMPLIFIED_CHINESE("zh-CN");

        /** The BCP 47 tag stored for this language. */
        fun tag(): String = code

        companion object {
            /** An unknown or blank code gives SYSTEM. */
            fun fromCode(code: String?): Language =
                values().firstOrNull { it != SYSTEM && it.code.equals(code?.trim(), ignoreCase = true) } ?: SYSTEM
        }
    }

    companion object {
        private const val PREFS_NAME = "language_prefs"
        private const val KEY_LANGUAGE = "app_language"

        fun getInstance(context: Context): LanguageManager = LanguageManager(context)

        /** A context whose resources use the chosen language; the context itself when none is chosen. */
        fun wrap(context: Context): Context {
            val language = getInstance(context).language
            if (language == Language.SYSTEM) return context
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(Locale.forLanguageTag(language.tag()))
            return context.createConfigurationContext(configuration)
        }

        /** The same as [wrap]: a context whose resources use the chosen language. */
        @JvmStatic
        fun getLocalizedContext(context: Context): Context = wrap(context)

        /** The resources of [wrap]'s context: texts in the chosen language. */
        @JvmStatic
        fun resourcesOf(context: Context): Resources = wrap(context).resources
    }
}
