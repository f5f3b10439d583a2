/*
 * Runs one HTTP request asynchronously: prepareCall refuses a second use and stores the call in
 * httpCall, and startRequest enqueues it, so prepareCall must run first. A code of 404 or any code
 * of 500 or above goes to onError, and any other response can be skipped by onBeforeResponse.
 * Otherwise the body is read as a string, handed to saveCache and then wrapped in an ApiResponse
 * for onSuccess, with any exception along the way reported through onError. Socket timeouts
 * re-enqueue the same callback until retryCount reaches the limit from request.i(). saveCache
 * picks an expiry from the response headers under the DEFAULT strategy and uses the current time
 * under the other strategies.
 */
package app.net.callback

import android.graphics.Bitmap
import android.text.TextUtils
import app.http2.OkGoConfig
import com.lzy.okgo.model.HttpHeaders
import cache.CacheRecord
import cache.CacheStrategy
import com.lzy.okgo.request.base.Request
import convert.ResponseConverter
import exceptions.RequestException
import java.io.IOException
import java.net.SocketTimeoutException
import java.text.ParseException
import java.util.Collections
import java.util.Locale
import java.util.StringTokenizer
import java.util.TreeSet
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.connection.RealCall
import util.Checks

/**
 * http 请求回调
 */
abstract class AbstractRequestCallback<T>(protected val request: Request<T, *>?) : ApiClient<T> {
    protected var converter: ResponseConverter? = null
    /**
     * Starting a request before prepareCall throws UninitializedPropertyAccessException; each
     * timeout retry replaces this call.
     */
    protected lateinit var httpCall: RealCall

    /* 统计重试次数 */
    @Volatile
    protected var retryCount = 0

    /* 是否已执行，防止重复执行 */
    private var executed = false

    /* 返回 true 时跳过对响应的处理 */
    open fun onBeforeResponse(call: Call?, response: Response?): Boolean {
        // Called only for codes other than 404 and below 500, before the body is read; the default
        // lets every such response through.
        return false
    }

    /**
     * Synchronized so that two threads cannot both pass the executed check; the second caller gets
     * a RequestException.
     */
    @Synchronized
    @Throws(Throwable::class)
    protected fun prepareCall() {
        if (executed) {
            throw RequestException("Already executed!")
        }
        executed = true
        httpCall = request!!.h()
    }

