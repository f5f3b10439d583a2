/*
 * Converts a response body by first parsing it into a JsonElement tree with parseJsonElement,
 * passing the lenient flag along, and then reading T from that tree with the given adapter.
 */
package app.net.gson

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.internal.bind.JsonTreeReader
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Converter

class GsonResponseBodyConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>,
    private val lenient: Boolean
) : Converter<ResponseBody, T> {
    override fun convert(value: ResponseBody): T? {
        val jsonElement = value.parseJsonElement(gson, lenient)
        try {
            return adapter.read(JsonTreeReader(jsonElement));
        } catch (e: IOException) {
            throw JsonIOException(e)
        }
    }
}
