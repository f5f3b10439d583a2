/*
 * Carries an error code and a message for failed requests. One constructor takes a server code and
 * message, and uses the unknown-error string when the message is null. The other copies the code
 * and text from an ApiErrorCode and keeps the cause.
 */
package app.network

import app.context.ApplicationHolder
import top.wangchenyan.common.R

class ApiException : Exception {
    val errCode: Int
    val errorMsg: String

    /**
     * 服务器异常的HTTP状态码，即HTTP错误码
     */
    private var httpStateCode = 0
    private var errorLog: String? = null
    private var throwable: Throwable? = null

    constructor(errCode: Int, errorMsg: String?) : super(errorMsg) {
        this.errorMsg = errorMsg?: ApplicationHolder.application.getString(R.string.http_unknown_error)
        this.errCode = errCode
        errorLog = ""
        throwable = null
    }

    /**
     * Calls the no-argument Exception constructor, so the superclass message stays null; read
     * errorMsg for the text.
     */
    constructor(error: ApiErrorCode, e: Throwable) {
        errCode = error.code
        errorMsg = error.errorMessage
        errorLog = e.message
        throwable = e
    }
}
