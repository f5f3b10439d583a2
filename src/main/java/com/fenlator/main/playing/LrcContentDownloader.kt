/*
 * Downloads lyric text on the IO dispatcher. Each call builds a new OkHttp client that waits up to
 * ten seconds to connect and ten to read, and the body comes back as a string.
 */
package com.fenlator.main.playing

import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

suspend fun downloadLrcContent(url: String): String = withContext(Dispatchers.IO) {
    val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .build()
    
    val request = Request.Builder()
        .url(url)
        .header("User-Agent", "FMPlayer/1.0")
        .build()
    
    // use closes the response even when the block throws. A non-2xx code, or a body that is null,
    // empty or blank, ends in IOException, and so do network failures, so callers must catch it.
    client.newCall(request).execute().use { response ->
        if (!response.isSuccessful) {
            throw IOException("Unexpected code ${response.code}")
        }
        
        val content = response.body?.string()
        if (content.isNullOrBlank()) {
            throw IOException("Empty response body")
        }
        
        content
    }
}
