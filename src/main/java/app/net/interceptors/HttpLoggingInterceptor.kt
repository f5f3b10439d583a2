/*
 * Logs each request and then its response or failure, masking sensitive headers, secret-looking
 * URL parameters and JSON fields as the text is assembled. intercept tags the request with an ID
 * from a shared atomic counter and a start time, and it writes the request log only when the
 * incoming request had no ID tag. It then wraps chain.proceed so that the response log with its
 * elapsed time follows each successful call. On an exception it assembles a failure summary and
 * rethrows the same exception. Response bodies are read through peekBody and capped at 4000
 * characters, and each log block ends with a checkTagDebug call that receives only logTag.
 */
package app.net.interceptors

import com.fenlator.service.ReportTagHolder.tagOf
import com.fenlator.ext.checkTagDebug
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import java.util.concurrent.atomic.AtomicLong

/**
 * 轻量级 HTTP 日志拦截器。
 *
 * 特点：
 * - 自带脱敏：敏感 Header（Authorization/Cookie 等）和正文中的 token/phone 等字段会被过滤
 * - 日志文本会完整构建，但只把 logTag 交给 checkTagDebug
 */
class HttpLoggingInterceptor : Interceptor {

    private val logTag: String = tagOf<HttpLoggingInterceptor>()
    /**
     * Shared by all calls through this instance; getAndIncrement hands out 0, 1, 2 and so on
     * without repeats across threads.
     */
    private val requestCounter = AtomicLong(0)

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // 复用请求上已有的 ID；请求上没有 ID 时生成新的 ID 和开始时间
        val existingRequestId = originalRequest.tag(TagKeys.RequestIdKey.javaClass) as? Long
        val existingStartTime = originalRequest.tag(TagKeys.StartTimeKey.javaClass) as? Long
        val isFirstAttempt = existingRequestId == null
        val requestId = existingRequestId ?: requestCounter.getAndIncrement()
        // This branch runs only when an ID tag was found, and the !! throws if no Long start time
        // came with it.
        val startTime = if (isFirstAttempt) System.currentTimeMillis() else existingStartTime!!

        val request = originalRequest.newBuilder()
            .tag(TagKeys.RequestIdKey.javaClass, requestId)
            .tag(TagKeys.StartTimeKey.javaClass, startTime)
            .build()

        if (isFirstAttempt) {
            // 仅在请求上尚无 ID 时输出请求日志
            logRequest(requestId, request)
        }

        // The response is logged only after chain.proceed returns; when proceed throws, the catch
        // below builds the failure text instead.
        val proceed: () -> Response = {
            val response = chain.proceed(request)
            logResponse(requestId, startTime, response)
            response
        }

