package debug

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/** Debug builds only: logs each call's request headers and the response's code and time taken. */
class DebugHttpInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        Log.d(TAG, "--> ${request.method} ${request.url}\n${request.headers}")
        val response = chain.proceed(request)
        Log.d(TAG, "<-- ${response.code} ${request.url} (${(System.nanoTime() - start) / 1_000_000} ms)")
        return response
    }

    private companion object {
        const val TAG = "DebugHttp"
    }
}
