/*
 * Runs a login form that switches between code login (a phone number or email plus a one-time
 * code) and password login, showing or hiding each control from a LoginMethodUiConfig and the
 * available region options. Mode changes go through switchToSmsLogin or switchToPasswordLogin,
 * which clear smsCodeSent and then rebuild the account field and the login-method rows through
 * updateAccountInputState and refreshLoginMethodViews. Sending a code first shows a slide-image
 * captcha overlay attached to the activity's content. Passing it launches sendCodeAfterCaptcha,
 * which validates the account, asks the view model to send the code and records the account the
 * code went to. submitSmsLogin later sends that account, the typed code, the device id and a
 * channel id to the view model, while onInitView wires listeners, keyboard insets and view-model
 * flows, and onDestroyView detaches the overlay and the helpers.
 */
package com.fenlator.mvc.account.login.phone

import android.app.Activity
import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.Patterns
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fenlator.R
import com.fenlator.databinding.FragmentPhoneLoginBinding
import com.fenlator.mvc.account.login.LoginRouteFragment
import com.fenlator.mvc.account.login.qrcode.QrCodeLoginFragment
import com.fenlator.mvc.account.service.UserService
import com.fenlator.widget.SlideCaptchaView
import app.profile.RegionConfig
import device.DeviceIdHelper
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import fusion.FusionAuthHelper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import common.result.CommonResult
import top.wangchenyan.common.ext.viewBindings
import top.wangchenyan.common.ui.fragment.BaseFragment
import com.blankj.utilcode.util.ToastUtils
import app.verification.VerificationCountryOptionData
import app.verification.VerificationOptionsData

class PhoneLoginFragment : PhoneLoginBaseFragment() {

    /**
     * Root of the captcha overlay currently attached to the activity, or null.
     * removeCaptchaOverlay detaches it and clears this field, so at most one overlay is tracked at
     * a time.
     */
    var captchaOverlay: FrameLayout? = null
    /**
     * Bottom padding of the scroll view as laid out, read once in onInitView. The insets listener
     * adds the keyboard height to this base rather than to the current padding, so repeated inset
     * passes do not pile up.
     */
    var bottomPadding = 0

    val viewModel: PhoneLoginViewModel by viewModels()

    var accountService: UserService? = null

    var fusionAuthHelper: FusionAuthHelper? = null

    val binding by viewBindings<FragmentPhoneLoginBinding>()

    /**
     * Account the last code was sent to, set by sendCodeAfterCaptcha only on success.
     * submitSmsLogin prefers it and falls back to the trimmed field text only when this is blank.
     */
    var account: String = ""

    /**
     * Calling code passed to the view model as the zone. showRegionPicker keeps it equal to
     * selectedCallingCode.
     */
    var countryCode: String = "86"

    var viewDestroyCount = 0

    /**
     * When agreementRequired is false, ensureAgreementChecked passes without looking at agreed,
     * and updateLoginMethodIcons hides both agreement rows.
     */
    var agreed = false
    var agreementRequired = true

    /**
     * True while the password form is shown. It decides which agreement text updateAgreementLinks
     * uses and whether the email-code switch is visible. It also decides whether a region change
     * refreshes the send button or the login button.
     */
    var passwordLoginSelected = false
    var passwordVisible = false
    /**
     * Becomes true only after a send succeeds, and both mode switches reset it to false.
     */
    @JvmField
    var smsCodeSent = false

    // Brands 1 and 28 use four-digit verification codes
    val smsCodeLength: Int = if (RegionConfig.profile.brandId.toIntOrNull() in listOf(1, 28)) 4 else 6
    /**
     * Only codeLength is given here. buildRegionOptions reads this object's domestic and
     * international flags, its country entries and its calling-code list.
     */
    var regionOptions: VerificationOptionsData = VerificationOptionsData(codeLength = smsCodeLength)
    var fusionToken: String? = null
    /**
     * Region currently chosen in the picker. updateAccountInputState matches selectedRegionCode
     * against each option's regionCode, or against the option's calling code when its region code
     * is blank.
     */
    var selectedCallingCode: String = "86"
    var selectedRegionCode: String = "CN"
    /**
     * Length that updateSubmitButtonState and submitSmsLogin require of the typed code. It starts
     * equal to smsCodeLength, so it is 4 for those brands and 6 otherwise.
     */
    @JvmField
    var codeLength: Int = smsCodeLength
    /**
     * Countdown length handed to the view model with every send request.
     */
    var resendSeconds: Int = 60
    /**
     * Stops submitSmsLogin from starting a second request while one is running, and keeps the
     * submit button disabled through updateSubmitButtonState.
     */
    var submitting = false
    /**
     * True when the account field takes an email address instead of a phone number. It switches
     * the validation, input type, length filter, hint and error message.
     */
    var emailInput = false
    /**
     * Latest soft-keyboard inset height in pixels, written by the insets listener.
     */
    var keyboardOffset = 0
    var lastCaptchaHeight = 0
    /**
     * Defaults used until login methods are loaded. Domestic phone code, email code and password
     * login are on, while one-click login and every third-party method are off, so the third-party
     * rows start hidden.
     */
    var uiConfig = LoginMethodUiConfig(
        fusionOneClickEnabled = false,
        phoneCodeEnabled = true,
        phoneDomesticEnabled = true,
        phoneInternationalEnabled = false,
        emailCodeEnabled = true,
        passwordEnabled = true,
        wechatEnabled = false,
        qqEnabled = false,
        weiboEnabled = false,
        appleEnabled = false
    )

