/*
 * Drives a phone-based password reset screen: the user requests an SMS code, types the new
 * password twice along with the code, and submits. Clicks go through onClick, which checks the
 * input and issues requests. Their ResultState outcomes come back on two LiveData fields of
 * loginRequest, observed in createObserver and routed to toast or popup handlers. A
 * java.util.Timer runs a resend countdown that posts each tick to the UI thread, and
 * clearTimeMeter stops it on destroy. The "mode" intent extra switches between the login-reset
 * layout and the signed-in change-password layout.
 */
package com.fenlator.main.account

import android.os.Bundle
import android.text.Spanned
import android.text.SpannableString
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.blankj.utilcode.util.ToastUtils
import com.fenlator.R.color
import com.fenlator.R.drawable
import com.fenlator.R.string
import com.fenlator.base.v2.BaseActivityV2
import com.fenlator.common.popup.SimpleTipsPopup
import com.fenlator.databinding.ActivityUserResetV2Binding
import com.fenlator.mvc.account.AccountViewModel
import com.fenlator.mvc.account.LoginRequest
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.c_2
import me.hgj.jetpackmvvm.network.AppException
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupStatus
import app.api.DialogPresets
import app.api.RequestParams
import androidx.core.content.ContextCompat
import app.text.TextFormatter
import me.hgj.jetpackmvvm.state.ResultState
import app.ui.common.UiUtils
import java.util.Timer
import java.util.TimerTask

