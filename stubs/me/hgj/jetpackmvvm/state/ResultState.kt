// Stand-in for JetpackMvvm's ResultState (me.hgj.jetpackmvvm.state): loading, success or error of one request.
package me.hgj.jetpackmvvm.state

import me.hgj.jetpackmvvm.network.AppException

sealed class ResultState<out T> {
    class Loading(val loadingMessage: String) : ResultState<Nothing>()

    class Success<out T>(val data: T) : ResultState<T>() {
        val a: T get() = data
    }

    class Error(val error: AppException) : ResultState<Nothing>() {
        val a: AppException get() = error
    }

    companion object {
        fun <T> onAppLoading(loadingMessage: String): ResultState<T> = Loading(loadingMessage)
        fun <T> onAppSuccess(data: T): ResultState<T> = Success(data)
        fun <T> onAppError(error: AppException): ResultState<T> = Error(error)
    }
}
