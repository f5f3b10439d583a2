// Stand-in for JetpackMvvm's ResultState (me.hgj.jetpackmvvm.state): loading, success or error of one request.
package me.hgj.jetpackmvvm.state

import me.hgj.jetpackmvvm.network.AppException

sealed class ResultState<out T> {
    /** What the Java observers switch on: 1 a success, 0 an error, 2 still loading. */
    val status: Int get() = when (this) { is Success -> 1; is Error -> 0; is Loading -> 2 }

    /** The error's message; null unless this is an error. */
    val e: String? get() = (this as? Error)?.error?.errorMsg

    /** The data of a success; null otherwise. */
    open val data: T? get() = null

    class Loading(val loadingMessage: String) : ResultState<Nothing>()

    class Success<out T>(override val data: T) : ResultState<T>() {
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