class UserResetActivity : BaseActivityV2<BaseViewModel, ActivityUserResetV2Binding>(),
    View.OnClickListener {
    companion object {
        /**
         * Values for the "mode" extra. SHOW_MODE_USER hides the logo and agreement and skips the
         * agreement check. Any other value behaves like SHOW_MODE_LOGIN.
         */
        const val SHOW_MODE_LOGIN = 10000
        const val SHOW_MODE_USER = 10001
    }

    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    private var mode: Int = SHOW_MODE_LOGIN
    /**
     * Owned by this activity. mutableLoginResult carries the SMS send result and loginResult
     * carries the submit result.
     */
    private val loginRequest: AccountViewModel = AccountViewModel()

    /**
     * Works when idle too, because null task and timer are skipped. It always resets second to 60,
     * so the next countdown starts full.
     */
    private fun clearTimeMeter() {
        if (null != timerTask) {
            timerTask?.cancel()
            timerTask = null
        }
        timer?.cancel()
        timer?.purge()
        timer = null
        second = 60
    }

    /**
     * True shows success_get_passwd and false shows fail_get_passwd.
     */
    private fun showResetResultToast(success: Boolean) {
        ToastUtils.showShort(
            this@UserResetActivity.getString(
                if (success) string.success_get_passwd else string.fail_get_passwd
            )
        )
    }

    /**
     * Opens the popup only when none is showing, so repeated failures never stack dialogs.
     */
    private fun showSendCodeError(it: AppException) {
        if (null == simpleTipsPopup || PopupStatus.Dismiss == simpleTipsPopup?.e) {
            openSimpleTipsPopup(DialogPresets.DEFAULT_PRESET, it.errorMsg)
        }
    }

    /**
     * Routes SMS send outcomes. A Success whose data is not a Boolean would throw on the cast.
     */
    private fun handleResetState(resState: ResultState<*>) {
        when (resState) {
            is ResultState.Success<*> -> showResetResultToast(resState.data as Boolean)
            is ResultState.Error -> showSendCodeError(resState.error)
            else -> {} // 加载状态不处理
        }
    }

    /**
     * A false result does nothing and the screen stays open. True toasts and closes the activity.
     */
    private fun onSubmitSuccess(success: Boolean) {
        if (success) {
            ToastUtils.showShort(this@UserResetActivity.getString(string.success_step_submit))
            finish()
        }
    }

    private fun showSubmitError(it: AppException) {
        if (null == simpleTipsPopup || PopupStatus.Dismiss == simpleTipsPopup?.e) {
            openSimpleTipsPopup(DialogPresets.DEFAULT_PRESET, it.errorMsg)
        }
    }

    private fun handleSubmitState(resState: ResultState<*>) {
        when (resState) {
            is ResultState.Success<*> -> onSubmitSuccess(resState.data as Boolean)
            is ResultState.Error -> showSubmitError(resState.error)
            else -> {} // 加载状态不处理
        }
    }

    // 弹出简单的提示框
    private var simpleTipsPopup: SimpleTipsPopup? = null // 弹出提示框
    /**
     * Returns early while a popup is open. Once it is dismissed, or its click listener clears the
     * reference, the next error can open a new one.
     */
    private fun openSimpleTipsPopup(presetConfig: RequestParams, msg: String) {
        if (null != simpleTipsPopup && PopupStatus.Dismiss != simpleTipsPopup?.e) return
        simpleTipsPopup = SimpleTipsPopup(this, msg, presetConfig)
        simpleTipsPopup?.a = PopupInfo().apply {
            autoDismiss = true
            dismissWithBackPress = true
            isDestroyOnDismiss = true
            isCenterHorizontal = true
            isLightStatusBar = false
            isViewMode = true
            dismissOnTouchOutside = false
        }
        simpleTipsPopup?.q()
        simpleTipsPopup?.setOnPopupClickListener { view, option, index, _ ->
            simpleTipsPopup = null
        }
    }

    // 判断密码的有效性
    private fun peerPasswd(pwd: String, rpwd: String): Boolean {
        val passwd = pwd
        val repasswd = rpwd

        // 需要两次密码相同
        if (passwd != repasswd) {
            ToastUtils.showShort(this@UserResetActivity.getString(string.password_not_peer))
            return false
        }

        // 需要大于要求的最小密码长度
        if (passwd.length < 6 || repasswd.length < 6) {
            // Example: "12345" entered twice passes the match check but stops here at length 5,
            // while "123456" passes both checks.
            ToastUtils.showShort(this@UserResetActivity.getString(string.password_less_6))
            return false
        }
        return true
    }

    // 设置显示状态
    private fun setVisibleStatus(view: ImageView, text: EditText, istate: Boolean) {
        // The tag stores the state for the next click. Showing plain text now stores false, so the
        // next click masks the field again.
        view.tag = !istate
        if (istate) {
            view.setImageResource(drawable.mdtp_ic_eye_off)
            text.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            view.setImageResource(drawable.mdtp_ic_eye_on)
            text.transformationMethod = PasswordTransformationMethod.getInstance()
        }
    }

    // 时间计数器
    private var second: Int = 60

    // 启动定时器
    private fun startTimeMeter() {
        // Cancels any running countdown first, so repeated taps never leave two timers writing to
        // the button.
        clearTimeMeter()
        second = 60
        timer = Timer()
        timerTask = object : TimerTask() {
            override fun run() {
                // run executes on the timer's background thread. Posting to the view moves the
                // label update and every change to second onto the UI thread.
                mDatabind.resetGet.post {
                    // Trace: the first tick, at delay 0, shows 59, and sixty ticks later it shows
                    // 0. The next tick restores the label and stops the timer, roughly 60 seconds
                    // after the tap.
                    if (second <= 0) {
                        mDatabind.resetGet.setTextColor(0xaaeeeeee.toInt())
                        mDatabind.resetGet.text =
                            this@UserResetActivity.getString(string.get_valid_code)
                        clearTimeMeter()
                    } else {
                        second--
                        mDatabind.resetGet.setTextColor(0xaa999999.toInt())
                        mDatabind.resetGet.text = "重新获取(${second})"
                    }
                }
            }
        }
        // The first run is immediate, then one run every 1000 ms.
        timer?.schedule(timerTask!!, 0, 1000)
    }

    override fun createObserver() {
        // Both observers follow the activity lifecycle, so results arriving after destroy are not
        // delivered.
        loginRequest.mutableLoginResult.observe(this@UserResetActivity) {
            handleResetState(it)
        }
        loginRequest.loginResult.observe(this@UserResetActivity) {
            handleSubmitState(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra defaults to login mode.
        mode = intent.getIntExtra("mode", SHOW_MODE_LOGIN)
        if (mode == SHOW_MODE_USER) {
            mDatabind.resetMenu.setMaxTitle(getString(string.title_change_passwd))
            mDatabind.resetLogo.visibility = View.GONE
            // 不需要协议复选框
            mDatabind.resetAgreement.visibility = View.GONE
        }

        // 处理协议
        with(mDatabind.resetAgreementClick) {
            // Each of the three agreement names is linked at its first occurrence in the label. A
            // name missing from the text is skipped, so the label must contain the exact localized
            // wording.
            val fullText = text.toString()
            val spanText = SpannableString(fullText)
            arrayOf(
                getString(string.service_agreement), getString(string.privacy_agreement),
                getString(string.privacy_policy)
            ).forEach { clickText ->
                fullText.indexOf(clickText).takeIf { it >= 0 }?.let { index ->
                    spanText.setSpan(
                        TextFormatter.LinkSpan(
                            clickText, when (clickText) {
                                getString(string.service_agreement) -> "https://docs.example/config/UserServiceAgreement.html"
                                getString(string.privacy_agreement) -> "https://docs.example/config/PrivacyPolicyMinors.html"
                                getString(string.privacy_policy) -> "https://docs.example/config/ProtectionPolicy.html"
                                else -> ""
                            }
                        ), index, index + clickText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
            setText(spanText)
            // A value of 0 removes the tap highlight. LinkMovementMethod is what lets the spans
            // receive clicks.
            highlightColor = 0
            movementMethod = LinkMovementMethod.getInstance()
        }

        // 添加点击事件
        mDatabind.resetShow.setOnClickListener(this@UserResetActivity)
        mDatabind.resetShow2.setOnClickListener(this@UserResetActivity)
        mDatabind.resetGet.setOnClickListener(this@UserResetActivity)
        mDatabind.resetSubmit.setOnClickListener(this@UserResetActivity)
    }

    override fun onClick(v: View) {
        // On the first click the tag is null, which counts as true, so the first tap reveals the
        // password.
        if (v == mDatabind.resetShow) {
            var istate: Boolean = true
            if (null != v.tag) {
                istate = (v.tag as Boolean)
            }
            setVisibleStatus(mDatabind.resetShow, mDatabind.resetPassword, istate)
        }

        if (v == mDatabind.resetShow2) {
            var istate: Boolean = true
            if (null != v.tag) {
                istate = (v.tag as Boolean)
            }
            setVisibleStatus(mDatabind.resetShow2, mDatabind.resetPassword2, istate)
        }

        // The fields are read on every click, including the eye toggles. Those clicks match none
        // of the later branches, so nothing more happens.
        val stel: String = mDatabind.resetPhone.text.toString()
        val svalid: String = mDatabind.resetCode.text.toString()
        val spwd: String = mDatabind.resetPassword.text.toString()
        val spwd2: String = mDatabind.resetPassword2.text.toString()
        var batre: Boolean = mDatabind.resetAgreementCheck.isChecked

        // 如果是修改密码则不需要阅读协议书
        if (mode == SHOW_MODE_USER) batre = true

        // 获取验证码
        if (v == mDatabind.resetGet) {
            // Only length is checked, so any text of 11 or more characters passes and a 10-digit
            // number is rejected.
            if (stel.isEmpty() || stel.length < 11) {
                ToastUtils.showShort(UiUtils.getLocalizedString(string.invalid_phone_number))
                return
            }
            // The countdown starts when the request is issued, whatever its outcome. An error
            // shows in the popup while the countdown keeps running.
            startTimeMeter()
            c_2.c(loginRequest, { LoginRequest.v2LoginSendSmsCode("86", stel) }, loginRequest.mutableLoginResult)
        }

        // 修改用户密码
        if (v == mDatabind.resetSubmit) {
            // Checks run in this order: passwords, phone, code, agreement. The first failure
            // toasts and stops the submit.
            if (!peerPasswd(spwd, spwd2)) return
            if (stel.isEmpty() || stel.length < 11) {
                ToastUtils.showShort(UiUtils.getLocalizedString(string.invalid_phone_number))
                return
            }
            // A code needs at least 4 characters.
            if (svalid.isEmpty() || svalid.length < 4) {
                ToastUtils.showShort(UiUtils.getLocalizedString(string.invalid_valid_code))
                return
            }
            if (!batre) {
                ToastUtils.showShort(UiUtils.getLocalizedString(string.service_agreement_unagree))
                return
            }
            c_2.c(
                loginRequest,
                { LoginRequest.v2MemberEditPassword(stel, spwd, svalid) }, loginRequest.loginResult
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置默认的导航条背景色
        window.navigationBarColor =
            ContextCompat.getColor(this@UserResetActivity, color.action_color)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so the timer thread no longer posts updates to this activity's
        // views.
        clearTimeMeter()
    }
}
