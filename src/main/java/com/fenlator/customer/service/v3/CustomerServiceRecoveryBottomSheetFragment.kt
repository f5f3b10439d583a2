/*
 * Shows a bottom sheet where a user recovers a customer-service account, either by password or by
 * a code sent over SMS or email. Everything shown comes from the activity-scoped view model's
 * state. onViewCreated wires listeners that call the view model, then collects its state while
 * started and passes each emission to render. render chooses the visible layout, syncs the radio
 * group, runs the resend countdown and detects finished operations using flags saved from the
 * previous emission. updateSubmitState enables submission only when the text fits the method that
 * effectiveMethod resolves, using the same default as render.
 */
package com.fenlator.customer.service.v3

import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.fenlator.R
import com.fenlator.databinding.BottomSheetCustomerServiceRecoveryV3Binding
import com.fenlator.mvc.account.service.UserService
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.util.Date

/**
 * UserService is used only to open login and to refresh the user; all recovery data goes through
 * the view model, so the sheet keeps only view-side bookkeeping.
 */
class CustomerServiceRecoveryBottomSheet : InjectableBottomSheetFragment() {

    companion object {
        const val TAG = "CustomerServiceRecoveryBottomSheet"
    }

    @Inject
    lateinit var userService: UserService

    /**
     * Scoped to the host activity, so recovery state outlives a dismissed sheet and is shared with
     * anything else in that activity using the same view model.
     */
    val viewModel: CustomerServiceV3ViewModel by activityViewModels()
    private var _binding: BottomSheetCustomerServiceRecoveryV3Binding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
     * which is why updateSubmitState and clearInputs read _binding instead.
     */
    private val binding: BottomSheetCustomerServiceRecoveryV3Binding get() = _binding!!
    /**
     * Ticks the resend button each second; it is cancelled on every render and on view
     * destruction, so at most one loop writes the button.
     */
    private var countdownJob: Job? = null

    // Suppresses the checked-change listener while render() updates the selection.
    private var renderingMethod = false
    /**
     * Largest resend deadline seen so far, in elapsedRealtime milliseconds; the code-sent toast
     * fires only for a deadline beyond it.
     */
    private var lastCodeDeadline = 0L
    /**
     * Key of the last recovery result that triggered a user refresh.
     */
    private var refreshedResultKey: String? = null
    /**
     * Set once the auth-required error has dismissed the sheet and opened login, so later
     * emissions carrying the same error do nothing.
     */
    private var authHandled = false
    /**
     * isSubmitting and isSending from the previous render, compared with the current state to
     * catch the moment each operation finishes.
     */
    private var wasSubmitting = false
    private var wasSendingCode = false

