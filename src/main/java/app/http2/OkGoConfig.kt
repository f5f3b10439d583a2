/*
 * Holds shared HTTP settings: an OkHttpClient, a main-thread Handler, a retry count, and a cache
 * mode and time. Holder.INSTANCE builds the preconfigured instance when Holder is first accessed,
 * with three retries, no caching, a body-level logging interceptor, one-minute timeouts and a TLS
 * socket factory built from HttpsUtils trust managers. The lateinit fields are assigned only in
 * that initializer, so any other OkGoConfig throws on access until they are set.
 */
package app.http2

import android.os.Handler
import android.os.Looper
import cache.CacheMode
import https.HttpsUtils
import java.io.InputStream
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import logging.LogInterceptor
import okhttp3.OkHttpClient

class OkGoConfig {
    lateinit var client: OkHttpClient

    lateinit var mainHandler: Handler

    var retryCount: Int = 0

    lateinit var cacheMode: CacheMode

    var cacheTime = 0L

    object Holder {
        @JvmField
        val INSTANCE = OkGoConfig().apply {
            // Bound to the main looper, so work posted here runs on the UI thread.
            mainHandler = Handler(Looper.getMainLooper())
            retryCount = 3
            cacheTime = -1L
            cacheMode = CacheMode.NO_CACHE

            val builder = OkHttpClient.Builder()
            val loggingInterceptor = LogInterceptor()
            loggingInterceptor.printLevel = LogInterceptor.LogLevel.NONE
            loggingInterceptor.logger = Logger.getLogger("OkGo")
            val printLevel = LogInterceptor.LogLevel.BODY
            if (loggingInterceptor.printLevel == null) {
                throw NullPointerException("printLevel == null. Use Level.NONE instead.")
            }
            loggingInterceptor.printLevel = printLevel
            loggingInterceptor.colorLevel = Level.INFO
            builder.addInterceptor(loggingInterceptor)
            builder.readTimeout(60000L, TimeUnit.MILLISECONDS)
            builder.writeTimeout(60000L, TimeUnit.MILLISECONDS)
            builder.connectTimeout(60000L, TimeUnit.MILLISECONDS)
            // No certificate streams are passed to HttpsUtils.trustManagers.
            val streams = emptyArray<InputStream>()
            val trustManager: X509TrustManager?
            val sslSocketFactory: SSLSocketFactory
            try {
                val trustManagers = HttpsUtils.trustManagers(streams)
                // Falls back to the default trust manager when none is prepared
                trustManager = if (trustManagers != null) {
                    // Takes the first X509TrustManager, giving null if the array holds none.
                    trustManagers.filterIsInstance<X509TrustManager>().getOrNull(0)
                } else {
                    HttpsUtils.defaultTrustManager
                }
                val sslContext = SSLContext.getInstance("TLS")
                // With null key managers and a null SecureRandom, SSLContext.init falls back to
                // provider defaults.
                sslContext.init(null, arrayOf<TrustManager?>(trustManager), null)
                sslSocketFactory = sslContext.socketFactory
            } catch (e: NoSuchAlgorithmException) {
                // These errors become AssertionError, which makes the initialization of Holder
                // fail.
                throw AssertionError(e)
            } catch (e: KeyManagementException) {
                throw AssertionError(e)
            }
            // OkHttp takes the trust manager together with the socket factory, and both come from
            // the SSLContext setup above.
            builder.sslSocketFactory(sslSocketFactory, trustManager!!)
            client = builder.build()
        }
    }

}
