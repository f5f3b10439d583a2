/*
 * Retrofit converter factory built on one Gson instance. Requests of any type are serialized with
 * Gson's adapter for that type. A response declared as ApiResult with exactly one type argument
 * goes to ResponseConverter with that argument as its content type, and every other response goes
 * to GsonResponseBodyConverter; both receive lenient, which is fixed to true.
 */
package app.net.gson

import app.converter.ResponseConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import top.wangchenyan.common.net.ApiResult

class GsonConverterFactory(private val gson: Gson) : Converter.Factory() {
    private val lenient = true;

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<Annotation>?,
        methodAnnotations: Array<Annotation>, retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return GsonRequestBodyConverter(gson, adapter)
    }

    override fun responseBodyConverter(
        type: Type, annotations: Array<Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Example: ApiResult<List<User>> matches, with contentType List<User>; a raw ApiResult is
        // not a ParameterizedType and falls through.
        if (type is ParameterizedType) {
            if (type.rawType == ApiResult::class.java && type.actualTypeArguments.size == 1) {
                val contentType = type.actualTypeArguments.first()!!
                return ResponseConverter(gson, contentType, lenient)
            }
        }
        val adapter = gson.getAdapter(TypeToken.get(type))
        return GsonResponseBodyConverter(gson, adapter, lenient)
    }

    companion object {
        fun create(gson: Gson): GsonConverterFactory = GsonConverterFactory(gson)
    }
}
