/*
 * Fetches lyric text over HTTP with OkHttp and returns the body as a string, building a new client
 * with 10-second connect and read timeouts on each call. A non-2xx status or a missing body throws
 * IOException.
 */
package com.fenlator.mvc.feed.home.itembinder

import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

suspend fun downloadLrcContent(url: String): String {
    val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .build()
    val request = Request.Builder()
        .url(url)
        .header("User-Agent", "FMPlayer/1.0")
        .build()

    // execute() blocks, so callers such as loadRemoteLrc wrap it in Dispatchers.IO; use closes the
    // response on both the return and the throw paths.
    return client.newCall(request).execute().use { response ->
        if (!response.isSuccessful) {
            throw IOException("Unexpected code ${response.code}")
        }
        response.body?.string() ?: throw IOException("Empty response body")
    }
}

/** The name the subtitle update fetches its subtitle text by. */
suspend fun FetchLrcContent(url: String): String = downloadLrcContent(url)
