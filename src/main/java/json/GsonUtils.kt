/*
 * Holds a lazily created default Gson and a null-serializing Gson, converts JSON arrays into typed
 * lists, and strips JSON nulls in place. The list helpers catch any parse failure, print it and
 * return null instead of throwing, so callers must handle null.
 */
package json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject

object GsonUtils {
    fun <T> fromJsonArray(array: JsonArray, clazz: Class<T>): ArrayList<T>? {
        return try {
            val result = ArrayList<T>()
            for (e in array) {
                // One element that fails to convert discards the whole list.
                val item: T = getGson().fromJson(e, clazz)
                result.add(item)
            }
            result
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 将 JSON 数组字符串解析为指定类型的列表，失败时返回 null
     */
    fun <T> fromJsonString(clazz: Class<T>, json: String): ArrayList<T>? {
        return try {
            // A JSON null literal parses to null, and the !! turns that into an exception caught
            // below, giving null.
            val array = getGson().fromJson(json, JsonArray::class.java)!!
            fromJsonArray(array, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The JvmName keeps the generated getter from clashing with the explicit getGson() on the JVM.
     */
    @get:JvmName("sharedGson")
    val gson: Gson by lazy {
        Gson()
    }

    fun getGson(): Gson {
        return gson
    }

    /**
     * 序列化时保留值为 null 的字段
     */
    val gsonSerializeNulls: Gson by lazy {
        GsonBuilder().serializeNulls().create()
    }

    /**
     * Recurses through objects and arrays, removing null members and null array entries through
     * their iterators, and leaves primitives untouched.
     */
    fun stripJsonNulls(element: JsonElement) {
        if (element is JsonObject) {
            val e = element as JsonObject
            val iterator =
                e.getAsJsonObject().entrySet().iterator()
            while (iterator.hasNext()) {
                val en = iterator.next()
                if (en.value is JsonNull) {
                    iterator.remove()
                } else {
                    stripJsonNulls(en.value)
                }
            }
        }
        if (element is JsonArray) {
            val iter = element.iterator()
            while (iter.hasNext()) {
                val e = iter.next()
                if (e is JsonNull) {
                    iter.remove()
                } else {
                    stripJsonNulls(e)
                }
            }
        }
    }
}
