/*
 * Opens a classpath resource as a stream, or returns null if it isn't found.
 */
package app.util.resources

import java.io.InputStream

/**
 * Utility class to access resources.
 */
object ResourceLoader {

    @JvmStatic
    fun loadResource(path: String): InputStream? {
        val classLoader = javaClass.classLoader
        // A null class loader falls back to the system loader. Otherwise caching is disabled, so
        // each call opens a fresh connection.
        if (classLoader == null) {
            return ClassLoader.getSystemResourceAsStream(path)
        }
        val url = classLoader.getResource(path) ?: return null
        val connection = url.openConnection()
        connection.useCaches = false
        return connection.getInputStream()
    }
}
