package app.util

/** Reads Android system properties (android.os.SystemProperties, which the SDK hides). */
object SystemPropertiesUtils {

    /** The property's value, or [defaultValue] when it is unset or cannot be read. */
    @JvmStatic
    fun get(key: String, defaultValue: String): String = try {
        Class.forName("android.os.SystemProperties")
            .getMethod("get", String::class.java, String::class.java)
            .invoke(null, key, defaultValue) as String
    } catch (e: Exception) {
        defaultValue
    }
}
