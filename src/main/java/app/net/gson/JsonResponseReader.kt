/*
 * Reads a response body into a single JsonElement and closes the body through use, even when
 * parsing fails. The reader stays strict whatever lenient is, and content after the first value
 * makes the call fail. Lenient only decides whether the tree goes through GsonUtils.stripJsonNulls
 * before it is returned.
 */
package app.net.gson

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import json.GsonUtils
import okhttp3.ResponseBody

fun ResponseBody.parseJsonElement(gson: Gson, lenient: Boolean): JsonElement {
    return use {
        val jsonReader = JsonReader(it.charStream())
        jsonReader.isLenient = false
        val jsonElementAdapter = gson.getAdapter(TypeToken.get(JsonElement::class.java))
        val jsonElement = jsonElementAdapter.read(jsonReader)
        if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
            throw JsonIOException("JSON document was not fully consumed.");
        }
        if (lenient) {
            GsonUtils.stripJsonNulls(jsonElement!!)
        }
        jsonElement!!
    }
}