    override fun getTheme(): Int = R.style.Theme_Fenlator_BottomSheetDialog_White_AlwaysExpanded

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, R.style.Theme_Fenlator_BottomSheetDialog_White_AlwaysExpanded)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding =
            BottomSheetCustomerServiceRecoveryV3Binding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        countdownJob?.cancel()
        countdownJob = null
        // Inputs are cleared before the binding is dropped, because clearInputs does nothing once
        // _binding is null.
        clearInputs()
        _binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        clearInputs()
        // Clearing the error here keeps it from showing the next time a sheet opens on the same
        // activity-scoped view model.
        viewModel.clearRecoveryError()
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // FLAG_SECURE blocks screenshots and screen recording of the window while a password or
        // code may be on screen.
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Forcing the expanded state shows the whole form instead of stopping at a peek height.
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.let { sheet ->
            BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onStop() {
        // Clearing on stop keeps typed passwords and codes from surviving when the app goes to the
        // background.
        clearInputs()
        super.onStop()
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Turning off state saving and frozen text keeps the password and code out of saved
        // instance state, so recreation does not restore them.
        binding.secondEditText.isSaveEnabled = false
        binding.secondEditText.setFreezesText(false)
        binding.firstEditText.isSaveEnabled = false
        binding.firstEditText.setFreezesText(false)

        binding.fifthButton.setOnClickListener {
            viewModel.clearRecoveryError()
        }
        binding.fourthButton.setOnClickListener { dismissSheet() }
        binding.thirdButton.setOnClickListener {
            dismissSheet()
            userService.openLogin(requireActivity())
        }
        binding.firstButton.setOnClickListener { viewModel.triggerRecovery() }
        binding.secondButton.setOnClickListener { onSubmit() }
        // Both watchers re-validate against the current state on each edit, so the submit button
        // follows the typed text without waiting for a state emission.
        binding.secondEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = updateSubmitState(viewModel.state.value.recovery)
        })
        binding.firstEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = updateSubmitState(viewModel.state.value.recovery)
        })
        // A user tap maps the button to a channel, clears both inputs so text typed for the old
        // method is not submitted under the new one, and records the choice; the result returns
        // through render.
        binding.radioGroup.setOnCheckedChangeListener { _, checkId ->
            if (renderingMethod) return@setOnCheckedChangeListener
            val channel = when (checkId) {
                binding.thirdRadioButton.id -> RecoveryChannel.SMS
                binding.firstRadioButton.id -> RecoveryChannel.EMAIL
                binding.secondRadioButton.id -> RecoveryChannel.PASSWORD
                else -> return@setOnCheckedChangeListener
            }
            clearInputs()
            viewModel.selectRecoveryMethod(channel)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so render never runs while
            // stopped and re-renders the current state on each restart.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { render(it) }
            }
        }
        // Requested after the collector is set up; loading and the capability reach the UI through
        // render.
        viewModel.loadRecoveryCapability()
    }

    /**
     * Runs for each state emission. A CLOSED conversation dismisses the sheet and skips the rest.
     * Otherwise exactly one of four layouts shows: loading takes precedence, then a verification
     * result, then the account prompt, else the no-account view.
     */
    fun render(state: CustomerServiceV3UiState) {
        if (state.conversation?.status == "CLOSED") {
            dismissSheet()
            return
        }
        val recovery = state.recovery
        val capabilityOptions = CustomerServiceRecovery.findMatchingOptions(recovery.capability)
        val accountType = recovery.capability?.accountType
        val maskedAccount = recovery.capability?.accountMasked
        // The prompt needs an enabled capability with a known PHONE or EMAIL account, a non-blank
        // masked value and at least one matching option; a null capability or any other account
        // type falls through to the no-account layout.
        val showAccountPrompt = recovery.capability?.takeIf {
            it.isEnabled && it.isAccountKnown
                    && (it.accountType == "PHONE" || it.accountType == "EMAIL")
                    && !it.accountMasked.isNullOrBlank()
        } != null && capabilityOptions.isNotEmpty()
        val loading = recovery.isLoading
        val hasResult = recovery.verificationResult != null
        binding.thirdLayout.isVisible = loading
        binding.fifthLayout.isVisible = !loading && hasResult
        binding.secondLayout.isVisible = !loading && !hasResult && showAccountPrompt
        binding.sixthLayout.isVisible = !loading && !hasResult && !showAccountPrompt
        if (!showAccountPrompt) {
            // In the no-account layout an error message replaces the default text only when not
            // loading.
            binding.tenthText.setText(if (!loading && recovery.errorCode != null) {
                CustomerServiceRecovery.getErrorMessageRes(recovery.errorCode!!)
            } else {
                R.string.customer_service_recovery_no_account
            })
        }
        if (showAccountPrompt) {
            binding.secondText.setText(
                if (accountType == "PHONE") R.string.customer_service_recovery_phone_message
                else R.string.customer_service_recovery_email_message
            )
            binding.firstText.text = maskedAccount.orEmpty()
            // The chooser hides when only one option exists, yet that option is still checked
            // below, so the default method applies.
            binding.radioGroup.isVisible = capabilityOptions.size > 1
            binding.secondRadioButton.isVisible =
                capabilityOptions.contains(RecoveryChannel.PASSWORD)
            binding.thirdRadioButton.isVisible = capabilityOptions.contains(RecoveryChannel.SMS)
            binding.firstRadioButton.isVisible = capabilityOptions.contains(RecoveryChannel.EMAIL)
            val selectedMethod = recovery.selectedMethod
                ?: CustomerServiceRecovery.findMatchingOptions(recovery.capability)
                    .let {
                        if (it.contains(RecoveryChannel.PASSWORD)) RecoveryChannel.PASSWORD
                        else it.firstOrNull()
                    }
            renderingMethod = true
            binding.radioGroup.check(
                when (selectedMethod) {
                    RecoveryChannel.PASSWORD -> binding.secondRadioButton.id
                    RecoveryChannel.SMS -> binding.thirdRadioButton.id
                    RecoveryChannel.EMAIL -> binding.firstRadioButton.id
                    // With no options, NO_ID clears the group's selection and both input layouts
                    // stay hidden.
                    null -> View.NO_ID
                }
            )
            renderingMethod = false
            val hasAvailablePassword = selectedMethod == RecoveryChannel.PASSWORD
            binding.fourthLayout.isVisible = hasAvailablePassword
            binding.firstLayout.isVisible =
                selectedMethod == RecoveryChannel.SMS || selectedMethod == RecoveryChannel.EMAIL
            binding.fifthText.setText(
                when (selectedMethod) {
                    RecoveryChannel.EMAIL -> R.string.customer_service_recovery_email_password_message
                    else -> R.string.customer_service_recovery_password_message
                }
            )
            binding.sixthText.isVisible = recovery.errorCode != null
            recovery.errorCode?.let { binding.sixthText.setText(CustomerServiceRecovery.getErrorMessageRes(it)) }
            binding.secondButton.setText(
                if (recovery.isSubmitting) R.string.customer_service_recovery_verifying
                else R.string.customer_service_recovery
            )
            // The old countdown is cancelled on every render, even for PASSWORD, so a stale loop
            // never rewrites the button.
            countdownJob?.cancel()
            countdownJob = null
            if (selectedMethod != null && selectedMethod != RecoveryChannel.PASSWORD) {
                // A missing deadline counts as 0, which is already past, so the button shows
                // resend and is enabled at once unless submitting.
                val retryAt = recovery.retryAtByMethod[selectedMethod] ?: 0L
                if (recovery.isSending) {
                    binding.firstButton.setText(R.string.customer_service_recovery_sending)
                    binding.firstButton.isEnabled = false
                } else if (updateCountdown(retryAt, state)) {
                    countdownJob = viewLifecycleOwner.lifecycleScope.launch {
                        do {
                            delay(1000L)
                        } while (updateCountdown(retryAt, state))
                    }
                }
            }
            updateSubmitState(recovery)
        }
        // memberIdentity 2 and 3 get their own labels; any other value shows the default label.
        recovery.verificationResult?.let { result ->
            binding.eighthText.text = result.accountMasked.orEmpty()
            binding.seventhText.text = getString(
                R.string.customer_service_recovery_success_member,
                getString(
                    when (result.memberIdentity) {
                        2 -> R.string.customer_service_identity_permanent
                        3 -> R.string.customer_service_identity_svip
                        else -> R.string.customer_service_identity_vip
                    }
                )
            )
            binding.eleventhText.text = getString(
                R.string.customer_service_recovery_success_vip_expire,
                formatDate(result.validTime)
            )
            binding.ninthText.text = getString(
                R.string.customer_service_recovery_success_svip_expire,
                formatDate(result.svipValidTime)
            )
            binding.fourthText.isVisible = !result.balanceApplied
            // Refresh the user once per recovery result.
            (result.attemptNo ?: result.syncedAt?.toString())?.let { resultKey ->
                if (resultKey != refreshedResultKey) {
                    // The key is attemptNo, else syncedAt as text; if both are null no refresh
                    // happens. Storing the key first means repeated emissions of one result
                    // refresh the user once.
                    refreshedResultKey = resultKey
                    userService.refreshUser(requireActivity())
                }
            }
        }
        // Inputs clear on the render where submitting flips from true to false, whatever the
        // outcome.
        if (wasSubmitting && !recovery.isSubmitting) clearInputs()
        val selected = recovery.selectedMethod
        // With no explicit selection the deadline is 0, which never exceeds lastCodeDeadline, so
        // the toast below cannot fire for a defaulted method.
        val retryDeadline = selected?.let { recovery.retryAtByMethod[it] } ?: 0L
        // The toast needs a send that just finished without error and a deadline beyond any seen
        // before. Example: lastCodeDeadline 0, a send completes with deadline 65000, so it toasts
        // and records 65000; a later render still at 65000 does not toast again.
        if (wasSendingCode && !recovery.isSending && recovery.errorCode == null &&
            retryDeadline > lastCodeDeadline
        ) {
            Toast.makeText(
                requireContext(),
                R.string.customer_service_recovery_code_sent,
                Toast.LENGTH_SHORT
            ).show()
        }
        lastCodeDeadline = maxOf(lastCodeDeadline, retryDeadline)
        wasSubmitting = recovery.isSubmitting
        wasSendingCode = recovery.isSending
        // Dismissal and login happen once per sheet instance, guarded by authHandled.
        if (recovery.errorCode == "CS_AUTH_REQUIRED" && !authHandled) {
            authHandled = true
            dismissSheet()
            userService.openLogin(requireActivity())
        }
    }

    /**
     * Rounds the remaining time up to whole seconds: 1500 ms left gives (1500 + 999) / 1000 = 2, 1
     * ms gives 1, and a past deadline clamps to 0. Returns true while seconds remain, which keeps
     * the render loop ticking.
     */
    fun updateCountdown(retryAt: Long, state: CustomerServiceV3UiState): Boolean {
        val seconds = ((retryAt - SystemClock.elapsedRealtime() + 999L) / 1000L).coerceAtLeast(0L)
        binding.firstButton.text = if (seconds > 0L) {
            getString(R.string.customer_service_recovery_resend_countdown, seconds)
        } else {
            getString(R.string.customer_service_recovery_resend)
        }
        binding.firstButton.isEnabled = seconds == 0L && !state.recovery.isSubmitting
        return seconds > 0L
    }

    /**
     * Resolves the method the same way render does. For PASSWORD, blank or over-128-character text
     * is dropped without a message; code channels pass the raw text, and the 4–8 digit rule is
     * enforced only through the button state set in updateSubmitState.
     */
    fun onSubmit() {
        val selected = effectiveMethod(viewModel.state.value.recovery) ?: return
        if (selected == RecoveryChannel.PASSWORD) {
            binding.secondEditText.text?.toString().orEmpty()
                .takeIf { it.isNotBlank() && it.length <= 128 }
                ?.let(viewModel::submitRecoveryByPassword)
        } else {
            viewModel.submitRecoveryCode(binding.firstEditText.text?.toString().orEmpty())
        }
    }

    /**
     * Returns without effect when no view exists. Example: for SMS, "12345" is valid while "123"
     * or "12a45" is not; even valid input stays disabled while submitting or sending, and a
     * disabled button dims to half alpha.
     */
    fun updateSubmitState(recovery: CustomerServiceRecoveryUiState) {
        val binding = _binding ?: return
        val valid = when (effectiveMethod(recovery)) {
            RecoveryChannel.PASSWORD -> {
                val password = binding.secondEditText.text?.toString().orEmpty()
                password.isNotBlank() && password.length <= 128
            }
            RecoveryChannel.SMS, RecoveryChannel.EMAIL -> {
                binding.firstEditText.text?.toString().orEmpty()
                    .matches(Regex("^\\d{4,8}$"))
            }
            null -> false
        }
        binding.secondButton.isEnabled = valid && !recovery.isSubmitting && !recovery.isSending
        binding.secondButton.alpha = if (binding.secondButton.isEnabled) 1f else 0.5f
    }

    // Same default as render(): the explicit choice, else PASSWORD, else the first matching option.
    private fun effectiveMethod(recovery: CustomerServiceRecoveryUiState): RecoveryChannel? =
        recovery.selectedMethod
            ?: CustomerServiceRecovery.findMatchingOptions(recovery.capability)
                .let {
                    if (it.contains(RecoveryChannel.PASSWORD)) RecoveryChannel.PASSWORD
                    else it.firstOrNull()
                }

    /** Closes the sheet. */
    fun dismissSheet() = dismiss()

    /**
     * Reads _binding, so it can run from onStop, onDismiss and onDestroyView whether or not a view
     * exists.
     */
    fun clearInputs() {
        _binding?.secondEditText?.text?.clear()
        _binding?.firstEditText?.text?.clear()
    }

    /**
     * Null, zero and negative timestamps show the unknown-time text; any other value is read as
     * epoch milliseconds and formatted as a medium date in the default locale.
     */
    fun formatDate(timestamp: Long?): String = if (timestamp == null || timestamp <= 0L) {
        getString(R.string.customer_service_recovery_unknown_time)
    } else {
        DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(timestamp))
    }

}
