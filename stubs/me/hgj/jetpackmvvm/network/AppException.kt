// Stand-in for JetpackMvvm's AppException (me.hgj.jetpackmvvm.network): a failed request as a code and a message.
package me.hgj.jetpackmvvm.network

import top.wangchenyan.common.net.ApiException

class AppException(val errCode: Int, errorMsg: String?, val errorLog: String? = null, val throwable: Throwable? = null) :
    Exception(errorMsg, throwable) {
    val errorMsg: String = errorMsg ?: "unknown error"

    fun a(): String = errorMsg

    companion object {
        /** Turns any failure of a request into an AppException. */
        @JvmStatic
        fun of(e: Throwable): AppException = when (e) {
            is AppException -> e
            else -> ApiException.build(e).let { AppException(it.code, it.msg, e.message, e) }
        }
    }
}