        return try {
            proceed()
        } catch (e: Exception) {
            // Elapsed time is measured from startTime, the same value written into the request
            // tag.
            val durationMs = System.currentTimeMillis() - startTime
            buildString {
                appendLine()
                appendLine("══════════ 请求失败 #$requestId (${durationMs}ms) ══════════")
                appendLine("Error: ${e::class.java.simpleName}")
                appendLine("Message: ${e.message}")
                appendLine("══════════════════════════════════════════")
            }
            checkTagDebug(logTag)
            // Rethrowing leaves the caller's error handling unchanged, because the exception is
            // never swallowed here.
            throw e
        }
    }

    private fun logRequest(requestId: Long, request: Request) {
        buildString {
            appendLine()
            appendLine("══════════ 请求日志 #$requestId [${request.method}] ══════════")
            appendLine("URL: ${request.url.toString().urlFiltered()}")
            appendLine("Method: ${request.method}")
            appendLine("Headers:")
            request.headers.forEach { (name, value) ->
                val isSensitive = SENSITIVE_HEADERS.any { it.equals(name, ignoreCase = true) }
                appendLine("  $name: ${if (isSensitive) "***filtered***" else value}")
            }
            request.body?.let { requestBody ->
                val bodyText = try {
                    // The body is copied into a separate Buffer for logging, and a failure becomes
                    // a message in the log text instead of aborting the request.
                    val buffer = Buffer()
                    requestBody.writeTo(buffer)
                    buffer.readUtf8()
                } catch (e: Exception) {
                    "Error reading request body: ${e.message}"
                }
                // JSON field masking runs first and URL parameter masking second.
                appendLine("Body: ${bodyText.bodyFiltered().urlFiltered()}")
            }
        }
        checkTagDebug(logTag)
    }

    /**
     * 读取响应体时使用 peekBody，不消耗原始响应流。
     */
    private fun logResponse(requestId: Long, startTime: Long, response: Response) {
        val durationMs = System.currentTimeMillis() - startTime
        val responseBodyText = try {
            val contentType = response.body?.contentType()
            val type = contentType?.toString()
            // A missing content type counts as text; otherwise json, xml, form or a text/ prefix
            // qualifies, so application/octet-stream gets the omitted placeholder.
            val isText = type == null ||
                type.contains("json", ignoreCase = true) ||
                type.startsWith("text/", ignoreCase = true) ||
                type.contains("xml", ignoreCase = true) ||
                type.contains("form", ignoreCase = true)
            if (!isText) {
                "<binary body omitted: ${contentType ?: "unknown"}>"
            } else {
                // peekBody 不消耗原始流
                val raw = response.peekBody(Long.MAX_VALUE).string()
                var filtered = raw.bodyFiltered().urlFiltered()
                // Truncation counts characters after masking: a 4500-character filtered body is
                // logged as its first 4000 characters followed by ... [500 more bytes].
                if (filtered.length > 4000) {
                    filtered = filtered.substring(0, 4000) +
                        "... [${filtered.length - 4000} more bytes]"
                }
                filtered
            }
        } catch (e: Exception) {
            "Error reading response body: ${e.message}"
        }

        buildString {
            appendLine()
            appendLine("══════════ 响应日志 #$requestId [${response.code}] (${durationMs}ms) ══════════")
            appendLine("URL: ${response.request.url.toString().urlFiltered()}")
            appendLine("Body: $responseBodyText")
            appendLine("══════════════════════════════════════════")
        }
        checkTagDebug(logTag)
    }

    /** 综合脱敏：JSON body 中的敏感字段 */
    private fun String.bodyFiltered(): String =
        bodySecretPattern.replace(this) { matchResult ->
            "${matchResult.groups[1]?.value}***filtered***${matchResult.groups[3]?.value}"
        }

    /** URL 参数脱敏 */
    private fun String.urlFiltered(): String =
        urlSecretPattern.replace(this) { matchResult ->
            "${matchResult.groups[1]?.value}***filtered***"
        }

    /**
     * 请求 tag 使用的 key 对象，按其运行时类存取。
     */
    private object TagKeys {
        /**
         * Both keys are plain Any instances, and the tag calls above pass their javaClass rather
         * than the objects themselves.
         */
        val RequestIdKey: Any = Any()
        val StartTimeKey: Any = Any()
    }

    companion object {
        private val SENSITIVE_HEADERS = setOf(
            "Authorization",
            "Cookie",
            "Set-Cookie",
            "X-Auth-Token",
            "X-CS-Visitor-Token"
        )

        /**
         * Group 1 keeps the ? or & plus the parameter name and equals sign, and the value up to
         * the next &, whitespace or quote is replaced, so ?token=abc&x=1 becomes
         * ?token=***filtered***&x=1.
         */
        private val urlSecretPattern = Regex(
            "([?&](?:token|access_token|ticket|visitor_token|signature|sign|x-amz-signature)=)[^&\\s\"]+",
            RegexOption.IGNORE_CASE
        )
        /**
         * Only string-valued fields match: group 1 is the quoted key with the colon and opening
         * quote, group 2 is the value, and group 3 is the closing quote, so "phone":"123" becomes
         * "phone":"***filtered***".
         */
        private val bodySecretPattern = Regex(
            "(\"(?:token|refreshToken|accessToken|authorization|password|phone|mobile|phonenumber|cookie|ticket|visitorToken|resourceUrl|trialResourceUrl|srtUrl)\"\\s*:\\s*\")([^\"]*)(\")",
            RegexOption.IGNORE_CASE
        )
    }
}
