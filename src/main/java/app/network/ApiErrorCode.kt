/*
 * Maps each network failure kind to a numeric code and a string resource. errorMessage looks the
 * resource up through the application context each time it is read.
 */
package app.network

import app.context.ApplicationHolder
import top.wangchenyan.common.R

enum class ApiErrorCode(val code: Int, private val errRes: Int) {
    UNKNOWN(1000, R.string.http_unknown_error),
    PARSE_ERROR(1001, R.string.http_parse_error),
    NETWORK_ERROR(1002, R.string.http_network_error),
    SSL_ERROR(1004, R.string.http_ssl_error),
    TIMEOUT_ERROR(1006, R.string.http_timeout_error);

    val errorMessage: String
        get() = ApplicationHolder.application.getString(errRes)
}
