/*
 * Runs the customer-service chat screen: it inflates the view, wires clicks and text input to an
 * activity-scoped view model, and redraws the screen from the view model's state whenever that
 * state is collected while the view is at least STARTED. render sets visibility, the
 * quick-question buttons, the status footer and the input controls. updateInputControls also runs
 * from the text watcher, so the send buttons follow typing between emissions. Voice recording
 * keeps a MediaRecorder, a cache file and a timer job in fields; stopRecording releases them and
 * runs from onStop and onDestroyView. Form attachment picks are stored under the field key set
 * just before the picker is launched.
 */
package com.fenlator.customer.service.v3

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import app.ui.listener.MultiClickListener
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlator.R
import com.fenlator.databinding.FragmentCustomerServiceConversationV3Binding
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import config.LanguageManager

class CustomerServiceConversationV3Fragment : Fragment() {
    /**
     * Null outside onCreateView..onDestroyView. The binding getter throws there, so callbacks that
     * may fire late check _binding first, as scrollToLatestIfBound and stopRecording do.
     */
    private var _binding: FragmentCustomerServiceConversationV3Binding? = null
    private val binding: FragmentCustomerServiceConversationV3Binding
        get() = _binding!!
    /**
     * Activity-scoped, so the state outlives this fragment's views and instances and is shared
     * with other fragments of the same activity.
     */
    internal val viewModel: CustomerServiceV3ViewModel by activityViewModels()
    /**
     * Created once per fragment instance and reused across view recreations. onDestroyView
     * detaches it from the old list.
     */
    private val messageAdapter = MessageAdapter(
        onAiFeedback = { messageNo, feedbackType -> viewModel.submitAiFeedback(messageNo, feedbackType) },
        onRecall = ::confirmRecall,
    )
    /**
     * Picked image URIs per form field key, read by readFormValue for ATTACHMENT fields. An entry
     * stays until a new pick for the same key overwrites it.
     */
    internal val formAttachmentUris = LinkedHashMap<String, List<Uri>>()
    /**
     * Buttons per form field key. The attachment picker's callback relabels the one under the
     * picked key; with no button under that key, only the URIs are stored.
     */
    internal val formAttachmentButtons = LinkedHashMap<String, Button>()
    /**
     * Each picked image goes to sendImages as its own one-element list, so picking three images
     * makes three separate calls.
     */
    private val imagePicker = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        uris.forEach { viewModel.sendImages(listOf(it)) }
    }
    /**
     * A cancelled pick yields null and sends nothing. The video limit comes from the bootstrap
     * capabilities, or 30 seconds when the bootstrap or the value is missing.
     */
    private val videoPicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { viewModel.sendVideo(it, viewModel.state.value.bootstrap?.capabilities?.maxVideoSeconds ?: 30) }
    }
    private val formAttachmentPicker = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        val key = pendingFormAttachmentKey ?: return@registerForActivityResult
        // At most nine images are kept: picking twelve stores the first nine and labels the button
        // with 9. A cancelled pick stores an empty list, which readFormValue treats as no value.
        val selected = uris.take(9)
        formAttachmentUris[key] = selected
        formAttachmentButtons[key]?.text = getString(R.string.customer_service_form_attachment_selected, selected.size)
    }
    /**
     * Recording starts only when the permission is granted; a denial does nothing.
     */
    private val microphonePermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) startRecording()
    }
    /**
     * Non-null exactly while recording. setVoiceMode, togglePanel and startRecording refuse to act
     * while it is set, and a second record-button press stops it.
     */
    private var mediaRecorder: MediaRecorder? = null
    private var recordingFile: File? = null
    /**
     * Wall-clock start of the recording. It drives the elapsed-seconds label and the duration sent
     * with the audio.
     */
    private var recordingStartedAt = 0L
    private var recordingTimer: Job? = null
    /**
     * True while the text field is hidden and the record button shown instead. updateInputControls
     * turns it off when audio becomes unavailable.
     */
    private var voiceMode = false
    /**
     * Size of the list handed to the adapter by the previous render. It is compared with the next
     * list to detect new messages.
     */
    private var renderedMessageCount = 0
    /**
     * Set when a render sees the list grow. It is cleared only when scrollToBottomAfterRender acts
     * on it, so growth survives skipped submitList callbacks.
     */
    private var listGrew = false
    private var pendingFormAttachmentKey: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container here; the fragment manager adds the returned root itself.
        _binding = FragmentCustomerServiceConversationV3Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Discards any recording in progress so the recorder is released and its file deleted
        // before the view goes away.
        stopRecording(save = false)
        // The adapter outlives the view. Detaching it stops it from keeping a reference to the
        // destroyed list.
        binding.messageList.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // stackFromEnd keeps a short conversation anchored at the bottom, next to the input row.
        binding.messageList.layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        binding.messageList.adapter = messageAdapter
        // The view ids don't match their roles. The title toggles voice mode, the date inspects
        // the session, the reply-time text calls open(), and both replyText and fourthButton
        // request a human agent.
        binding.titleText.setOnClickListener { toggleVoiceMode() }
        binding.dateText.setOnClickListener { viewModel.inspectCurrentSession() }
        binding.replyTimeText.setOnClickListener { viewModel.open() }
        binding.replyText.setOnClickListener { viewModel.transferAgent() }
        binding.fourthButton.setOnClickListener { viewModel.transferAgent() }
        // Returning to the AI is allowed only from WAITING_USER or QUEUED. render shows this text
        // only in those states; the check repeats it in case the state changed after the view was
        // drawn.
        binding.footerStatusText.setOnClickListener {
            val status = viewModel.state.value.conversation?.status
            if (status == "WAITING_USER" || status == "QUEUED") {
                viewModel.returnToAi()
            }
        }
        // Forces a fresh conversation instead of reloading the latest one. render shows this view
        // only while a conversation exists and is not CLOSED.
        binding.nameText.setOnClickListener {
            viewModel.loadLatestOrNewConversation(forceNew = true)
        }
        binding.noticeText.setOnClickListener { showRatingDialog() }
        binding.replyLayout.setOnClickListener { launchImagePicker() }
        binding.attachButton.setOnClickListener { toggleVoiceMode() }
        binding.cancelButton.setOnClickListener { onRecordButtonClick() }
        binding.backButton.setOnClickListener { toggleEmojiPanelFromBinding() }
        binding.sendButton.setOnClickListener { toggleMorePanelFromBinding() }
        binding.attachLayout.setOnClickListener { launchVideoPicker() }
        binding.optionLayout.setOnClickListener { openSelectedFlowForm() }
        binding.messageLayout.setOnClickListener(FragmentRetryClickListener(this, 0))
        binding.warningText.setOnClickListener(MultiClickListener(2, this))
        // Emoji key width is 44dp in pixels; at density 2.0 that is 88 px. Each key fills the
        // row's height.
        val keyHeight = (44 * resources.displayMetrics.density).toInt()
        // One clickable TextView per emoji string in the resource array, inserted at the cursor on
        // click. The cast requires the tab scroll's first child to be a LinearLayout.
        resources.getStringArray(R.array.customer_service_emoji_tabs).forEach { emoji ->
            val key = TextView(requireContext()).apply {
                text = emoji
                gravity = Gravity.CENTER
                textSize = 22f
                isClickable = true
                isFocusable = true
                contentDescription = emoji
                setOnClickListener { insertTextAtCursor(emoji) }
            }
            (binding.tabScroll.getChildAt(0) as LinearLayout).addView(key, LinearLayout.LayoutParams(keyHeight, LinearLayout.LayoutParams.MATCH_PARENT))
        }
        binding.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Re-checks the controls against the latest state on every edit, so the confirm button
            // appears as soon as the text is non-blank, without waiting for a new state.
            override fun afterTextChanged(s: Editable?) {
                updateInputControls(viewModel.state.value)
            }
        })
        binding.inputEdit.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Focusing the text field closes the emoji and more panels, so a panel and the
                // keyboard are not shown together.
                hidePanels()
            }
        }
        binding.confirmButton.setOnClickListener { sendTypedText() }

        // requireArguments throws when the fragment was created without a bundle. The screen must
        // be opened with its arguments set.
        val arguments = requireArguments()
        // A missing entry scene becomes an empty string; sourcePage and conversationNo stay
        // nullable.
        val entryScene = arguments.getString(ARG_ENTRY_SCENE).orEmpty()
        val sourcePage = arguments.getString(ARG_SOURCE_PAGE)
        val conversationNo = arguments.getString(ARG_CONVERSATION_NO)
        // Only business values that are present are passed on. If only error_code is in the
        // bundle, the map holds the single entry "errorCode".
        val params = mapOf(
            "businessType" to arguments.getString(ARG_BUSINESS_TYPE),
            "businessId" to arguments.getString(ARG_BUSINESS_ID),
            "errorCode" to arguments.getString(ARG_ERROR_CODE),
        ).filterValues { it != null }
        // The filtered map is copied into a LinkedHashMap with nullable values, keeping the key
        // order: businessType, businessId, errorCode.
        viewModel.setEntryParams(entryScene, sourcePage, conversationNo, LinkedHashMap<String, Any?>(params))

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted when it
            // returns, so render never runs against a stopped or destroyed view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect(::render)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Posted so it runs after the list has laid out. It then marks the last visible message
        // read, if the view still exists and is resumed.
        binding.messageList.post { scrollToLatestWhenResumed() }
    }

    override fun onStart() {
        super.onStart()
        // The view model is told about foreground and background around each start and stop of
        // this fragment.
        viewModel.onForeground()
    }

    override fun onStop() {
        // Leaving the screen discards a recording in progress instead of sending it.
        stopRecording(save = false)
        viewModel.onBackground()
        super.onStop()
    }

    private fun render(state: CustomerServiceV3UiState) {
        // Notifications for this conversation are cleared only while the screen is resumed, so a
        // state arriving while paused leaves them in place.
        if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            CustomerServiceNotificationCoordinator.clearForConversation(state.conversation?.conversationNo)
        }
        // inputLayout is shown only while loading.
        binding.inputLayout.isVisible = state.isLoading
        // The retry panel needs all three: loading finished, no bootstrap, and an error code. Its
        // label asks to log in for CS_AUTH_REQUIRED and to reconnect for any other error.
        binding.tabLayout.isVisible = !state.isLoading && state.bootstrap == null && state.errorCode != null
        binding.tabText.text = getString(
            if (state.errorCode == "CS_AUTH_REQUIRED") {
                R.string.customer_service_login
            } else {
                R.string.customer_service_reconnect
            },
        )
        // The empty-conversation content shows only after loading, with no messages and no error.
        binding.contentScroll.isVisible = !state.isLoading && state.messages.isEmpty() && state.errorCode == null
        binding.messageList.isVisible = state.messages.isNotEmpty()
        // A larger, non-empty list counts as new messages. Going from 10 rendered to 12 sets this;
        // an equal or smaller list does not.
        val conversationExtended = state.messages.size > renderedMessageCount && state.messages.isNotEmpty()
        // The adapter runs only the last hand-over's callback when lists follow each other, so the
        // growth is kept until a callback acts on it.
        listGrew = listGrew || conversationExtended
        // Recall is offered only when the capability is explicitly true; a missing bootstrap
        // disables it.
        val recallEnabled = state.bootstrap?.capabilities?.canRecallMessage == true
        messageAdapter.recallEnabled = recallEnabled
        messageAdapter.updatePeerReceipts(
            delivered = state.peerDeliveredUpToSequence,
            read = state.peerReadUpToSequence,
        )
        // The callback runs after the adapter commits the list. It reads listGrew when it runs,
        // not when submitted, so growth from any earlier render is still seen.
        messageAdapter.submitList(state.messages) {
            scrollToBottomAfterRender(listGrew, state)
        }
        // Updated at submit time, not in the callback, so the next render compares against the
        // list just handed over.
        renderedMessageCount = state.messages.size
        val quickQuestions = state.bootstrap?.quickQuestions.orEmpty()
        // The button order is deliberate: question 0 goes to firstButton, question 1 to
        // thirdButton, question 2 to secondButton. Questions past the third are not shown, and
        // buttons without a question are hidden.
        val buttons = listOf(binding.firstButton, binding.thirdButton, binding.secondButton)
        buttons.forEachIndexed { index, button ->
            val question = quickQuestions.getOrNull(index)
            button.isVisible = question != null
            question?.let {
                // The category is trimmed and upper-cased before matching, so " account_verify "
                // is treated as ACCOUNT_VERIFY. Other categories take the fallback of their button
                // position.
                val fallback = when (it.categoryCode.trim().uppercase()) {
                    "ACCOUNT_LOGIN" -> R.string.customer_service_default_account_login to R.string.customer_service_default_account_login_message
                    "ACCOUNT_RECOVERY" -> R.string.customer_service_default_account_recovery to R.string.customer_service_default_account_recovery_message
                    "ACCOUNT_VERIFY" -> R.string.customer_service_default_account_verify to R.string.customer_service_default_account_verify_message
                    else -> when (index) {
                        0 -> R.string.customer_service_default_account_login to R.string.customer_service_default_account_login_message
                        1 -> R.string.customer_service_default_account_recovery to R.string.customer_service_default_account_recovery_message
                        2 -> R.string.customer_service_default_account_verify to R.string.customer_service_default_account_verify_message
                        else -> null
                    }
                }
                // With a fallback, the title comes from LanguageManager's resources rather than
                // the server title. The server title is used only when there is no fallback.
                val title = fallback?.let { pair ->
                    LanguageManager.resourcesOf(requireContext()).getString(pair.first)
                } ?: it.title
                button.text = title
                // The click uses the state captured in this render. Each render replaces the
                // listener, so the bootstrap searched is always the latest one drawn.
                button.setOnClickListener { _ ->
                    if (fallback == null) {
                        viewModel.sendText(it.title, it)
                        return@setOnClickListener
                    }
                    // The fallback's message resource selects the auto flow. If the bootstrap has
                    // no flow with that code, the question's server title is sent as text instead.
                    val flowCode = when (fallback.second) {
                        R.string.customer_service_default_account_login_message -> CustomerServiceAutoFlowCodes.FIND_ACCOUNT
                        R.string.customer_service_default_account_recovery_message -> CustomerServiceAutoFlowCodes.PAYMENT_PHONE_CHANGE
                        R.string.customer_service_default_account_verify_message -> CustomerServiceAutoFlowCodes.ACCOUNT_VERIFY
                        else -> null
                    }
                    val flow = flowCode?.let { code ->
                        state.bootstrap?.autoFlows?.firstOrNull { auto -> auto.flowCode == code }
                    }
                    if (flow == null) {
                        viewModel.sendText(it.title, it)
                    } else {
                        viewModel.startAutoFlow(flow)
                    }
                }
            }
        }

        // With no conversation yet the screen shows the AI labels. WAITING_USER shares the
        // agent-serving labels.
        val status = state.conversation?.status ?: "AI_SERVING"
        val (footerText, replyStatus) = when (status) {
            "QUEUED" -> R.string.customer_service_queued_time to R.string.customer_service_queued
            "AGENT_SERVING", "WAITING_USER" -> R.string.customer_service_agent_time to R.string.customer_service_agent_serving
            "CLOSED" -> R.string.customer_service_closed_time to R.string.customer_service_closed
            else -> R.string.customer_service_ai_time to R.string.customer_service_ai_serving
        }
        binding.footerTimeText.setText(footerText)
        binding.footerText.setText(replyStatus)
        binding.timeText.setText(replyStatus)
        // The return-to-AI text, new-conversation text and rating notice each need a conversation
        // and depend only on its status. Once CLOSED, only the rating notice remains.
        binding.footerStatusText.isVisible = state.conversation != null && (status == "WAITING_USER" || status == "QUEUED")
        binding.nameText.isVisible = state.conversation != null && status != "CLOSED"
        binding.noticeText.isVisible = state.conversation != null && status == "CLOSED"
        // The label switches to the rated text once a rating exists. It reads the view model's
        // current value rather than the rendered state.
        binding.noticeText.text = getString(
            if (viewModel.state.value.rating == null) R.string.customer_service_rate else R.string.customer_service_rated,
        )

        val identityType = state.bootstrap?.identity?.type
        // Eligibility is decided by CustomerServiceRecovery from identity type, conversation and
        // recovery options. The entry is also disabled and dimmed to 45% while loading or sending.
        val recoveryAvailable = CustomerServiceRecovery.isRecoveryEligible(
            identityType = identityType,
            conversation = state.conversation,
            options = state.bootstrap?.selfRecovery,
        )
        binding.bottomLayout.isVisible = recoveryAvailable
        binding.warningText.isEnabled = recoveryAvailable && !state.isLoading && !state.isSending
        binding.warningText.alpha = if (binding.warningText.isEnabled) 1f else 0.45f
        updateInputControls(state)
    }

    // Reads the current value of a form field from its input view; null when nothing usable was entered.
    private fun readFormValue(
        field: CustomerServiceFormField,
        input: Any?,
        orders: List<CustomerServiceOrderOption>,
    ): Any? = when (field.type) {
        "TEXT", "DATE" -> (input as? EditText)?.text?.toString()?.trim()
        "SINGLE_SELECT" -> (input as? Spinner)?.selectedItemPosition
            ?.takeIf { it > 0 }
            ?.let { position -> field.options.getOrNull(position - 1) }
        "MULTI_SELECT" -> (input as? LinearLayout)?.let { group ->
            (0 until group.childCount).mapNotNull { index ->
                (group.getChildAt(index) as? CheckBox)?.takeIf { it.isChecked }?.text?.toString()
            }
        }
        "ORDER_SELECT" -> (input as? Spinner)?.selectedItemPosition
            ?.takeIf { it > 0 }
            ?.let { position -> orders.getOrNull(position - 1)?.orderId }
        "ATTACHMENT" -> formAttachmentUris[field.key]?.takeIf { it.isNotEmpty() }
        else -> null
    }

    /**
     * Closes both bottom panels. It is called before pickers, forms and mode switches, so at most
     * one panel is open at a time.
     */
    internal fun hidePanels() {
        binding.emojiPanel.isVisible = false
        binding.morePanel.isVisible = false
    }

    private fun openSelectedFlowForm() {
        // Ignored while loading, since the flows come from a bootstrap that may not be ready.
        if (viewModel.state.value.isLoading) {
            return
        }
        hidePanels()
        val flows = viewModel.state.value.bootstrap?.autoFlows.orEmpty()
        // PAYMENT_PHONE_CHANGE takes priority over ACCOUNT_VERIFY. With neither flow in the
        // bootstrap, only a toast is shown.
        val paymentFlow = flows.firstOrNull { it.flowCode == CustomerServiceAutoFlowCodes.PAYMENT_PHONE_CHANGE }
        if (paymentFlow != null) {
            viewModel.startAutoFlow(paymentFlow)
            return
        }
        val verifyFlow = flows.firstOrNull { it.flowCode == CustomerServiceAutoFlowCodes.ACCOUNT_VERIFY }
        if (verifyFlow != null) {
            viewModel.startAutoFlow(verifyFlow)
        } else {
            Toast.makeText(requireContext(), R.string.customer_service_flow_unavailable_message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun confirmRecall(messageNo: String) {
        // A recall is sent only after the user confirms; cancelling does nothing.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.customer_service_recall_action)
            .setMessage(R.string.customer_service_recall_confirm)
            .setNegativeButton(R.string.customer_service_cancel, null)
            .setPositiveButton(R.string.customer_service_submit) { _, _ ->
                viewModel.recallMessage(messageNo)
            }
            .show()
    }

    internal fun hideKeyboard() {
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(binding.inputEdit.windowToken, 0)
    }

    /**
     * Guard for callbacks posted to the list, which may run after the view was destroyed.
     */
    private fun scrollToLatestIfBound() {
        if (_binding != null) scrollToLatestMessage()
    }

    /**
     * This does not move the list. It reports the sequence of the last visible message as read.
     * With nothing visible, the position is NO_POSITION (-1), getOrNull returns null and nothing
     * is marked.
     */
    private fun scrollToLatestMessage() {
        val layoutManager = binding.messageList.layoutManager as? LinearLayoutManager ?: return
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        val sequence = messageAdapter.currentList.getOrNull(lastVisible)?.sequence
        sequence?.let(viewModel::markRead)
    }

    private fun scrollToLatestWhenResumed() {
        if (_binding != null && viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            scrollToLatestMessage()
        }
    }

    /**
     * Acts only when growth is pending, and clears it only here, after scrolling. Growth implies a
     * non-empty list, so lastIndex is at least 0.
     */
    private fun scrollToBottomAfterRender(isNewMessage: Boolean, state: CustomerServiceV3UiState) {
        if (_binding == null || !isNewMessage) return
        listGrew = false
        binding.messageList.scrollToPosition(state.messages.lastIndex)
        // Marking read waits for a post, after the scroll has laid out, and happens only while
        // resumed, so messages arriving in the background stay unread.
        if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            binding.messageList.post { scrollToLatestIfBound() }
        }
    }

    /**
     * Blank input is ignored and left in place. Non-blank text is sent untrimmed, then cleared,
     * which fires the text watcher and hides the confirm button.
     */
    internal fun sendTypedText() {
        val text = binding.inputEdit.text?.toString().orEmpty()
        if (text.isNotBlank()) {
            viewModel.sendText(text, null)
            binding.inputEdit.text?.clear()
        }
    }

    internal fun toggleVoiceMode() = setVoiceMode(!voiceMode, focusInput = true)

    private fun setVoiceMode(enabled: Boolean, focusInput: Boolean) {
        // Mode changes are ignored while recording, so the record button stays reachable to stop
        // it.
        if (mediaRecorder != null) return
        voiceMode = enabled
        hidePanels()
        binding.inputEdit.isVisible = !enabled
        binding.cancelButton.isVisible = enabled
        binding.attachButton.setImageResource(
            if (enabled) R.drawable.customer_service_keyboard else R.drawable.customer_service_audio,
        )
        binding.attachButton.contentDescription = getString(
            if (enabled) R.string.customer_service_keyboard_toggle else R.string.customer_service_voice_toggle,
        )
        // Entering voice mode drops focus and the keyboard. Leaving it with focusInput refocuses
        // the field and opens the keyboard in a post, after the field is visible again.
        if (enabled) {
            binding.inputEdit.clearFocus()
            hideKeyboard()
        } else if (focusInput) {
            binding.inputEdit.requestFocus()
            binding.inputEdit.post { showKeyboard() }
        }
    }

    private fun updateInputControls(state: CustomerServiceV3UiState) {
        val ended = state.conversation?.status == "CLOSED"
        // blocked covers loading, sending and a closed conversation. The form and text entries
        // ignore it for visibility but are disabled and dimmed while loading or sending.
        val blocked = state.isLoading || state.isSending || ended
        val hasText = !binding.inputEdit.text.isNullOrBlank()
        val capabilities = state.bootstrap?.capabilities
        val canImage = !blocked && capabilities?.canUploadImage == true
        val canAudio = !blocked && capabilities?.canUploadAudio == true
        val canVideo = !blocked && capabilities?.canUploadVideo == true
        val canForm = !ended && capabilities?.canUseOrderCard == true
        // Example: AGENT_SERVING, sending, image upload allowed, empty input. canImage is false
        // but canText is true, so hasAction holds; sendButton is visible but disabled and the
        // image entry is dimmed to 0.45.
        val canText = !ended && state.conversation != null
        val hasAction = canImage || canVideo || canForm || canText

        // When audio becomes unavailable in voice mode, text mode is forced directly, bypassing
        // setVoiceMode's recording guard and keyboard handling.
        if (!canAudio && voiceMode) {
            voiceMode = false
            binding.inputEdit.isVisible = true
            binding.cancelButton.isVisible = false
            binding.attachButton.setImageResource(R.drawable.customer_service_audio)
        }

        // Exactly one of confirm or the more-panel button can show: confirm when there is text,
        // the panel button only when some action is available.
        binding.confirmButton.isVisible = hasText
        binding.sendButton.isVisible = !hasText && hasAction
        binding.confirmButton.isEnabled = !blocked && hasText
        binding.sendButton.isEnabled = !blocked
        binding.backButton.isEnabled = !blocked
        binding.attachButton.isVisible = capabilities?.canUploadAudio == true && !ended
        binding.attachButton.isEnabled = canAudio
        binding.cancelButton.isEnabled = canAudio
        binding.replyLayout.isEnabled = canImage
        binding.replyLayout.alpha = if (canImage) 1f else 0.45f
        binding.attachLayout.isEnabled = canVideo
        binding.attachLayout.alpha = if (canVideo) 1f else 0.45f
        binding.optionLayout.isVisible = canForm
        binding.optionLayout.alpha = if (!blocked) 1f else 0.45f
        binding.messageLayout.isVisible = canText
        binding.messageLayout.alpha = if (!blocked) 1f else 0.45f
        binding.optionLayout.isEnabled = !state.isLoading && !state.isSending
        binding.messageLayout.isEnabled = !state.isLoading && !state.isSending
        binding.inputEdit.isEnabled = !ended && !state.isLoading
        // With no action left, an open more panel is closed.
        if (!hasAction) binding.morePanel.isVisible = false
    }

    private fun onRecordButtonClick() {
        // A second press while recording stops it and sends the recording if it qualifies.
        if (mediaRecorder != null) {
            stopRecording(save = true)
            return
        }
        when {
            // Records at once when the microphone permission is held. Otherwise the system request
            // runs only after the user accepts an explanation dialog.
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED -> startRecording()
            else -> {
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.customer_service_local_auth_title)
                    .setMessage(R.string.customer_service_local_auth_message)
                    .setNegativeButton(R.string.customer_service_cancel, null)
                    .setPositiveButton(R.string.customer_service_auth_action) { _, _ -> launchMicrophonePermission() }
                    .show()
            }
        }
    }

    internal fun launchImagePicker() {
        hidePanels()
        imagePicker.launch("image/*")
    }

    internal fun launchVideoPicker() {
        hidePanels()
        videoPicker.launch("video/*")
    }

    internal fun launchMicrophonePermission() {
        microphonePermission.launch(Manifest.permission.RECORD_AUDIO)
    }

    private fun startRecording() {
        // A second start and a start without a view are ignored. The limit defaults to 60 seconds
        // when the bootstrap gives none.
        if (mediaRecorder != null || _binding == null) return
        val maxSeconds = viewModel.state.value.bootstrap?.capabilities?.maxAudioSeconds ?: 60
        // Recordings go to a subfolder of the cache directory, named by the current millisecond
        // time.
        val directory = File(requireContext().cacheDir, "customer_service_v3").apply { mkdirs() }
        val file = File(directory, "voice-${System.currentTimeMillis()}.m4a")
        // From API 31 the recorder is built with a context; older versions use the deprecated
        // no-argument constructor.
        val recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MediaRecorder(requireContext())
        } else {
            @Suppress("DEPRECATION")
            MediaRecorder()
        }
        val started = runCatching {
            // MediaRecorder requires this order: source, then output format, then encoder and file
            // settings, then prepare, then start. Any exception in the block leaves started as a
            // failure.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            recorder.setAudioEncodingBitRate(96_000)
            recorder.setAudioSamplingRate(44_100)
            recorder.setOutputFile(file.absolutePath)
            // The limit is given in milliseconds, so 60 seconds becomes 60,000. Reaching it
            // triggers the info listener, which stops and saves.
            recorder.setMaxDuration(maxSeconds * 1_000)
            recorder.setOnInfoListener { _, what, _ ->
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                    stopRecording(save = true)
                }
            }
            recorder.prepare()
            recorder.start()
        }
        if (started.isFailure) {
            // On failure the recorder is released and the partial file deleted, so no recorder is
            // kept and mediaRecorder stays null.
            recorder.release()
            file.delete()
            Toast.makeText(requireContext(), R.string.customer_service_voice_record_failed, Toast.LENGTH_LONG).show()
            return
        }
        mediaRecorder = recorder
        recordingFile = file
        recordingStartedAt = System.currentTimeMillis()
        recordingTimer?.cancel()
        // Any earlier timer is cancelled first. The label refreshes every 250 ms with whole
        // elapsed seconds clamped to 0..maxSeconds. The job runs in the view's scope, so it ends
        // with the view.
        recordingTimer = viewLifecycleOwner.lifecycleScope.launch {
            while (isActive) {
                val seconds = ((System.currentTimeMillis() - recordingStartedAt) / 1_000L)
                    .toInt()
                    .coerceIn(0, maxSeconds)
                binding.cancelButton.text = getString(R.string.customer_service_recording_elapsed, seconds)
                delay(250L)
            }
        }
    }

    internal fun stopRecording(save: Boolean) {
        // Returns at once when not recording, so calls from onStop, onDestroyView and the info
        // listener can overlap harmlessly. The fields are cleared before stopping.
        val recorder = mediaRecorder ?: return
        mediaRecorder = null
        val file = recordingFile
        recordingFile = null
        // Duration is measured before stop. A negative difference from a clock change becomes 0.
        val durationMs = (System.currentTimeMillis() - recordingStartedAt).toInt().coerceAtLeast(0)
        recordingTimer?.cancel()
        recordingTimer = null
        _binding?.cancelButton?.setText(R.string.customer_service_voice_button)
        // MediaRecorder.stop throws when no valid data was captured. That failure is caught and
        // the file discarded; the recorder is released either way.
        val stopFailed = runCatching { recorder.stop() }.isFailure
        recorder.release()
        // Recordings shorter than half a second or without data are discarded.
        if (!save || stopFailed || durationMs < 500L || file == null || file.length() <= 0L) {
            file?.delete()
            if (save && _binding != null) {
                Toast.makeText(requireContext(), R.string.customer_service_voice_empty, Toast.LENGTH_SHORT).show()
            }
        } else {
            val maxAudioSeconds = viewModel.state.value.bootstrap?.capabilities?.maxAudioSeconds ?: 60
            // The duration sent is capped at the limit. 61,200 ms with a 60-second limit is sent
            // as 60,000.
            viewModel.sendAudio(file, durationMs.coerceAtMost(maxAudioSeconds * 1_000))
        }
    }

    fun showKeyboard() {
        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT asks for the keyboard as a non-forced request.
        inputMethodManager.showSoftInput(binding.inputEdit, InputMethodManager.SHOW_IMPLICIT)
    }

    internal fun toggleMorePanelFromBinding() {
        val panel = binding.morePanel
        togglePanel(panel)
    }

    internal fun toggleEmojiPanelFromBinding() {
        val panel = binding.emojiPanel
        togglePanel(panel)
    }

    private fun togglePanel(next: View) {
        // Ignored while recording. Voice mode is left without refocusing the input, so no keyboard
        // opens under the panel.
        if (mediaRecorder != null) return
        if (voiceMode) setVoiceMode(enabled = false, focusInput = false)
        // The target's visibility is read before all panels are hidden. Pressing an open panel's
        // button closes it; pressing the other one swaps panels.
        val nextVisible = !next.isVisible
        hidePanels()
        binding.inputEdit.clearFocus()
        hideKeyboard()
        next.isVisible = nextVisible
    }

    /** Lets the user pick one of their orders, sent as an order card (ChatClickListener). */
    suspend fun showOrderPicker() = coroutineScope { ShowOrderPickerCoroutine(this@CustomerServiceConversationV3Fragment).invoke(this) }

    /** Lets the user pick one of the category's business forms and fill it in (FragmentRetryClickListener). */
    suspend fun showFormPicker() = coroutineScope { ShowFormPickerCoroutine(this@CustomerServiceConversationV3Fragment).invoke(this) }

    /** Opens the date picker of a form's DATE field, at today (DispatchClickListener kind 3); the day chosen is written into [target]. */
    fun showDatePicker(target: EditText) = app.ui.listener.DispatchClickListener(this, 3, target).onClick(target)

    /** Lets the user pick the images of a form's ATTACHMENT field. */
    fun pickFormAttachment(field: CustomerServiceFormField) {
        // The key must be set before launch, since the result callback reads it to know which
        // field the images belong to. A later pick for another field replaces it.
        pendingFormAttachmentKey = field.key
        formAttachmentPicker.launch("image/*")
    }

    /** Checks the form's required fields and submits it; [dialog] closes once it is valid. */
    fun submitFormData(
        form: CustomerServiceFormDefinition,
        inputs: Map<String, View>,
        orders: List<CustomerServiceOrderOption>,
        dialog: AlertDialog,
    ) = FormSubmitClickListener(dialog, this, form, LinkedHashMap<String, Any?>(inputs), orders).onClick(binding.root)

    fun insertTextAtCursor(value: String) {
        // Inserts at the cursor, or at the start of a selection without replacing it. When
        // selectionStart is -1 (no selection), the text goes at the beginning.
        val editable = binding.inputEdit.text ?: return
        val start = binding.inputEdit.selectionStart
        editable.insert(if (start < 0) 0 else start, value)
    }

    private fun showRatingDialog() {
        // Rating is allowed only after the conversation is CLOSED; otherwise only a toast explains
        // why.
        if (viewModel.state.value.conversation?.status != "CLOSED") {
            Toast.makeText(requireContext(), R.string.customer_service_rating_closed_required, Toast.LENGTH_SHORT).show()
            return
        }
        // The dialog starts at the existing score, or 5 when not yet rated.
        var selectedRating = viewModel.state.value.rating?.score ?: 5
        val starButtons = ArrayList<ImageButton>(5)
        // Stars before the selected count are filled. A rating of 3 fills the stars at indices 0,
        // 1 and 2 and empties the last two.
        fun updateStars() {
            starButtons.forEachIndexed { index, button ->
                val active = index < selectedRating
                button.setImageResource(
                    if (active) R.drawable.customer_service_star_filled else R.drawable.customer_service_star_empty,
                )
                button.isSelected = active
            }
        }
        // Stars are 24dp square with 2dp margins on each side, converted with the screen density.
        val starHeight = (24 * resources.displayMetrics.density).toInt()
        val starSpacing = (2 * resources.displayMetrics.density).toInt()
        val stars = LinearLayout(requireContext()).apply {
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            orientation = LinearLayout.HORIZONTAL
            (1..5).forEach { rating ->
                val star = ImageButton(requireContext()).apply {
                    background = null
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    contentDescription = getString(R.string.customer_service_rate_star, rating)
                    isClickable = true
                    isFocusable = true
                    setOnClickListener {
                        selectedRating = rating
                        updateStars()
                    }
                }
                starButtons += star
                addView(
                    star,
                    LinearLayout.LayoutParams(starHeight, starHeight).apply {
                        leftMargin = starSpacing
                        rightMargin = starSpacing
                    },
                )
            }
        }
        // The ConstraintLayout wrapper centres the star row in the dialog's custom view area.
        val root = ConstraintLayout(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            addView(stars, ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            })
        }
        val section = root
        // Submitting sends only the chosen score, with an empty comment and no follow-up visit;
        // cancel sends nothing.
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.customer_service_rate_title)
            .setView(section)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(R.string.customer_service_rate_action) { _, _ ->
                viewModel.submitRating(
                    satisfactionLevel = selectedRating,
                    comment = "",
                    allowFollowUpVisit = false,
                )
            }
            .create()
        dialog.show()
        // Paints the initial filled or empty state once all five stars exist.
        updateStars()
    }

    companion object {
        /** The form field whose attachments the picker's result belongs to (SwitchClickListener). */
        @JvmStatic
        fun setPendingFormAttachmentKey(fragment: CustomerServiceConversationV3Fragment, key: String?) {
            fragment.pendingFormAttachmentKey = key
        }

        /**
         * Companion accessors expose private members to other classes that take this fragment as a
         * parameter.
         */
        @JvmStatic
        fun getFormAttachmentPicker(fragment: CustomerServiceConversationV3Fragment) = fragment.formAttachmentPicker

        @JvmStatic
        fun getFormAttachmentUris(fragment: CustomerServiceConversationV3Fragment) = fragment.formAttachmentUris

        /** What the list posts after a render: the last visible message is marked read, while the view exists. */
        @JvmStatic
        fun runDelayed(fragment: CustomerServiceConversationV3Fragment) = fragment.scrollToLatestIfBound()

        /** The value a form field's input holds (FormSubmitClickListener). */
        @JvmStatic
        fun readFormFieldValue(
            fragment: CustomerServiceConversationV3Fragment,
            field: CustomerServiceFormField,
            input: Any?,
            orders: List<CustomerServiceOrderOption>,
        ) = fragment.readFormValue(field, input, orders)

        /**
         * Bundle keys the screen reads in onViewCreated. Whatever creates the fragment must use
         * the same keys.
         */
        private const val ARG_BUSINESS_TYPE = "business_type"
        private const val ARG_BUSINESS_ID = "business_id"
        private const val ARG_ERROR_CODE = "error_code"
        private const val ARG_ENTRY_SCENE = "entry_scene"
        private const val ARG_SOURCE_PAGE = "source_page"
        private const val ARG_CONVERSATION_NO = "conversation_no"
    }
}
