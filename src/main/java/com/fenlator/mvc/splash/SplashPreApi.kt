/*
 * Fetches candidate API domains. Each configured list address is normalized to a url.txt file and
 * fetched through OkGo with fixed headers, and every non-empty trimmed body becomes a candidate
 * paired with its source address. executeRequest turns OkGo's callback into a cancellable
 * coroutine that yields the body on success or null on error, and it registers CancelCallsByTag so
 * that cancelling the caller cancels the matching calls. apiDomains runs on the IO dispatcher and
 * fetches the addresses one after another, in order.
 */
package com.fenlator.mvc.splash

import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.GetRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import top.wangchenyan.common.a
import kotlin.coroutines.resume

class SplashPreApi {

    data class ApiDomainCandidate(
        val domain: String,
        val sourceUrl: String
    )

    companion object {

        /**
         * This is a volatile var, so a replacement instance is visible across threads.
         */
        @Volatile
        var instance: SplashPreApi = SplashPreApi()
    }

    // 域名列表文件地址，多个地址以 ; , 或换行分隔
    // The system property "fenlator.configUrl" points it at another host, e.g. the local stand-in server.
    private val configUrl: String
        get() = System.getProperty("fenlator.configUrl") ?: "https://assets.lumora.example/config/url.txt"

    private suspend fun executeRequest(request: GetRequest<String>): String? =
        suspendCancellableCoroutine { continuation ->
            val headers = HttpHeaders()
            // The value stays 1.0.0 if reading the package version throws; it goes into the
            // User-Agent header.
            var version = "1.0.0"
            try {
                version = a().packageManager.getPackageInfo(a().packageName, 0).versionName.toString()
            } catch (e: Exception) {
            }
            headers.put("User-Agent", "Lumora/$version")
            headers.put("Accept", "application/json, text/plain, */*")
            headers.put("Content-Type", "application/json")
            headers.put("X-App-Platform", "Android")
            request.headers(headers)
            request.execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    continuation.resume(response.body())
                }

                override fun onError(response: Response<String>) {
                    // Errors resume with null rather than throwing, so callers see a failed fetch
                    // as no data.
                    continuation.resume(null)
                }
            })
            // 以 continuation 的 hashCode 作为 tag，取消协程时据此取消请求
            request.tag(continuation.hashCode().toString())
            // This runs only if the coroutine is cancelled before resuming, and it cancels calls
            // carrying this continuation's tag.
            continuation.invokeOnCancellation(CancelCallsByTag(continuation))
        }

    /**
     * 托管域名列表（从可访问的文件内拉取）
     *
     * 1. 拉取域名列表文件。
     * 2. 如果数据拉不到，就用空数组。
     */
    suspend fun apiDomains(): List<ApiDomainCandidate> = withContext(Dispatchers.IO) {
        val candidates = mutableListOf<ApiDomainCandidate>()
        // For example, "a.com/cfg; b.com/,a.com/cfg" yields a.com/cfg/url.txt and b.com/url.txt;
        // duplicates left after normalizing are fetched only once.
        for (url in configUrl.split(";", ",", "\n").map { it.trim() }.filter { it.isNotEmpty() }
            .map {
                // 补全为 url.txt 文件地址
                if (it.endsWith("url.txt")) {
                    it
                } else if (it.endsWith('/')) {
                    it + "url.txt"
                } else {
                    "$it/url.txt"
                }
            }.distinct()) {
            // Any throwable becomes null, so one failing address does not stop the remaining ones.
            val domain = try {
                executeRequest(GetRequest<String>(url))
            } catch (t: Throwable) {
                null
            }?.trim()
            // The whole trimmed body is one domain. Empty or failed responses are skipped, so if
            // every address fails the result is an empty list.
            if (!domain.isNullOrEmpty()) {
                candidates += ApiDomainCandidate(domain = domain, sourceUrl = url)
            }
        }
        candidates
    }
}
