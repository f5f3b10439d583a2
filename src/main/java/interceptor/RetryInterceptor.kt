package interceptor

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Sends a request again when it fails with an I/O error, up to [maxRetry] more times; the last error
 * is thrown. Replies, whatever their status, are passed on.
 */
class RetryInterceptor : Interceptor {
    var maxRetry: Int = 0

    override fun intercept(chain: Interceptor.Chain): Response {
        var retries = 0
        while (true) {
            try {
                return chain.proceed(chain.request())
            } catch (e: IOException) {
                if (retries++ >= maxRetry || chain.call().isCanceled()) throw e
            }
        }
    }
}
