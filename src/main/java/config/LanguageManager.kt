package config

/**
 * The languages the app can be set to. The choice is stored as its tag under "app_language" in the
 * "language_prefs" preferences; SYSTEM stores nothing and follows the device.
 */
object LanguageManager {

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
}
