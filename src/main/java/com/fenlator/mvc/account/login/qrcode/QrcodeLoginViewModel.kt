package com.fenlator.mvc.account.login.qrcode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlator.mvc.account.AccountPrefs
import com.fenlator.mvc.account.LoginApi
import com.fenlator.mvc.account.service.UserService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * QR-code login: gets a key, shows its QR code and checks the key every few seconds until another
 * device has confirmed it (code 200 with the login data) or the checks run out.
 */
class QrcodeLoginViewModel(private val userService: UserService) : ViewModel() {

    private val qrUrlState = MutableStateFlow<String?>(null)
    /** The text of the QR code on show; null while none is loaded or after it has expired. */
    val qrUrl: StateFlow<String?> = qrUrlState

    private val hintState = MutableStateFlow("")
    /** The server's message on the last check, or the error of a failed call. */
    val hint: StateFlow<String> = hintState

    private val loggedInState = MutableStateFlow(false)
    /** Set once the confirmed key has logged the user in and the profile has loaded. */
    val loggedIn: StateFlow<Boolean> = loggedInState

    private var pollJob: Job? = null

    /** Drops the current key (and its checks) and starts over with a new one. */
    fun refresh() {
        pollJob?.cancel()
        pollJob = viewModelScope.launch {
            qrUrlState.value = null
            runCatching {
                val api = LoginApi.getApi()
                val key = api.getQrKey(System.currentTimeMillis()).getDataOrThrow().key
                qrUrlState.value = api.createQrCode(key, System.currentTimeMillis()).getDataOrThrow().url
                repeat(MAX_CHECKS) {
                    delay(CHECK_INTERVAL_MS)
                    val result = api.checkQrLogin(key, System.currentTimeMillis(), true)
                    hintState.value = result.message
                    val data = result.data
                    if (result.code == 200 && data != null) {
                        AccountPrefs.login = data
                        loggedInState.value = userService.login(data.token).isSuccess()
                        return@launch
                    }
                }
                // The key is no longer checked; a tap on the image asks for a new one.
                qrUrlState.value = null
            }.onFailure {
                if (it is CancellationException) throw it
                hintState.value = it.message.orEmpty()
            }
        }
    }

    companion object {
        private const val CHECK_INTERVAL_MS = 2_000L
        /** Two minutes of checks per key. */
        private const val MAX_CHECKS = 60
    }
}
