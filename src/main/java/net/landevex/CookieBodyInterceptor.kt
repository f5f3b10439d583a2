/*
 * Adds the stored account cookie into the body of outgoing POST requests. A missing or empty body
 * becomes a JSON object with only the cookie, and a JSON body gets a cookie member merged in.
 * Bodies of any other type, and any body that fails to parse, go out unchanged.
 */
package net.landevex

import android.util.Log
import com.fenlator.mvc.account.AccountPrefs
import com.fenlator.net.NetRequest
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import json.JsonSerializer
import dagger.hilt.android.EntryPointAccessors
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import top.wangchenyan.common.CommonApp
import java.io.IOException

class CookieBodyInterceptor : Interceptor{
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val cookie = AccountPrefs.cookie
        var oldRequest = chain.request()
        // Only POST requests sent while a non-empty cookie is stored are changed. Everything else
        // passes through as is.
        if(cookie.isNotEmpty() && oldRequest.method == "POST"){
            val oldBody = oldRequest.body
            var newRequest: Request
            // contentLength() is -1 when unknown, so only a missing or empty body is replaced by a
            // JSON object holding only the cookie.
            if (oldBody == null || oldBody.contentLength() == 0L) {
                val json = JsonSerializer.getInstance().toJson(mapOf("cookie" to cookie))
                val requestBody = json.toRequestBody(NetRequest.jsonMediaType)
                newRequest = oldRequest.newBuilder().method("POST", requestBody).build()
                return chain.proceed(newRequest)
            } else {
                // If contentType() is null, toString gives "null", the match below fails, and the
                // request goes out unchanged.
                val contentType = oldBody.contentType().toString()
                // This is a case-sensitive substring match against the full string form of
                // jsonMediaType.
                val isJson = contentType.contains(NetRequest.jsonMediaType.toString(), false)
                if(!isJson) {
                    return chain.proceed(oldRequest)
                }
                var newBodyStr = "{}"
                try{
                    // The body is written into a Buffer so it can be read as UTF-8 text. Malformed
                    // JSON, or JSON that is not an object, falls into the catch and the original
                    // request is sent.
                    val oldBuffer = Buffer().apply {
                        oldBody.writeTo(this)
                    }
                    var oldBodyStr = oldBuffer.readUtf8()
                    if(oldBodyStr.isEmpty()) {
                        oldBodyStr = "{}"
                    }
                    val jsonObj = JsonSerializer.getInstance().fromJson(JsonObject::class.java, oldBodyStr)
                    // add replaces any existing cookie member. For example, {"a":1} becomes
                    // {"a":1,"cookie":<stored value>}.
                    jsonObj.run { add("cookie", JsonPrimitive(cookie)) }
                    newBodyStr = jsonObj.toString()
                }catch (e: Exception){
                    Log.e("HeaderInterceptor","add cookie to body error")
                    return chain.proceed(oldRequest)
                }
                val requestBody = newBodyStr.toRequestBody(NetRequest.jsonMediaType)
                // newBuilder keeps the URL and headers and swaps only the body.
                newRequest = oldRequest.newBuilder().method("POST", requestBody).build()
                return chain.proceed(newRequest)
            }
        }
        return chain.proceed(oldRequest)
    }
}
