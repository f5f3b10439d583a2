/*
 * Serializes a value to a JSON request body: the type adapter writes through a UTF-8 writer into
 * an in-memory okio buffer, whose bytes become the body with a JSON media type.
 */
package app.network.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.Buffer
import retrofit2.Converter

class GsonRequestConverter<T>(
    val gson: Gson,
    val adapter: TypeAdapter<T>
) : Converter<T, RequestBody> {

    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), UTF_8)
        val jsonWriter = this.gson.newJsonWriter(writer)
        this.adapter.write(jsonWriter, value)
        // Closing flushes the writer's buffered characters into the buffer; reading before this
        // could yield missing or partial JSON.
        jsonWriter.close()
        val content = buffer.readByteString()
        return RequestBody.create(MEDIA_TYPE, content)
    }

    companion object {
        val MEDIA_TYPE: MediaType = "application/json; charset=UTF-8".toMediaType()
        val UTF_8: Charset = Charset.forName("UTF-8")
    }
}
