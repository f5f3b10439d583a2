// Stand-in for android-common's API error (top.wangchenyan.common.net): any request failure as a code and a message.
package top.wangchenyan.common.net

import com.google.gson.JsonParseException
import java.io.IOException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLException
import org.json.JSONException
import retrofit2.HttpException

class ApiException(val code: Int, val msg: String?, cause: Throwable? = null) : Exception(msg, cause) {

    fun <T> w(): ApiResult<T> = toResult()

    companion object {
        const val UNKNOWN = 1000
        const val PARSE_ERROR = 1001
        const val NETWORK_ERROR = 1002
        const val SSL_ERROR = 1004
        const val TIMEOUT_ERROR = 1006

        /** Turns any throwable from a request into an ApiException. */
        @JvmStatic
        fun build(e: Throwable): ApiException = when (e) {
            is ApiException -> e
            is HttpException -> ApiException(e.code(), e.message(), e)
            is JsonParseException, is JSONException -> ApiException(PARSE_ERROR, "parse error: ${e.message}", e)
            is SocketTimeoutException -> ApiException(TIMEOUT_ERROR, "timeout: ${e.message}", e)
            is SSLException -> ApiException(SSL_ERROR, "ssl error: ${e.message}", e)
            is IOException -> ApiException(NETWORK_ERROR, "network error: ${e.message}", e)
            else -> ApiException(UNKNOWN, e.message ?: e.toString(), e)
        }
    }
}

fun <T> ApiException.toResult(): ApiResult<T> = ApiResult(code, msg, null, 0)

object ApiClient {
    @JvmStatic
    fun errorResult(e: Throwable): ApiException = ApiException.build(e)
}

object ApiErrorHelper {
    @JvmStatic
    fun parseException(e: Throwable): ApiException = ApiException.build(e)
}

object ApiErrors {
    val mapper: Mapper = Mapper()

    class Mapper {
        fun map(e: Throwable): ApiException = ApiException.build(e)
    }
}