    var userAgreementUrl = "https://static.example/config/UserServiceAgreement.html"
    var privacyPolicyUrl = "https://static.example/config/PrivacyPolicyMinors.html"
    var protectionPolicyUrl = "https://static.example/config/ProtectionPolicy.html"

    /**
     * 图片资源
     */
    val imageList = listOf(
        "verify_01.png", "verify_02.png", "verify_03.png",
        "verify_04.png", "verify_05.png", "verify_06.png",
        "verify_07.png", "verify_08.png",
        "verify_09.png"
    )

    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires. Its
     * callback ignores the result.
     */
    private val activityResultLauncher = registerForActivityResult(StartActivityForResult()) { }

    /**
     * Returns defaultValue when value is null, empty or whitespace only. For example, "  " gives
     * defaultValue, while " a" is returned unchanged.
     */
    fun valueOrDefault(value: String?, defaultValue: String): String =
        value?.takeIf { !it.isBlank() } ?: defaultValue

    fun addDivider(layout: LinearLayout): Unit {
        View(layout.context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                1
            ).apply {
                marginStart = dpToPx(18)
                marginEnd = dpToPx(18)
            }
            setBackgroundColor(android.graphics.Color.parseColor("#33FFFFFF"))
            layout.addView(this)
        }
    }

    /**
     * Appends a centred white text row, 54dp high, that runs onClick when tapped.
     */
    fun addOptionRow(layout: LinearLayout, text: String, onClick: () -> Unit): Unit {
        TextView(layout.context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dpToPx(54)
            )
            gravity = Gravity.CENTER
            this.text = text
            setTextColor(android.graphics.Color.WHITE)
            textSize = 18f
            setOnClickListener { onClick() }
            layout.addView(this)
        }
    }

    /**
     * Returns early once the view is gone, because every step touches binding. If email code was
     * turned off while the field was in email mode, it drops back to phone mode and clears any
     * value that no longer fits before updating visibility.
     */
    fun refreshLoginMethodViews(): Unit {
        if (!isViewReady()) return
        if (!uiConfig.emailCodeEnabled && emailInput) {
            emailInput = false
            updateAccountInputState(resetCurrentValue = true)
        }
        // The phone-code controls follow phoneCodeEnabled. The email-code switch textView9 is also
        // hidden on the password form.
        binding.textView4.visibility = if (uiConfig.phoneCodeEnabled) View.VISIBLE else View.GONE
        binding.textView9.visibility =
            if (uiConfig.emailCodeEnabled && !passwordLoginSelected) View.VISIBLE else View.GONE
        binding.textView10.visibility =
            if (uiConfig.emailCodeEnabled) View.VISIBLE else View.GONE
        binding.textView5.visibility = if (uiConfig.phoneCodeEnabled) View.VISIBLE else View.GONE
        binding.textView13.visibility = if (uiConfig.passwordEnabled) View.VISIBLE else View.GONE
        binding.linearLayout6.visibility =
            if (uiConfig.run { wechatEnabled || qqEnabled || weiboEnabled || appleEnabled }) View.VISIBLE
            else View.GONE

        val thirdPartyVisible = uiConfig.run { wechatEnabled || qqEnabled || weiboEnabled || appleEnabled }
        binding.linearLayout5.visibility = if (thirdPartyVisible) View.VISIBLE else View.GONE
        // linearLayout8 also depends on linearLayout10. Both mode switches make linearLayout10
        // visible before calling this, so after a switch linearLayout8 shows whenever any
        // third-party method is enabled.
        binding.linearLayout8.visibility = if (binding.linearLayout10.visibility == View.VISIBLE && thirdPartyVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Each third-party flag drives two frames, so both sets of icons stay in step.
        binding.frameLayout5.visibility = if (uiConfig.wechatEnabled) View.VISIBLE else View.GONE
        binding.frameLayout9.visibility = if (uiConfig.wechatEnabled) View.VISIBLE else View.GONE
        binding.frameLayout4.visibility = if (uiConfig.qqEnabled) View.VISIBLE else View.GONE
        binding.frameLayout8.visibility = if (uiConfig.qqEnabled) View.VISIBLE else View.GONE
        binding.frameLayout6.visibility = if (uiConfig.weiboEnabled) View.VISIBLE else View.GONE
        binding.frameLayout10.visibility = if (uiConfig.weiboEnabled) View.VISIBLE else View.GONE
        binding.frameLayout3.visibility = if (uiConfig.appleEnabled) View.VISIBLE else View.GONE
        binding.frameLayout7.visibility = if (uiConfig.appleEnabled) View.VISIBLE else View.GONE
    }

    /**
     * Posted so the scroll runs after the pending layout pass, when the child's measured height
     * includes any views just made visible. Scrolling to that height stops at the bottom edge.
     */
    fun scrollToBottom() {
        binding.nestedScrollView.post {
            binding.nestedScrollView.smoothScrollTo(0, binding.nestedScrollView.getChildAt(0).measuredHeight)
        }
    }

    /**
     * Rebuilds the account field for phone or email mode. With resetCurrentValue set, a non-empty
     * value that does not fit the mode is cleared: email mode needs an "@", phone mode needs all
     * digits. For example, "abc@x" is kept when switching to email but cleared when switching to
     * phone.
     */
    fun updateAccountInputState(resetCurrentValue: Boolean): Unit {
        if (emailInput && !uiConfig.emailCodeEnabled) {
            emailInput = false
        }
        if (resetCurrentValue) {
            val current = getTrimmedAccount()
            if (current.isNotEmpty()) {
                val shouldKeep = if (emailInput) current.contains("@") else current.all { it.isDigit() }
                if (!shouldKeep) binding.editText2.setText("")
            }
        }
        if (!emailInput) {
            binding.textView6.visibility = View.VISIBLE
            binding.textView6.text = "+$selectedCallingCode"
            // Finds the option for the selected region. When no option matches, a bare option
            // holding only the selected calling code is used so the label still resolves.
            val selectedOption = buildRegionOptions().firstOrNull { option ->
                option.regionCode.ifBlank { option.callingCode } == selectedRegionCode
            } ?: VerificationCountryOptionData(callingCode = selectedCallingCode)
            val label = formatRegionName(selectedOption)
            val optionsCount = buildRegionOptions().size
            // The code prefix and its arrow icon are tappable only when there is more than one
            // region to pick. Otherwise its description reads as a fixed hint.
            val clickable = optionsCount > 1
            binding.imageView1.visibility = if (clickable) View.VISIBLE else View.GONE
            binding.textView6.isClickable = clickable
            binding.textView6.contentDescription = if (clickable) {
                getString(R.string.verification_select_country_code_description, label)
            } else {
                getString(R.string.verification_country_code_hint, label, selectedCallingCode)
            }
            binding.rootChildView.visibility = View.VISIBLE
            binding.editText2.inputType = InputType.TYPE_CLASS_PHONE
            // Mainland numbers are capped at 11 characters and others at 14. isValidAccount then
            // applies the exact rules.
            val accountMaxLength = if (selectedCallingCode == "86") 11 else 14
            binding.editText2.filters = arrayOf(InputFilter.LengthFilter(accountMaxLength))
            binding.editText2.hint = getString(R.string.login_account_hint)
            // textView9 is the switch to the other mode, so it offers email code in phone mode and
            // phone code in email mode.
            binding.textView9.text = getString(R.string.login_email_code)
        } else {
            binding.textView6.visibility = View.GONE
            binding.imageView1.visibility = View.GONE
            binding.rootChildView.visibility = View.GONE
            binding.editText2.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            binding.editText2.filters = arrayOf(InputFilter.LengthFilter(64))
            binding.editText2.hint = getString(R.string.phone_register_email_hint)
            binding.textView9.text = getString(R.string.login_phone_code)
        }
    }

    /**
     * 执行验证并发送验证码
     */
    suspend fun sendCodeAfterCaptcha(account: String, navigateToCodePage: Boolean): Unit {
        // Validation runs first, so an invalid account never reaches the request, and the send
        // button is refreshed even on this early return.
        if (!isValidAccount(account)) {
            ToastUtils.showShort(getAccountErrorMessage())
            updateSmsSendButton()
            return
        }

        // The loading indicator stays up until the request returns. dismissLoading and
        // updateSmsSendButton run on both outcomes.
        showLoading(false)

        // Phone sends carry the selected region code, and email sends pass an empty region.
        val isRequestSuccess = if (!emailInput) {
            viewModel.sendPhoneCode(countryCode, selectedRegionCode, account, resendSeconds).isSuccess()
        } else {
            viewModel.sendPhoneCode(countryCode, "", account, resendSeconds).isSuccess()
        }

        dismissLoading()
        updateSmsSendButton()
        if (isRequestSuccess) {
            ToastUtils.showShort(getString(R.string.code_send_success))
            // Only when navigateToCodePage is set does it move to the code form and, after layout,
            // open the keyboard on the code field editText3.
            if (navigateToCodePage) {
                switchToSmsLogin(requestFocus = true)
                binding.editText3.post {
                    showKeyboardFor(binding.editText3)
                }
            }
            // Set after switchToSmsLogin, which clears smsCodeSent. The code logs in to the account
            // it went to.
            this.account = account
            smsCodeSent = true
        } else {
            ToastUtils.showShort(getString(R.string.code_send_failed))
        }
    }

    /**
     * Calling code "86" always gets the localized China name, whatever its countryName says. Other
     * codes use their countryName, or a generic fallback string when that is blank.
     */
    fun formatRegionName(option: VerificationCountryOptionData): String {
        if (option.callingCode == "86") return getString(R.string.verification_country_china)

        val name = option.countryName
        if (name.isNotBlank()) return name

        return getString(R.string.verification_country_code_fallback)
    }

    /**
     * Rounds to the nearest pixel. For example, 18dp at density 2.75 is 49.5, plus 0.5 is 50.0,
     * which gives 50.
     */
    fun dpToPx(value: Int): Int {
        val density = resources.displayMetrics.density
        return (value * density + 0.5f).toInt()
    }

    /**
     * Uses the window token of the focused view, or of the fragment's root view when nothing has
     * focus. It does nothing if neither exists.
     */
    fun hideKeyboard() {
        val focusView = activity?.currentFocus ?: view ?: return
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(focusView.windowToken, 0)
    }

    /**
     * Builds the regions to pick from, in insertion order. Mainland China comes first when both
     * the config and the options allow domestic phones, then the international country entries,
     * then any bare calling codes no country entry covers. Entries are keyed by region code, or by
     * calling code when that is blank, and putIfAbsent keeps the first entry for each key. If
     * nothing qualifies, mainland China is returned alone, so the list is never empty.
     */
    fun buildRegionOptions(): List<VerificationCountryOptionData> {
        val config = uiConfig
        val options = regionOptions
        val regionMap = LinkedHashMap<String, VerificationCountryOptionData>()
        if (config.phoneDomesticEnabled && options.domesticPhoneEnabled) {
            regionMap["CN"] = VerificationCountryOptionData(regionCode = "CN", callingCode = "86")
        }
        if (config.phoneInternationalEnabled && options.internationalPhoneEnabled) {
            // Calling codes are one to eight digits without a leading zero
            val countryOptions = options.internationalCountryOptions.filter { option ->
                option.callingCode != "86" &&
                    options.callingCodes.contains(option.callingCode) &&
                    Regex("[1-9]\\d{0,7}").matches(option.callingCode)
            }
            for (option in countryOptions) {
                regionMap.putIfAbsent(option.regionCode.ifBlank { option.callingCode }, option)
            }
            // For example, with callingCodes ["1", "44", "086"] and a single US entry for "1", US
            // is added under "US", then "44" is added as a bare code, and "086" fails the pattern.
            val callingCodes = options.callingCodes.filter { code ->
                code != "86" && Regex("[1-9]\\d{0,7}").matches(code)
            }
            for (code in callingCodes) {
                if (countryOptions.none { it.callingCode == code }) {
                    regionMap.putIfAbsent(code, VerificationCountryOptionData(callingCode = code))
                }
            }
        }
        val result = regionMap.values.toList()
        return if (result.isEmpty()) {
            listOf(VerificationCountryOptionData(regionCode = "CN", callingCode = "86"))
        } else {
            result
        }
    }

    /**
     * Passes at once when agreement is not required or has already been given. Otherwise it hides
     * the keyboard and pulses the agreement row of the visible form: linearLayout2 when
     * linearLayout4 is shown, else linearLayout3. It then shows a toast and returns false so the
     * caller stops.
     */
    fun ensureAgreementChecked(): Boolean {
        if (!agreementRequired || agreed) {
            return true
        }
        hideKeyboard()
        val requiredForVisibleProtocol = if (binding.linearLayout4.visibility == View.VISIBLE) {
            binding.linearLayout2
        } else {
            binding.linearLayout3
        }
        highlightAgreementConfirm(requiredForVisibleProtocol)
        ToastUtils.showShort(getString(R.string.please_agree_terms))
        return false
    }

    /**
     * Field text with surrounding whitespace removed. It is empty when the field has no text.
     */
    fun getTrimmedAccount(): String = binding.editText2.text?.toString()?.trim().orEmpty()

    fun getAccountErrorMessage(): String {
        return if (emailInput) {
            getString(R.string.email_format_error)
        } else {
            getString(R.string.incorrect_account_format)
        }
    }

    /**
     * Waits 180 ms, then scales the view up to 1.16 times its size over 120 ms and back to normal
     * size over another 120 ms.
     */
    private fun highlightAgreementConfirm(confirmView: View) {
        confirmView.postDelayed({
            confirmView.animate()
                .scaleX(1.16f)
                .scaleY(1.16f)
                .setDuration(120)
                .withEndAction {
                    confirmView.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(120)
                        .start()
                }
                .start()
        }, 180)
    }

    /**
     * Email mode uses the platform email pattern. Phone mode needs digits only: exactly 11 for
     * "86", otherwise 4 to 14. For example, with calling code "44", 13 digits make 15 in total and
     * pass, while 14 digits make 16 and fail. An empty string passes the all-digits test but fails
     * the length check.
     */
    fun isValidAccount(value: String): Boolean {
        if (emailInput) {
            return Patterns.EMAIL_ADDRESS.matcher(value).matches()
        }
        if (!value.all { it.isDigit() }) return false
        if (selectedCallingCode == "86") {
            return value.length == 11
        }
        val length = value.length
        if (length < 4 || length >= 15) return false
        // Calling code plus national number may not exceed 15 digits
        return value.length + selectedCallingCode.length <= 15
    }

    /**
     * True only while the fragment is attached and has a view. Callers use it to skip work after
     * the view is destroyed.
     */
    fun isViewReady(): Boolean = isAdded && view != null

    /**
     * Inside a LoginRouteFragment, it puts the QR-code login page in place of this page in the
     * route's container and hides the route's imageView8 once the transaction commits. Under any
     * other parent, it finishes the activity with result code 100.
     */
    fun navigateBack(): Unit {
        val routeFragment = parentFragment as? LoginRouteFragment
        if (routeFragment != null) {
            val actions = routeFragment.childFragmentManager.beginTransaction()
            actions.replace(routeFragment.binding.fragmentContainer.id, QrCodeLoginFragment())
            actions.runOnCommit {
                routeFragment.binding.imageView8.visibility = View.GONE
            }
            actions.commit()
            return
        }

        activity?.apply {
            setResult(100)
            finish()
        }
    }

    /**
     * 移除下方的验证码浮窗
     */
    fun removeCaptchaOverlay(): Unit {
        // The overlay was added to the activity's content, not to the fragment's view, so it is
        // removed from whatever parent holds it.
        captchaOverlay?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
        }
        captchaOverlay = null
    }

    /**
     * 显示下方的验证码浮窗
     */
    fun showCaptchaOverlay(account: String, navigateToCodePage: Boolean): Unit {
        // Sending is held in this callback so the request runs only after the captcha listener
        // reports a pass. It is launched in the fragment's lifecycleScope, not the view's.
        val onCaptchaPassed: () -> Unit = {
            lifecycleScope.launch { sendCodeAfterCaptcha(account, navigateToCodePage) }
        }
        // Nothing is shown once the view is gone. Any earlier overlay is removed first, so only
        // one is tracked.
        if (!isViewReady()) {
            return
        }

        hideKeyboard()
        removeCaptchaOverlay()
        val context = requireContext()

        // 第一部分：根布局
        val root = FrameLayout(context).apply {
            // Dims the screen. Being clickable and focusable, the root takes touches so they do
            // not reach the login form underneath.
            setBackgroundColor(android.graphics.Color.parseColor("#99000000"))
            isClickable = true
            isFocusable = true
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        // 第二部分：弹窗容器
        val contentPanel = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            background = ContextCompat.getDrawable(context, R.drawable.bg_choose_image_panel)
            setPadding(dpToPx(16), dpToPx(22), dpToPx(16), dpToPx(18))
            elevation = dpToPx(12).toFloat()
            // Clickable so that taps on the panel stop at the panel.
            isClickable = true
        }
        root.addView(contentPanel, FrameLayout.LayoutParams(
            dpToPx(340),
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        ))

        // 第三部分：标题
        contentPanel.addView(TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.CENTER
            text = getString(R.string.verification_choose_captcha_title)
            setTextColor(android.graphics.Color.parseColor("#303236"))
            textSize = 18f
        })

        // 第四部分：描述
        contentPanel.addView(TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = dpToPx(18)
            }
            gravity = Gravity.CENTER
            text = getString(R.string.verification_choose_captcha_message)
            setTextColor(android.graphics.Color.parseColor("#8F8F95"))
            textSize = 14f
        })

        // 第五部分：图片滑动触控区域
        val slideCaptcha = SlideCaptchaView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = dpToPx(16)
            }
            // The captcha draws its pictures from the nine image names in imageList.
            setImageUrl(imageList)
        }
        contentPanel.addView(slideCaptcha)

        // 第六部分：相关操作
        // 用户选中目标图片后执行此代码
        slideCaptcha.setOnCaptchaListener(PhoneLoginSendCodeListener(
            this@PhoneLoginFragment,
            onCaptchaPassed,
            slideCaptcha
        ))

        // Stored before attaching so that removeCaptchaOverlay, including the call from
        // onDestroyView, can detach it. It is added to the activity's content so it covers the
        // whole window, above the fragment.
        captchaOverlay = root
        requireActivity().addContentView(root, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))
    }

    /**
     * Does nothing in email mode or when there is at most one region. Each menu item's id is its
     * index in options, so the click handler looks the option up by index and ignores ids out of
     * range.
     */
    fun showRegionPicker(anchor: View): Unit {
        if (emailInput) return

        val options = buildRegionOptions()
        if (options.size <= 1) return

        val popup = PopupMenu(requireContext(), anchor)
        options.forEachIndexed { index, option ->
            popup.menu.add(0, index, index, getString(R.string.verification_country_code_hint, formatRegionName(option), option.callingCode))
        }

        popup.setOnMenuItemClickListener { item ->
            val option = options.getOrNull(item.itemId) ?: return@setOnMenuItemClickListener false
            // All three region fields change together, and countryCode is what the send and submit
            // requests pass as the zone.
            selectedRegionCode = option.regionCode
            selectedCallingCode = option.callingCode
            countryCode = option.callingCode
            // On the code form, the account field is rebuilt for the new region and input that no
            // longer fits is cleared. On the password form, only the login button is checked
            // again.
            if (!passwordLoginSelected) {
                updateAccountInputState(resetCurrentValue = true)
                updateSmsSendButton()
            } else {
                updateLoginButtonEnabled()
            }
            true
        }
        popup.show()
    }

    /**
     * Prefers code login, then password login. With neither enabled, it still opens the code form.
     */
    fun switchToCurrentLoginMode(): Unit {
        if (uiConfig.phoneCodeEnabled) {
            switchToSmsLogin(false)
        } else if (uiConfig.passwordEnabled) {
            switchToPasswordLogin(false)
        } else {
            switchToSmsLogin(false)
        }
    }

    /**
     * Requests the keyboard implicitly, then scrolls to the bottom after 280 ms so the field stays
     * above the keyboard.
     */
    fun showKeyboardFor(target: EditText) {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT)
        target.postDelayed({
            scrollToBottom()
        }, 280)
    }

    /**
     * Shows the code-login form. When phone code is off but password login is on, it hands over to
     * switchToPasswordLogin instead.
     */
    fun switchToSmsLogin(requestFocus: Boolean): Unit {
        if (!isViewReady()) return
        if (!uiConfig.phoneCodeEnabled && uiConfig.passwordEnabled) {
            switchToPasswordLogin(requestFocus)
            return
        }
        passwordLoginSelected = false
        smsCodeSent = false
        binding.textView12.visibility = View.VISIBLE
        updateTabSelection()
        binding.linearLayout1.visibility = View.VISIBLE
        binding.linearLayout4.visibility = View.GONE
        binding.linearLayout10.visibility = View.VISIBLE
        binding.linearLayout9.visibility = View.VISIBLE
        binding.linearLayout7.visibility = View.GONE
        binding.textView15.visibility = View.VISIBLE
        binding.textView9.visibility = if (uiConfig.emailCodeEnabled) View.VISIBLE else View.GONE
        binding.space.visibility = View.GONE
        // resetCurrentValue is false, so whatever the user typed is kept when coming back from the
        // password form.
        updateAccountInputState(resetCurrentValue = false)
        refreshLoginMethodViews()
        setAgreementText(binding.textView8, getString(R.string.agreement_text_phone))
        updateSmsSendButton()
        scrollToBottom()
        if (requestFocus) {
            binding.editText2.post {
                binding.editText2.requestFocus()
                showKeyboardFor(binding.editText2)
            }
        }
    }

    /**
     * Shows the password form, or falls back to code login when password login is off. The two
     * switches cannot call each other endlessly, because switchToSmsLogin only forwards here when
     * passwordEnabled is true.
     */
    fun switchToPasswordLogin(requestFocus: Boolean): Unit {
        if (!isViewReady()) return
        if (!uiConfig.passwordEnabled) {
            switchToSmsLogin(requestFocus)
            return
        }
        passwordLoginSelected = true
        smsCodeSent = false
        binding.textView12.visibility = View.VISIBLE
        updateTabSelection()
        binding.linearLayout1.visibility = View.VISIBLE
        binding.linearLayout4.visibility = View.GONE
        binding.linearLayout10.visibility = View.VISIBLE
        binding.linearLayout9.visibility = View.GONE
        binding.linearLayout7.visibility = View.VISIBLE
        binding.textView15.visibility = View.GONE
        binding.textView9.visibility = View.GONE
        binding.space.visibility = View.GONE
        // On this form the field takes any account text up to 64 characters, and the region prefix
        // and arrow are hidden.
        binding.editText2.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        binding.editText2.filters = arrayOf(InputFilter.LengthFilter(64))
        binding.textView6.visibility = View.GONE
        binding.imageView1.visibility = View.GONE
        binding.rootChildView.visibility = View.GONE
        binding.editText2.hint = getString(R.string.phone_old_account_hint)
        binding.textView10.visibility = if (uiConfig.emailCodeEnabled) View.VISIBLE else View.GONE
        refreshLoginMethodViews()
        setAgreementText(binding.textView8, getString(R.string.agreement_text_password))
        updateLoginButtonEnabled()
        scrollToBottom()
        if (requestFocus) {
            binding.editText2.post {
                binding.editText2.requestFocus()
                showKeyboardFor(binding.editText2)
            }
        }
    }

    /**
     * The selected state of the two tabs mirrors passwordLoginSelected, and their labels are reset
     * on every call.
     */
    fun updateTabSelection(): Unit {
        binding.textView5.text = getString(R.string.login_quick_login)
        binding.textView13.text = getString(R.string.login_password_login)
        binding.textView5.isSelected = !passwordLoginSelected
        binding.textView13.isSelected = passwordLoginSelected
    }

    fun updateLoginButtonEnabled(): Unit {
        if (!isViewReady()) return
        // Enables password login only when both the account and password fields are non-empty. The
        // format of the account is not checked here.
        binding.textView3.isEnabled = binding.editText2.text.isNotEmpty() && binding.editText1.text.isNotEmpty()
    }

    /**
     * Shows both agreement rows only when agreement is required. Both check icons get the same
     * image and description, chosen from agreed.
     */
    fun updateLoginMethodIcons(): Unit {
        if (!isViewReady()) return
        val visibility = if (agreementRequired) View.VISIBLE else View.GONE
        binding.linearLayout2.visibility = visibility
        binding.linearLayout3.visibility = visibility
        if (!agreementRequired) return
        val icon = if (agreed) {
            R.drawable.ic_login_agreement_selected
        } else {
            R.drawable.ic_login_agreement_unselected
        }
        binding.imageView2.setImageResource(icon)
        binding.imageView3.setImageResource(icon)
        val description = if (agreed) {
            getString(R.string.profile_protocol_agreed)
        } else {
            getString(R.string.profile_protocol_not_agreed)
        }
        binding.imageView2.contentDescription = description
        binding.imageView3.contentDescription = description
    }

    /**
     * Dims the eye icon to 0.72 alpha while the password is hidden. The description names the
     * action a tap performs.
     */
    fun updatePasswordVisibilityIcon(): Unit {
        binding.imageView6.contentDescription = if (passwordVisible) {
            getString(R.string.hide_password)
        } else {
            getString(R.string.show_password)
        }
        binding.imageView6.alpha = if (passwordVisible) 1f else 0.72f
    }

    fun updateSmsSendButton(): Unit {
        if (!isViewReady()) return
        // Enabled only for a valid trimmed account, and only once the countdown is at zero or
        // below.
        val enabled = isValidAccount(getTrimmedAccount()) && viewModel.countdownState.value <= 0
        binding.textView15.isEnabled = enabled
    }

    fun updateSubmitButtonState(): Unit {
        if (!isViewReady()) return
        // The resend control depends only on the countdown. Submit also needs the recorded account
        // to be valid, exactly codeLength characters in editText3 and no request in flight.
        val canResend = viewModel.countdownState.value <= 0
        binding.textView16.isEnabled = canResend
        binding.textView2.isEnabled =
            isValidAccount(account) && binding.editText3.length() == codeLength && !submitting
    }

    /**
     * Checks run in this order: not already submitting, agreement given, account format, code
     * length. Each failed check after the first shows a toast and returns without sending a
     * request.
     */
    fun submitSmsLogin(): Unit {
        if (submitting) return
        // Uses the account the code was sent to when there is one, so editing the field after
        // sending does not change the target.
        val dialAccount = account.ifBlank { getTrimmedAccount() }

        if (!ensureAgreementChecked()) return

        if (!isValidAccount(dialAccount)) {
            ToastUtils.showShort(getAccountErrorMessage())
            return
        }

        val code = binding.editText3.text?.toString().orEmpty()
        if (code.length < codeLength) {
            ToastUtils.showShort(getString(2131953219))
            return
        }

        lifecycleScope.launch {
            submitting = true
            updateSubmitButtonState()
            showLoading(false)
            val deviceId = DeviceIdHelper.getDeviceId(requireActivity())
            val hostActivity: Activity? = requireActivity()
            // Brand default channel, replaced by the channel packed into the installed APK
            var channelId = "2083462285817249793"
            if (hostActivity == null) {
                Log.e("SystemUtil", "Activity is null in getChannelId, returning brand default channel")
            } else {
                try {
                    val channel = DeviceIdHelper.getChannelId()
                    if (channel != null && channel.trim().isNotEmpty()) {
                        channelId = channel.trim()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("SystemUtil", "Error getting channel: " + e.message)
                }
            }
            // The finally block clears the loading state and the submitting flag and refreshes the
            // button even if registerPhone throws. The exception then leaves the coroutine.
            val result: CommonResult<Any?> = try {
                viewModel.registerPhone(
                    account = dialAccount,
                    zone = countryCode,
                    token = channelId,
                    code = code,
                    uuid = deviceId.orEmpty(),
                    invite = "",
                    region = selectedRegionCode
                )
            } finally {
                dismissLoading()
                submitting = false
                updateSubmitButtonState()
            }
            if (result.isSuccess()) {
                ToastUtils.showShort(getString(R.string.registration_success))
                BaseFragment.N(this@PhoneLoginFragment)
            } else {
                // A server message is shown when present; an empty or missing one falls back to
                // the generic login-failed string.
                val message = result.msg.orEmpty()
                ToastUtils.showShort(message.ifEmpty { getString(R.string.login_failed) })
            }
        }
    }

    /**
     * Turns each legal title found in fullText into a coloured, tappable link. Only the first
     * occurrence of each title is linked, and titles missing from the text are skipped.
     * LinkMovementMethod lets the link spans receive taps, and the transparent highlight stops a
     * tint from flashing on press.
     */
    fun setAgreementText(textView: TextView, fullText: String): Unit {
        val links = listOf(
            AgreementLink(getString(R.string.agreement_user), userAgreementUrl),
            AgreementLink(getString(R.string.agreement_privacy), privacyPolicyUrl),
            AgreementLink(getString(R.string.protection_policy), protectionPolicyUrl)
        )

        val spannable = SpannableString(fullText)
        val color = ContextCompat.getColor(requireContext(), R.color.c_gradient_start)
        links.forEach { link ->
            val start = fullText.indexOf(link.title)
            if (start >= 0) {
                val end = start + link.title.length
                spannable.setSpan(LegalLinkSpan(this@PhoneLoginFragment, link, color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        textView.text = spannable
        textView.highlightColor = android.graphics.Color.TRANSPARENT
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    fun showNotSupportedToast(): Unit {
        ToastUtils.showShort(getString(R.string.third_login_not_supported))
    }

    override fun getRootView(): View {
        return binding.root
    }

    /**
     * Agreement text and the helper are set up before the coroutine loads agreement URLs and then
     * login methods. switchToSmsLogin builds the first form from the default uiConfig, so the
     * loaded values take effect only through later refreshes.
     */
    override fun onInitView(): Unit {
        super.onInitView()

        requireContext()
        fusionAuthHelper = FusionAuthHelper()
        updateAgreementLinks()
        viewLifecycleOwner.lifecycleScope.launch {
            loadAgreementUrls()
            loadLoginMethods()
        }
        // Runs in the view's lifecycle scope, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { PhoneLoginObserverCoroutine(this@PhoneLoginFragment) }
        updateLoginMethodIcons()
        switchToSmsLogin(requestFocus = false)

        // The listener pads the scroll view by the keyboard height and passes the insets on
        // unconsumed. requestApplyInsets triggers the first pass straight away.
        binding.root.let { rootView ->
            bottomPadding = binding.nestedScrollView.paddingBottom
            // Keep the form above the soft keyboard
            ViewCompat.setOnApplyWindowInsetsListener(rootView) { _, insets ->
                keyboardOffset = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                binding.nestedScrollView.updatePadding(bottom = bottomPadding + keyboardOffset)
                insets
            }
            ViewCompat.requestApplyInsets(rootView)
        }

        // The code field uses a number keypad.
        binding.editText3.apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            filters = arrayOf(InputFilter.LengthFilter(6))
        }
        // The password field is masked and limited to 32 characters. updatePasswordVisibilityIcon
        // then matches the eye icon to passwordVisible.
        binding.editText1.apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            filters = arrayOf(InputFilter.LengthFilter(32))
        }
        updatePasswordVisibilityIcon()

        binding.editText2.addTextChangedListener(PhoneLoginTextWatcher(this))
        binding.editText3.addTextChangedListener(FragmentTextWatcher(this, 0))
        binding.editText1.addTextChangedListener(InputTextWatcher(this, 0))

        binding.textView15.setOnClickListener(LoginNavClickListener(this, 1))
        binding.textView6.setOnClickListener(LoginOptionClickListener(this, 0))

        binding.imageView1.setOnClickListener(LoginRetryClickListener(this, 1))
        binding.textView2.setOnClickListener(ResetPasswordClickListener(this, 1))
        binding.textView1.setOnClickListener(PhoneLoginClickListener(this, 2))
        binding.textView3.setOnClickListener(LoginSubmitClickListener(this, 2))
        binding.textView4.setOnClickListener(LoginOptionClickListener(this, 2))
        binding.imageView5.setOnClickListener(LoginNavClickListener(this, 2))
        binding.textView12.setOnClickListener(LoginMenuClickListener(this, 2))
        binding.textView5.setOnClickListener(LoginRetryClickListener(this, 2))
        binding.textView13.setOnClickListener(PhoneLoginClickListener(this, 3))
        binding.imageView6.setOnClickListener(LoginMenuClickListener(this, 3))
        binding.textView10.setOnClickListener(LoginRetryClickListener(this, 3))
        binding.textView11.setOnClickListener(ResetPasswordClickListener(this, 2))
        binding.textView16.setOnClickListener(PhoneLoginClickListener(this, 4))
        binding.textView18.setOnClickListener(LoginSubmitClickListener(this, 3))
        binding.textView14.setOnClickListener(LoginOptionClickListener(this, 3))
        binding.textView9.setOnClickListener(LoginNavClickListener(this, 3))
        binding.linearLayout2.setOnClickListener(PhoneLoginClickListener(this, 0))
        binding.linearLayout3.setOnClickListener(LoginSubmitClickListener(this, 0))
        binding.imageView13.setOnClickListener(LoginNavClickListener(this, 0))
        binding.imageView10.setOnClickListener(LoginMenuClickListener(this, 0))
        binding.imageView7.setOnClickListener(LoginRetryClickListener(this, 0))
        binding.imageView11.setOnClickListener(ResetPasswordClickListener(this, 0))
        binding.imageView8.setOnClickListener(PhoneLoginClickListener(this, 1))
        binding.imageView12.setOnClickListener(LoginSubmitClickListener(this, 1))
        binding.imageView4.setOnClickListener(LoginOptionClickListener(this, 1))
        binding.imageView9.setOnClickListener(LoginMenuClickListener(this, 1))

        // A PhoneRegisterSent event returns the screen to the code form without moving focus.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.event.collect { event ->
                if (event is PhoneLoginViewModel.Event.PhoneRegisterSent) {
                    switchToSmsLogin(requestFocus = false)
                }
            }
        }

        // Collected on the view's lifecycle, and only while at least STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loading
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLatest { loading ->
                    if (loading?.isLoading == true) {
                        showLoading(false)
                    } else {
                        dismissLoading()
                    }
                }
        }
    }

    /**
     * Refreshes both agreement texts. textView8 follows the current mode, matching what the mode
     * switches set.
     */
    fun updateAgreementLinks(): Unit {
        setAgreementText(binding.textView7, getString(R.string.agreement_check_text))
        val fullText = if (passwordLoginSelected) {
            getString(R.string.agreement_text_password)
        } else {
            getString(R.string.agreement_text_phone)
        }
        setAgreementText(binding.textView8, fullText)
    }

    /**
     * Removes the overlay and the insets listener while binding is still reachable. It also
     * releases the helper's business object and drops the helper itself, so none of them outlives
     * the view.
     */
    override fun onDestroyView(): Unit {
        viewDestroyCount++
        removeCaptchaOverlay()
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, null)
        fusionAuthHelper?.apply {
            destroyCount++
            business?.destory()
            business = null
        }
        fusionAuthHelper = null
        super.onDestroyView()
    }


    /**
     * A title to look for within agreement text, paired with the URL given to that title's link
     * span.
     */
    data class AgreementLink(
        val title: String,
        val url: String
    )

    /**
     * Switches for each login method, read by the visibility and mode-switch logic. Each flag
     * shows or hides its own controls.
     */
    data class LoginMethodUiConfig(
        val fusionOneClickEnabled: Boolean,
        val phoneCodeEnabled: Boolean,
        val phoneDomesticEnabled: Boolean,
        val phoneInternationalEnabled: Boolean,
        val emailCodeEnabled: Boolean,
        val passwordEnabled: Boolean,
        val wechatEnabled: Boolean,
        val qqEnabled: Boolean,
        val weiboEnabled: Boolean,
        val appleEnabled: Boolean
    )

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
