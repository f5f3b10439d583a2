/*
 * Inspects every OkHttp response and maps server error codes to logging the user out and showing a
 * tips popup. A 401 with a typed body clears the stored user info and emits a logout. Other typed
 * bodies are read into a string and rebuilt so later code can read them again. A 504 with no typed
 * body shows a data-error popup. handleErrorStatus handles business error codes in the same way.
 * Popups are moved to the main thread and need the static appContext activity.
 */
package app.api

import app.auth.AuthHandler
import app.core.Preconditions
import prefs.AppPreferences
import prefs.PrefsStore
import app.ui.PopupActionListener
import app.util.AppUtils
import androidx.appcompat.app.AppCompatActivity
import app.log.LogTags
import com.fenlator.FmApp
import com.fenlator.R
import com.fenlator.common.popup.SimpleTipsPopup
import com.fenlator.ext.checkTagDebug
import com.fenlator.ext.checkTagInfo
import com.fenlator.net.NetFlows
import com.fenlator.service.PlayerManager
import com.fenlator.service.PlayerState
import com.google.gson.Gson
import com.lxj.xpopup.core.PopupInfo
import android.os.Handler
import android.os.Looper
import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer

class TokenOutInterceptor : Interceptor, AuthHandler {
    /**
     * Set when a popup is created; the checks on this field stop a second popup from being built
     * while it is set.
     */
    var tipsPopup: SimpleTipsPopup? = null

    private val gson by lazy { Gson() }

    init {
        val serviceName = "com.waqufm.system"
        PrefsStore.get(serviceName)
        // Registers the instance being built so other code can reach it through Preconditions.
        Preconditions.tokenInterceptor = this
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)
        val body = response.body
        val code = response.code

        // A body with no content type skips both branches, so a 401 without one does not clear the
        // session.
        if (body != null && body.contentType() != null) {
            // The session is cleared, but the original response is still returned for the caller
            // to handle.
            if (code == 401) {
                clearSession()
            } else {
                // 读取响应体后重新包装，以便后续可再次读取
                val contentType = body.contentType()
                // string() uses up the body stream, so the response must get a new body before it
                // is returned.
                val content = body.string()
                val (charset, mediaType) = AppUtils.parseContentType(contentType)
                val buffer = Buffer()
                buffer.writeString(content, 0, content.length, charset)
                // The length comes from the encoded byte count, not the string length; for example
                // "é" is 1 char but 2 bytes in UTF-8.
                val responseBody = buffer.asResponseBody(mediaType, buffer.size)
                response = response.newBuilder().body(responseBody).build()
            }
        } else {
            if (code == 504) {
                // Only shown when no popup exists yet and an activity is known to host it.
                if (tipsPopup == null && appContext != null) {
                    openSimpleTipsPopup(
                        DialogPresets.EMPTY_PRESET,
                        appContext!!.getString(R.string.data_error)
                    )
                }
            }
        }

        return response
    }

    fun openSimpleTipsPopup(params: RequestParams, message: String?) {
        Log.i("TokenOutInterceptorV2", "openSimpleTipsPopup: $params .. $message")
        // Without a host activity nothing is shown, not even on the main thread.
        val hostActivity = appContext ?: return

        // Off the main thread the call re-posts itself to the main looper and returns; the posted
        // run repeats every check.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post(
                DispatchRunnable@ { ->
                    openSimpleTipsPopup(params, message)
                })
            return
        }


        // This check runs on the main thread, so two posted calls cannot both create a popup.
        if (this@TokenOutInterceptor.tipsPopup != null) return;
        this@TokenOutInterceptor.tipsPopup = SimpleTipsPopup(hostActivity, message, params)
        this@TokenOutInterceptor.tipsPopup!!.popupOptions = PopupInfo().apply {
            autoDismiss = true
            dismissWithBackPress = true
            isDestroyOnDismiss = true
            isCenterHorizontal = true
            isLightStatusBar = false
            isViewMode = true
            dismissOnTouchOutside = false
        }
        this@TokenOutInterceptor.tipsPopup!!.show()
        // 添加点击事件
        this@TokenOutInterceptor.tipsPopup!!.setOnPopupClickListener(
            PopupActionListener(
                this@TokenOutInterceptor,
                1,
                hostActivity
            )
        )
    }

    override fun handleErrorStatus(errorCode: Int, message: String?) {
        Log.d("TokenOutInterceptorV2", "onErrorStatus：$errorCode .. $message")
        // Codes not listed here are ignored. 401 and 1019 only clear the session. 1009, 1008 and
        // 1014 also open a popup, each with its own preset.
        when (errorCode) {
            401 -> {
                clearSession()
            }
            1019 -> {
                clearSession()
            }
            1009 -> {
                clearSession()
                if (tipsPopup == null) {
                    openSimpleTipsPopup(DialogPresets.CONFIRM_PRESET, message.toString())
                }
            }
            1008 -> {
                clearSession()
                if (tipsPopup == null) {
                    openSimpleTipsPopup(DialogPresets.CANCEL_PRESET, message.toString())
                }
            }
            1014 -> {
                clearSession()
                val application = FmApp.context as FmApp
                // The player is released only when its current state is Paused. An exception from
                // the release is caught, so the popup below still opens.
                if (application.musicService.stateFlow.value == PlayerState.Paused) {
                    val context = FmApp.context
                    val tag = LogTags.TAG
                    try {
                        PlayerManager.release(context)
                        checkTagInfo(tag)
                    } catch (e: Exception) {
                        e.message
                        checkTagDebug(tag)
                    }
                }
                if (tipsPopup == null) {
                    openSimpleTipsPopup(DialogPresets.DELETE_PRESET, message.toString())
                }
            }
        }
    }


    companion object {
        /**
         * Static and shared by all instances; while it is null, no popup opens.
         */
        @JvmField public var appContext: AppCompatActivity? = null
        /**
         * Clears the stored user info before it emits the logout. It is called both from intercept
         * on OkHttp's thread and from handleErrorStatus.
         */
        fun clearSession() {
            AppPreferences.clearUserInfo()
            NetFlows.emitLogout(Unit)
        }
    }

}
