package com.fenlator.mvc.account.login.reset

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import android.graphics.Color
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.fenlator.databinding.FragmentResetPasswordBinding
import com.fenlator.widget.SlideCaptchaView
import kotlinx.coroutines.launch
import top.wangchenyan.common.ext.viewBindings

class ResetPasswordFragment : ResetPasswordBaseFragment() {
    /**
     * The account step collects the address; the reset step takes the code and the new password.
     */
    internal enum class ResetStep {
        ACCOUNT,
        RESET_PASSWORD
    }

    /** Where the reset code is sent: a mailbox or a phone number. */
    enum class AccountType {
        EMAIL,
        PHONE
    }

    internal val viewModel: ResetPasswordViewModel by viewModels()
    internal var accountType = AccountType.EMAIL
        set(value) {
            field = value
        }
    internal var resetStep = ResetStep.ACCOUNT
        set(value) {
            field = value
        }
    internal var isSubmitting = false
    /**
     * The account the code was sent to; the reset request uses it, not the input field.
     */
    internal var currentAccount = ""

    val binding by viewBindings<FragmentResetPasswordBinding>()

    /** The slide captcha shown over the activity before a code is sent. */
    var captchaOverlay: FrameLayout? = null

    override fun getContentView(): View = binding.root

    override fun onInitView() {
        super.onInitView()
        showResetStep()
        binding.phoneInput.addTextChangedListener(ResetPasswordButtonWatcher(this))
        binding.codeInput.addTextChangedListener(ResetPasswordValidationWatcher(this))
        binding.passwordInput.addTextChangedListener(ResetPasswordConfirmWatcher(this))
        binding.clearPhoneButton.setOnClickListener { binding.phoneInput.setText("") }
        binding.togglePasswordButton.setOnClickListener {
            val hidden = binding.passwordInput.transformationMethod is PasswordTransformationMethod
            binding.passwordInput.transformationMethod = if (hidden) null else PasswordTransformationMethod.getInstance()
        }
        // On the account step the button asks for a code; on the reset step it sets the password.
        binding.submitButton.setOnClickListener {
            if (resetStep == ResetStep.ACCOUNT) {
                val account = getInput()
                accountType = if (account.contains('@')) AccountType.EMAIL else AccountType.PHONE
                showCaptchaOverlay(account, true)
            } else {
                val code = binding.codeInput.text.toString().trim()
                lifecycleScope.launch { submitResetPasswordCoroutine(code, binding.passwordInput.text.toString()) }
            }
        }
        binding.sendCodeButton.setOnClickListener(com.fenlator.common.guide.DispatchingClickListener(6, this))
        viewLifecycleOwner.lifecycleScope.launch { initObserverCoroutine() }
    }

    /** The account as typed, trimmed. */
    fun getInput(): String = binding.phoneInput.text?.toString()?.trim().orEmpty()

    /** An e-mail address, or a mainland mobile number of 11 digits. */
    fun isValidInput(input: String): Boolean =
        if (input.contains('@')) Patterns.EMAIL_ADDRESS.matcher(input).matches()
        else input.length == 11 && input.all { it.isDigit() }

    fun isUiActive(): Boolean = isAdded && view != null

    /** Shows the views of the current step. */
    fun showResetStep() {
        val onAccountStep = resetStep == ResetStep.ACCOUNT
        binding.accountLayout.isVisible = onAccountStep
        binding.codeLayout.isVisible = onAccountStep
        binding.passwordLayout.isVisible = !onAccountStep
        refreshButtons()
    }

    fun refreshButtons() {
        if (resetStep == ResetStep.ACCOUNT) {
            binding.submitButton.isEnabled = !isSubmitting && isValidInput(getInput())
        } else {
            validateFields()
        }
    }

    /** The reset step can be submitted with a code and a password of at least 6 characters. */
    fun validateFields() {
        binding.submitButton.isEnabled =
            !isSubmitting && binding.codeInput.length() >= 4 && binding.passwordInput.length() >= 6
    }

    /** Back to the login page that opened this one. */
    fun navigateToLogin() {
        activity?.finish()
    }

    /** The slide captcha over the page; once it is solved the code is sent to [account]. */
    fun showCaptchaOverlay(account: String, navigateToResetStep: Boolean) {
        removeCaptchaOverlay()
        val context = requireContext()
        val captcha = SlideCaptchaView(context)
        captcha.setBackgroundColor(Color.WHITE)
        captcha.setImageUrl((1..9).map { "verify_0$it.png" })
        captcha.setOnCaptchaListener(ResetPasswordSendCodeListener(this, {
            lifecycleScope.launch { requestResetCodeCoroutine(account, navigateToResetStep) }
            Unit
        }, captcha))
        val overlay = FrameLayout(context)
        overlay.setBackgroundColor(Color.parseColor("#99000000"))
        // Touches stop at the overlay instead of reaching the form underneath.
        overlay.isClickable = true
        overlay.addView(captcha, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        captchaOverlay = overlay
        requireActivity().addContentView(overlay, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /** Sends a code to the account again, behind the slide captcha. */
    fun sendCode(navigateToResetStep: Boolean) = showCaptchaOverlay(currentAccount, navigateToResetStep)

    fun removeCaptchaOverlay() {
        captchaOverlay?.let { (it.parent as? ViewGroup)?.removeView(it) }
        captchaOverlay = null
    }

    override fun onDestroyView() {
        removeCaptchaOverlay()
        super.onDestroyView()
    }
}
