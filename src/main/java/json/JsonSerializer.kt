package json

import com.google.gson.Gson

/**
 * JSON over the shared Gson: offline manifests and assets, error bodies, request bodies. fromJson
 * throws on malformed input, so callers wrap it in runCatching.
 */
class JsonSerializer private constructor(private val gson: Gson) {

    fun toJson(value: Any?): String = gson.toJson(value)

    fun <T> fromJson(clazz: Class<T>, json: String): T = gson.fromJson(json, clazz)

    companion object {
        private val shared by lazy { JsonSerializer(GsonUtils.getGson()) }

        @JvmStatic
        fun getInstance(): JsonSerializer = shared
    }
}