    protected fun startRequest() {
        //        客户端请求回调
        httpCall.enqueue(object : Callback {
            //发送请求成功
            @Suppress("UNCHECKED_CAST")
            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                //响应码
                val code: Int = response.d
                //请求 404 或者 500 调进下面方法
                if (code == 404 || code >= 500) {
                    // Example: 404, 500 and 503 end here, while 200, 302 and 401 go on to
                    // onBeforeResponse.
                    onError(ApiResponse.of(call, response, RequestException("network error! http response code is 404 or 5xx!")))
                    return
                }
                if (onBeforeResponse(call, response)) return
                try {
                    val currentRequest = request!!
                    // When e is null it takes d, so the check below fails only when both are null.
                    if (currentRequest.e == null) {
                        currentRequest.e = currentRequest.d
                    }
                    Checks.checkNotNull(currentRequest.e, "converter == null, do you forget to call Request#converter(Converter<T>) ?")
                    val responseBody: ResponseBody? = response.g
                    val body: String? = responseBody?.l()
                    //关掉响应体
                    response.close()
                    // Runs before onSuccess; anything it throws is caught below and reported
                    // through onError with this call and response.
                    saveCache(this@AbstractRequestCallback, response.f, body)
                    val apiResponse = ApiResponse<T>()
                    // The cast to T is unchecked, so a T other than String fails only where the
                    // body is later used.
                    apiResponse.setBody(body as T)
                    apiResponse.setCall(call)
                    onSuccess(apiResponse)
                } catch (e: Throwable) {
                    onError(ApiResponse.of(call, response, e))
                }

            }

            //发送请求失败
            override fun onFailure(call: Call, e: IOException) {

                // Only socket timeouts are retried. With a limit of 2, the first two timeouts
                // re-enqueue the call and the third falls through to the branch below.
                if (e is SocketTimeoutException && retryCount < request!!.i()) {
                    //表示是超时的错误信息 同时超时重试次数小于设置的
                    retryCount++
                    httpCall = request.h()
                    httpCall.enqueue(this)
                } else if (!call.p()) {
                    val apiResponse: ApiResponse<T> = ApiResponse.of(call, null, e)
                    onError(apiResponse)
                }
            }


        })
    }

    companion object {
        fun saveCache(
            callback: AbstractRequestCallback<*>,
            headers: Headers,
            body: Any?
        ) {
            val request = callback.request!!
            // NO_CACHE and Bitmap bodies leave at once, before any expiry is worked out.
            if (request.f() == CacheStrategy.NO_CACHE || body is Bitmap) return
            val strategy: CacheStrategy = request.f()
            val key: String = request.e()
            var expire: Long? = null
            if (strategy == CacheStrategy.DEFAULT) {

                //默认缓存根据服务器的响应头进行缓存
                val dateStr = headers.d("Date")
                //服务器时间
                var responseDate: Long = 0
                try {
                    // An unparsable value is ignored, leaving responseDate at 0 and responseExpire
                    // at -1.
                    responseDate = HttpHeaders.parseHttpDate(dateStr).toLong()
                } catch (ignore: ParseException) {
                }
                val expiresStr = headers.d("Expires")
                var responseExpire = -1L
                try {
                    responseExpire = HttpHeaders.parseHttpDate(expiresStr)
                } catch (ignore: ParseException) { //ignore
                }
                val s1 = headers.d("Cache-Control")
                val s2 = headers.d("Pragma")
                val cacheControlHeader = if (s1 != null) s1 else s2
                // With neither directive header nor a positive Expires, expire stays null and no
                // record is built.
                if (!TextUtils.isEmpty(cacheControlHeader) || responseExpire > 0) {

                    //服务器设置了过期时间
                    var maxAge: Long = 0
                    // no-cache、no-store 或 max-age<=0 时不生成缓存
                    var storable = true
                    if (!TextUtils.isEmpty(cacheControlHeader)) {
                        val directives = StringTokenizer(cacheControlHeader, ",")
                        while (directives.hasMoreTokens()) {
                            // Directives are trimmed and lowercased, so " Max-Age=60" becomes
                            // "max-age=60" and gives a maxAge of 60.
                            val directive = directives.nextToken().trim { it <= ' ' }.toLowerCase(Locale.getDefault())
                            if ("no-cache" == directive || "no-store" == directive) {
                                storable = false
                                break
                            } else if (directive.startsWith("max-age=")) {
                                try {
                                    // A value that is not a number is logged and skipped, leaving
                                    // maxAge as it was.
                                    maxAge = directive.substring(8).toLong()
                                    if (maxAge <= 0) {
                                        storable = false
                                        break
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    if (storable) {
                        val now: Long = System.currentTimeMillis()
                        //如果服务器时间为空 取当前系统时间
                        if (responseDate <= 0) responseDate = now
                        //如果存在 过期时间 必须根据规定进行计算时间
                        //max-age = 秒
                        if (maxAge > 0) {
                            // max-age is in seconds: a responseDate of 1,000,000 ms with
                            // max-age=60 gives an expire of 1,060,000 ms.
                            expire = responseDate + maxAge * 1000
                        } else if (responseExpire >= 0) {
                            expire = responseExpire
                        } else {
                            // Directive headers without max-age and no Expires date still produce
                            // a record, with an expiry of 0.
                            expire = 0L
                        }
                    }
                }
            } else {
                // 其他缓存模式以当前时间作为过期时间
                expire = System.currentTimeMillis()
            }
            var cacheEntity: CacheRecord<Any?>? = null
            if (expire != null) {
                val map = HttpHeaders()
                // The case-insensitive set merges names that differ only in case, e.g. "ETag" and
                // "etag" yield one entry.
                val keys = TreeSet<String>(java.lang.String.CASE_INSENSITIVE_ORDER)
                val size = headers.size
                for (i in 0 until size) keys.add(headers.e(i))
                for (keyNames in Collections.unmodifiableSet(keys)) {
                    map.addHeader(keyNames, headers.d(keyNames))
                }
                cacheEntity = CacheRecord()
                cacheEntity.setKey(key)
                cacheEntity.setData(body)
                cacheEntity.setExpireTime(expire)
                cacheEntity.setResponseHeaders(map)
            }
            // 写入缓存总会以 NullPointerException 结束
            if (cacheEntity == null) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }

        fun postToMain(runnable: Runnable) {
            // Queues the runnable on the shared OkGoConfig handler rather than running it inline.
            OkGoConfig.Holder.instance.mainHandler.post(runnable)
        }
    }

}
