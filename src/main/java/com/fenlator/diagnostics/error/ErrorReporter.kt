/*
 * Sends a JSON POST to a path under a configured base URL and turns every outcome into an
 * ApiResult, so callers never see an exception. post reads the base URL from AppSettings, adds a
 * site header from RegionConfig, runs the call on the shared OkHttpClient and then checks the HTTP
 * status and the body's own "code" field. The companion's KNOWN_ERROR_CODES decides whether a
 * rejected call counts as Transient or Permanent. The call blocks the calling thread until it
 * finishes or a timeout fires.
 */
package com.fenlator.diagnostics.error

import org.json.JSONObject
import app.prefs.AppSettings
import app.profile.RegionConfig
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal class ErrorReporter {

    private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()

    // 三项 IO 超时，单位秒
    private val httpClient: OkHttpClient = OkHttpClient.Builder().apply {
        connectTimeout(10, TimeUnit.SECONDS)
        readTimeout(20, TimeUnit.SECONDS)
        writeTimeout(30, TimeUnit.SECONDS)
    }.build()

    // 向 `path` POST JSON 请求体，并把响应解析为 ApiResult。
    fun <T> post(
        path: String,
        body: JSONObject,
        parser: (JSONObject) -> T,
    ): ApiResult<T> {
        // runCatching turns a failed settings read into "", and a blank value also becomes "", so
        // both fail the scheme check below.
        val rawBaseUrl = runCatching { AppSettings.instance.apiDomain2 }
            .getOrDefault("")
            .let { if (it.isBlank()) "" else it }
            .trim()

        // A value without an http or https scheme returns Transient("base_url_unavailable") at
        // once, and no request is sent.
        if (!rawBaseUrl.startsWith("https://") &&
            !rawBaseUrl.startsWith("http://")
        ) {
            return ApiResult.Transient("base_url_unavailable")
        }

        val url = rawBaseUrl.trimEnd('/') + "/" + path

        val request = Request.Builder()
            .url(url)
            .header("Site-Id", RegionConfig.defaultSiteId)
            .header("AppVersion", "100")
            .method("POST", body.toString().toRequestBody(JSON_MEDIA_TYPE))
            .build()

        val response = try {
            // If the call throws (timeout, I/O failure), the result is Transient named after the
            // exception class, such as "SocketTimeoutException".
            httpClient.newCall(request).execute()
        } catch (e: Exception) {
            return ApiResult.Transient(e.javaClass.simpleName)
        }

        return try {
            // use closes the response on every branch, including the exception branch.
            response.use { resp ->
                val text = resp.body!!.string()
                when {
                    // This test must come before isSuccessful so that 5xx and 429 count as
                    // Transient. For example, 503 gives Transient "http_503", while 404 falls
                    // through to Permanent "http_404".
                    resp.code in 500..599 || resp.code == 429 ->
                        ApiResult.Transient("http_${resp.code}")

                    !resp.isSuccessful ->
                        ApiResult.Permanent("http_${resp.code}")

                    else -> {
                        val root = JSONObject(text)
                        // A missing code reads as 0, so the body is treated as a rejection.
                        val code = root.optInt("code", 0)
                        if (code != 200) {
                            val msg = root.optString("msg", "api_rejected")
                            // The msg must match exactly. "error_log_rate_limited" gives
                            // Transient. A missing msg becomes "api_rejected", which is not in the
                            // set, so it gives Permanent.
                            if (msg in KNOWN_ERROR_CODES) ApiResult.Transient(msg)
                            else ApiResult.Permanent(msg)
                        } else {
                            // With no data object, parser still runs, on a fresh empty JSONObject.
                            val data = root.optJSONObject("data") ?: JSONObject()
                            ApiResult.Success(parser(data))
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // A null body, malformed JSON or an exception from parser ends here as Transient, for
            // example "JSONException".
            ApiResult.Transient(e.javaClass.simpleName)
        }
    }


    companion object {
        // 按瞬时失败处理的服务端错误码。
        private val KNOWN_ERROR_CODES: Set<String> = setOf(
            "qiniu_config_missing",
            "error_log_allowed_apps_missing",
            "error_log_install_id_salt_missing",
            "error_log_rate_limited",
            "error_log_object_not_found",
        )
    }
}
