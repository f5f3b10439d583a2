/*
 * Parses a response body into one value with the given type adapter, in strict mode, and rejects
 * bodies with anything left after that value.
 */
package app.network.gson

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import okhttp3.ResponseBody
import retrofit2.Converter

class GsonResponseConverter<T>(
    val gson: Gson,
    val adapter: TypeAdapter<T>
) : Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T {
        val reader = value.charStream()
        val jsonReader = JsonReader(reader)
        jsonReader.isLenient = false
        try {
            val result = this.adapter.read(jsonReader)
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            return result
        } finally {
            // Runs on success and on every exception, so the body is always released.
            value.close()
        }
    }
}
