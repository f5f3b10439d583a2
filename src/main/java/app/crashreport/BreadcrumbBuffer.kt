/*
 * Keeps a bounded in-memory log of recent app events as JSON strings. Each record call stamps the
 * local time, passes the category, the action and up to eight data pairs through
 * LogRedactor.redact, and appends the serialized line. Once fifty lines are held, the oldest is
 * evicted first.
 */
package app.crashreport

import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object BreadcrumbBuffer {
    private const val CAPACITY = 50
    private const val MAX_LINE_LENGTH = 512
    private const val MAX_ENTRIES = 8
    /**
     * The oldest line is at the front. Record changes this deque while holding the object's
     * monitor.
     */
    val breadcrumbs = ArrayDeque<String>(CAPACITY)

    @Synchronized
    fun record(values: Map<String, String?>, category: String, action: String?) {
        val line = JSONObject()
        line.put(
            "time",
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date()),
        )
        line.put("category", LogRedactor.redact(64, category))
        line.put("action", LogRedactor.redact(128, action))
        if (values.isNotEmpty()) {
            val data = JSONObject()
            // Take keeps only the first eight entries in the map's iteration order.
            values.entries.take(MAX_ENTRIES).forEach { (key, value) ->
                data.put(
                    LogRedactor.redact(64, key),
                    LogRedactor.redact(128, value),
                )
            }
            line.put("data", data)
        }
        // Removing before adding keeps the size at most CAPACITY. The line is cut to 512
        // characters after serialization, so a long entry is stored as a prefix of its JSON text.
        if (breadcrumbs.size == CAPACITY) {
            breadcrumbs.removeFirst()
        }
        breadcrumbs.addLast(line.toString().take(MAX_LINE_LENGTH))
    }
}
