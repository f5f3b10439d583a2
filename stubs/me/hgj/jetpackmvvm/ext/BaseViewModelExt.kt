// Stand-in for JetpackMvvm's request and parseState helpers (me.hgj.jetpackmvvm.ext): runs a request in a view model into a ResultState LiveData and unpacks it.
package me.hgj.jetpackmvvm.ext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.network.BaseResponse
import me.hgj.jetpackmvvm.state.ResultState

/** Runs [block]; a success result posts its data, anything else posts an error. */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<out T>,
    resultState: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean = false,
    loadingMessage: String = "",
): Job = viewModelScope.launch {
    if (isShowDialog) resultState.value = ResultState.onAppLoading(loadingMessage)
    val state: ResultState<T> = try {
        val result = block()
        @Suppress("UNCHECKED_CAST")
        if (result.isSucces()) ResultState.onAppSuccess(result.getResponseData() as T)
        else ResultState.onAppError(AppException(result.getResponseCode(), result.getResponseMsg()))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ResultState.onAppError(AppException.of(e))
    }
    resultState.value = state
}

/** Runs [block] and posts whatever it returns. */
fun <T> BaseViewModel.requestNoCheck(
    block: suspend () -> T,
    resultState: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean = false,
    loadingMessage: String = "",
): Job = viewModelScope.launch {
    if (isShowDialog) resultState.value = ResultState.onAppLoading(loadingMessage)
    resultState.value = try {
        ResultState.onAppSuccess(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ResultState.onAppError(AppException.of(e))
    }
}

/** Calls [onSuccess] with the data of a success, [onError] with the error of a failure. */
fun <T> parseState(
    resultState: ResultState<T>?,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: (() -> Unit)? = null,
) {
    when (resultState) {
        is ResultState.Loading -> onLoading?.invoke()
        is ResultState.Success -> onSuccess(resultState.data)
        is ResultState.Error -> onError?.invoke(resultState.error)
        null -> {}
    }
}

fun <T> BaseViewModel.c(block: suspend () -> BaseResponse<out T>, resultState: MutableLiveData<ResultState<T>>): Job =
    request(block, resultState)

fun <T> ResultState<T>?.a(onSuccess: (T) -> Any?) = parseState(this, { onSuccess(it) })

/** The helpers under the names the callers use; the callbacks may return a value (Java Function1 handlers), which is dropped. */
object c_2 {
    @JvmStatic
    fun <T> a(resultState: ResultState<T>?, onSuccess: (T) -> Any?) = parseState(resultState, { onSuccess(it) })

    @JvmStatic
    fun <T> b(resultState: ResultState<T>?, onSuccess: (T) -> Any?, onError: (AppException) -> Any?) =
        parseState(resultState, { onSuccess(it) }, { onError(it) })

    @JvmStatic
    fun <T> c(viewModel: BaseViewModel, block: suspend () -> BaseResponse<out T>, resultState: MutableLiveData<ResultState<T>>): Job =
        viewModel.request(block, resultState)

    @JvmStatic
    fun <T> d(viewModel: BaseViewModel, block: suspend () -> T, resultState: MutableLiveData<ResultState<T>>): Job =
        viewModel.requestNoCheck(block, resultState)
}
