package json

import android.os.SystemClock
import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each call and keeps the server's clock from the responses' Date header: [serverTime] is the
 * server time in milliseconds at [elapsedBase] (SystemClock.elapsedRealtime), 0 until a response
 * carried one, so callers estimate the current server time as elapsedRealtime - elapsedBase +
 * serverTime.
 */
object LoggerInterceptor : Interceptor {

    @JvmStatic
    @Volatile
    var serverTime: Long = 0L
        private set

    @JvmStatic
    @Volatile
    var elapsedBase: Long = 0L
        private set

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        Log.d("LoggerInterceptor", "${request.method} ${request.url} -> ${response.code}")
        val date = response.headers.getDate("Date")
        if (date != null) {
            elapsedBase = SystemClock.elapsedRealtime()
            serverTime = date.time
        }
        return response
    }
}
