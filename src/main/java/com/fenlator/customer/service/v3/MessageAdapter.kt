/*
 * Renders a customer-service chat as a RecyclerView list, one bubble per message, with text, image
 * grids, audio and video footers, structured rich blocks, AI feedback buttons and a delivery or
 * read label. The adapter holds the peer's delivered and read sequence marks and the single active
 * MediaPlayer, and passes them to each MessageViewHolder as lambdas and callbacks. A full bind
 * rebuilds a holder's dynamic views from the message. A receipt-only payload refreshes just the
 * status label. Audio is released when the adapter leaves its RecyclerView, and video views are
 * stopped when a holder is recycled.
 */
package com.fenlator.customer.service.v3

import android.media.MediaPlayer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fenlator.R
import com.fenlator.databinding.ItemCustomerMessageTextV3Binding
import java.text.DateFormat
import java.util.Date

/**
 * The adapter is given two callbacks: onAiFeedback receives a message number and either "HELPFUL"
 * or "UNHELPFUL", and onRecall receives the number of a message the user long-pressed to recall.
 */
class MessageAdapter(
    private val onAiFeedback: (String, String) -> Unit,
    private val onRecall: (String) -> Unit,
) : ListAdapter<CustomerServiceMessage, RecyclerView.ViewHolder>(MessageDiffCallback) {

    companion object {
        /**
         * Partial-bind marker. When it is among the payloads, only the receipt label of a row is
         * rebound, and its images and footer views are left as they are.
         */
        const val PAYLOAD_RECEIPT = "receipt"

        /** Plays [url] on [button] (TextButtonBindingFunction, a bound reference to playAudio). */
        fun playAudio2(adapter: MessageAdapter, url: String, button: Button, idleText: String?) = adapter.playAudio(url, button, idleText.orEmpty())
    }

    /** The language asked for in the chat's requests (ServiceV3InfoLambda). */
    val locale: String get() = config.LanguageManager.getInstance(top.wangchenyan.common.CommonApp.a()).contentLanguage

    /** This install's device id (ServiceV3ListLambda). */
    fun getDeviceId(): String? = device.DeviceIdHelper.getDeviceId(top.wangchenyan.common.CommonApp.a())

    /**
     * The highest peer sequence reported as delivered. It only ever rises, through
     * updatePeerReceipts, and any user message at or below it shows as delivered.
     */
    var peerDeliveredUpToSequence: Long = 0L
        private set

    /**
     * The highest peer sequence reported as read. It ranks above the delivered mark when
     * bindReceiptStatus chooses the label.
     */
    var peerReadUpToSequence: Long = 0L
        private set

    /**
     * Holders read this through a lambda each time they bind, so a change applies to rows bound
     * after it. Rows already on screen are not rebound by the change itself.
     */
    var recallEnabled = false

    /**
     * These three fields describe the single current playback: the player, the button it drives
     * and that button's idle label. They are cleared together in stopAudio.
     */
    private var activeAudio: MediaPlayer? = null
    private var activeAudioButton: Button? = null
    private var activeAudioIdleText: String? = null

    init {
        // Stable ids let RecyclerView match rows across updates. They are derived from
        // resolvedMessageNo, the same key that MessageDiffCallback uses for identity.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long = getItem(position).resolvedMessageNo.hashCode().toLong()

    /**
     * Merges new peer marks as maxima, so a stale or lower report cannot move a mark back. For
     * example, with marks 10/8, a call with (7, 9) gives 10/9 and refreshes the rows, and a later
     * call with (5, 5) changes nothing and returns early.
     */
    fun updatePeerReceipts(delivered: Long, read: Long) {
        val newDelivered = maxOf(peerDeliveredUpToSequence, delivered)
        val newRead = maxOf(peerReadUpToSequence, read)
        if (newDelivered == peerDeliveredUpToSequence &&
            newRead == peerReadUpToSequence
        ) return
        peerDeliveredUpToSequence = newDelivered
        peerReadUpToSequence = newRead
        // Every row gets the receipt payload, because a raised mark can change the label of any
        // earlier user message.
        notifyItemRangeChanged(0, itemCount, PAYLOAD_RECEIPT)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCustomerMessageTextV3Binding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        // The sequence and recall lambdas read the adapter's fields when they are called, not when
        // the holder is created, so recycled holders always see the current values.
        return MessageViewHolder(
            binding = binding,
            onPlayAudio = ::playAudio,
            onAiFeedback = onAiFeedback,
            onRecall = onRecall,
            recallEnabled = { recallEnabled },
            peerDeliveredSequence = { peerDeliveredUpToSequence },
            peerReadSequence = { peerReadUpToSequence },
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MessageViewHolder).bind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        val vh = holder as MessageViewHolder
        // A receipt payload wins even when other payloads are present. In that case only
        // bindReceiptStatus runs.
        if (payloads.contains(PAYLOAD_RECEIPT)) {
            vh.bindReceiptStatus(getItem(position))
        } else {
            // Without the receipt payload, RecyclerView's default handling calls the two-argument
            // onBindViewHolder, which does a full bind.
            super.onBindViewHolder(vh, position, payloads)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as MessageViewHolder).releaseViews()
        super.onViewRecycled(holder)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Releases the shared MediaPlayer so playback does not outlive the list.
        stopAudio()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Starts playing url and makes button show the playing state. Only one clip plays at a time.
     * The button stays disabled until playback finishes, fails or is stopped, and then gets back
     * "▶  " followed by idleText.
     */
    private fun playAudio(url: String, button: Button, idleText: String) {
        // Releases any earlier player first and restores the label of the earlier button before
        // this button takes over.
        stopAudio()
        val player = MediaPlayer()
        activeAudio = player
        activeAudioButton = button
        activeAudioIdleText = idleText
        button.isEnabled = false
        try {
            player.setDataSource(url)
            // The playing label is set only after asynchronous preparation succeeds, so the button
            // shows it only once audio is ready to start.
            player.setOnPreparedListener { media ->
                button.text = button.context.getString(R.string.common_v3_audio_playing_text)
                media.start()
            }
            player.setOnCompletionListener { stopAudio(idleText) }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            player.setOnErrorListener { _, _, _ ->
                stopAudio(idleText)
                true
            }
            // Preparing asynchronously keeps network buffering off the main thread. Both the
            // prepared and error outcomes come back through the listeners above.
            player.prepareAsync()
        } catch (error: Throwable) {
            stopAudio(idleText)
        }
    }

    /**
     * Safe to call with no player active. An explicit idleText takes precedence over the stored
     * label. With neither, the button is re-enabled but its text is left unchanged.
     */
    internal fun stopAudio(idleText: String? = null) {
        // stop throws IllegalStateException on a player that never reached the prepared state, so
        // the call is wrapped and release still runs.
        runCatching { activeAudio?.stop() }
        activeAudio?.release()
        activeAudio = null
        activeAudioButton?.isEnabled = true
        idleText?.let { text -> activeAudioButton?.text = "▶  $text" }
            ?: activeAudioIdleText?.let { text -> activeAudioButton?.text = "▶  $text" }
        activeAudioButton = null
        activeAudioIdleText = null
    }

    /**
     * Identity is the resolved message number. Content sameness uses the message's equals, so any
     * field change leads to a full rebind of that row.
     */
    object MessageDiffCallback : DiffUtil.ItemCallback<CustomerServiceMessage>() {
        override fun areItemsTheSame(oldItem: CustomerServiceMessage, newItem: CustomerServiceMessage): Boolean {
            return oldItem.resolvedMessageNo == newItem.resolvedMessageNo
        }

        override fun areContentsTheSame(oldItem: CustomerServiceMessage, newItem: CustomerServiceMessage): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Binds one message row. Callbacks and sequence readers come from the adapter, so the holder
     * keeps no chat state of its own apart from its binding.
     */
    class MessageViewHolder(
        private val binding: ItemCustomerMessageTextV3Binding,
        private val onPlayAudio: (String, Button, String) -> Unit,
        private val onAiFeedback: (String, String) -> Unit,
        private val onRecall: (String) -> Unit,
        private val recallEnabled: () -> Boolean,
        private val peerDeliveredSequence: () -> Long,
        private val peerReadSequence: () -> Long,
    ) : RecyclerView.ViewHolder(binding.root) {
        /** Marks the answer [messageNo] helpful, as the header button of an AI answer does. */
        fun sendHelpfulFeedback(messageNo: String) = onAiFeedback(messageNo, "HELPFUL")

        /**
         * Full rebind. It picks alignment and colours by sender, shows either the plain text or
         * the image grid and footer, rebuilds the dynamic views, then sets the references,
         * feedback buttons, recall gesture, sender line and receipt label.
         */
        fun bind(message: CustomerServiceMessage) {
            val context = binding.root.context
            val userMessage = message.senderType == "USER"

            // Messages whose senderType is "USER" align to the end with the user bubble, and every
            // other sender aligns to the start with the white bubble.
            binding.contentLayout.gravity = if (userMessage) Gravity.END else Gravity.START
            binding.bottomText.setBackgroundResource(
                if (userMessage) com.fenlator.R.drawable.wechat_green_bubble else com.fenlator.R.drawable.wechat_white_bubble,
            )
            binding.bottomText.setTextColor(ContextCompat.getColor(context, if (userMessage) R.color.common_v3_user_bubble_text else R.color.common_v3_app_primary_text))

            // The grid only fills for IMAGE messages, and it takes every image attachment whose
            // url is not blank.
            val imageAttachments = if (message.contentType == "IMAGE") {
                message.attachments.filter { it.mediaType == "IMAGE" && it.url.isNotBlank() }
            } else {
                emptyList()
            }
            val audioAttachment = message.attachments.firstOrNull { it.mediaType == "AUDIO" && it.url.isNotBlank() }
            val videoAttachment = message.attachments.firstOrNull { it.mediaType == "VIDEO" && it.url.isNotBlank() }
            // The first image attachment of any message. It is used only as the cover of the video
            // footer below.
            val previewAttachment = message.attachments.firstOrNull { it.mediaType == "IMAGE" && it.url.isNotBlank() }
            val richBlocks = if (message.contentType == "RICH_CONTENT" && message.payloadVersion == 1) {
                (message.payload["blocks"] as? List<*>)?.mapNotNull { it as? Map<*, *> }.orEmpty().filter { block ->
                    val id = block["id"]?.toString()
                    when (block["type"]?.toString()) {
                        "TEXT" -> !id.isNullOrBlank() && !block["text"]?.toString().isNullOrBlank()
                        "IMAGE", "VIDEO" -> !id.isNullOrBlank() && block["url"]?.toString()?.startsWith("https://") == true
                        else -> false
                    }
                }
            } else {
                emptyList()
            }
            // The footer holds the audio button, the video tile and any rich blocks.
            val hasMediaFooter = audioAttachment != null || videoAttachment != null || richBlocks.isNotEmpty()

            // The plain text bubble shows only when there is neither an image grid nor a footer. A
            // RICH_CONTENT message with no valid blocks therefore falls back to its text.
            binding.bottomText.visibility = if (imageAttachments.isEmpty() && !hasMediaFooter) View.VISIBLE else View.GONE
            binding.gridLayout.visibility = if (imageAttachments.isNotEmpty()) View.VISIBLE else View.GONE
            binding.footerLayout.visibility = if (hasMediaFooter) View.VISIBLE else View.GONE

            // Order cards and forms are summarised from payload fields, and a missing field
            // becomes an empty string in the formatted text. Other content types show
            // message.text.
            val previewText = when (message.contentType) {
                "ORDER_CARD" -> context.getString(
                    R.string.customer_service_v3_chat_order_preview,
                    message.payload["orderNoMasked"]?.toString().orEmpty(),
                    message.payload["statusLabel"]?.toString().orEmpty(),
                    message.payload["amount"]?.toString().orEmpty(),
                )
                "FORM" -> context.getString(
                    R.string.customer_service_v3_chat_form_preview,
                    message.payload["formName"]?.toString().orEmpty(),
                )
                else -> message.text
            }
            binding.bottomText.text = previewText
            // Holders are reused, so the previous message's grid and footer views are cleared
            // before new ones are added.
            binding.gridLayout.removeAllViews()
            binding.footerLayout.removeAllViews()
            if (richBlocks.isNotEmpty()) {
                // Sizes are written in dp and converted to pixels. At density 2.0, the 280 dp
                // block width becomes 560 px and the 10 dp padding becomes 20 px.
                val density = binding.footerLayout.context.resources.displayMetrics.density
                val width = (280 * density).toInt()
                val pad = (10 * density).toInt()
                richBlocks.forEach { block ->
                    when (block["type"]?.toString()) {
                        "TEXT" -> binding.footerLayout.addView(TextView(context).apply {
                            text = block["text"]?.toString().orEmpty()
                            setTextColor(ContextCompat.getColor(context, R.color.common_v3_app_primary_text))
                            setPadding(pad, pad, pad, pad)
                            setBackgroundResource(com.fenlator.R.drawable.wechat_white_bubble)
                        }, ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT))
                        "IMAGE" -> {
                            val url = block["url"]?.toString().orEmpty()
                            val image = ImageView(binding.footerLayout.context).apply {
                                adjustViewBounds = true
                                maxHeight = (440 * density).toInt()
                                scaleType = ImageView.ScaleType.FIT_CENTER
                                // The block's alt text is used if present, otherwise the generic
                                // image description.
                                contentDescription = block["alt"]?.toString() ?: context.getString(R.string.customer_service_v3_image_content_description)
                                setOnClickListener { ImageAttachmentOpener.open(this, url) }
                            }
                            binding.footerLayout.addView(image, ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT))
                            // The placeholder bubble shows while the image loads, and fitCenter
                            // keeps the whole image inside the width-bound view.
                            Glide.with(image).load(url).fitCenter().placeholder(com.fenlator.R.drawable.wechat_input_bubble).into(image)
                        }
                        "VIDEO" -> {
                            val url = block["url"]?.toString().orEmpty()
                            val frame = FrameLayout(context).apply {
                                layoutParams = ViewGroup.LayoutParams(width, (180 * density).toInt())
                                setBackgroundColor(ContextCompat.getColor(context, R.color.common_v3_black))
                            }
                            val preview = ImageView(context).apply {
                                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                scaleType = ImageView.ScaleType.CENTER_CROP
                                contentDescription = block["caption"]?.toString() ?: context.getString(R.string.customer_service_v3_video_content_description)
                            }
                            frame.addView(preview)
                            // A blank or missing cover leaves the black frame with only the
                            // caption overlay.
                            val coverUrl = block["coverUrl"]?.toString().orEmpty().takeIf { it.isNotBlank() }
                            coverUrl?.let { url ->
                                Glide.with(preview).load(url).centerCrop().into(preview)
                            }
                            frame.addView(TextView(context).apply {
                                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                text = "▶  ${block["caption"]?.toString().orEmpty()}"
                                gravity = Gravity.CENTER
                                setTextColor(ContextCompat.getColor(context, R.color.common_v3_user_bubble_text))
                                // A translucent black overlay written as an ARGB int, which keeps
                                // the white play caption readable over the cover.
                                setBackgroundColor(0x66000000)
                            })
                            frame.setOnClickListener { IntentBuilder(url).open(it) }
                            binding.footerLayout.addView(frame)
                        }
                    }
                }
            }
            // Collects up to five distinct, trimmed, non-empty titles from knowledgeReferences, in
            // their original order, and joins them with " · ". The text is always set but is only
            // visible on AI messages.
            val references = (message.payload["knowledgeReferences"] as? List<*>).orEmpty()
                .mapNotNull { it as? Map<*, *> }
                .mapNotNull { it["title"]?.toString()?.trim() }
                .filter { it.isNotEmpty() }
                .distinct()
                .take(5)
            binding.thirdText.visibility = if (message.senderType == "AI" && references.isNotEmpty()) View.VISIBLE else View.GONE
            binding.thirdText.text = context.getString(
                R.string.customer_service_v3_knowledge_reference_v3,
                references.joinToString(" · "),
            )

            val messageNo = message.messageNo
            // The feedback header shows only for AI messages that have a non-blank message number.
            // Either button's label switches to its submitted form when the stored feedback
            // matches.
            binding.headerLayout.visibility = if (message.senderType == "AI" && !messageNo.isNullOrBlank()) View.VISIBLE else View.GONE
            val feedbackType = message.aiFeedback?.feedbackType
            binding.headerButton.text = context.getString(
                if (feedbackType == "HELPFUL") R.string.customer_service_v3_ai_helpful_submitted else R.string.customer_service_v3_ai_helpful,
            )
            binding.bottomButton.text = context.getString(
                if (feedbackType == "UNHELPFUL") R.string.customer_service_v3_ai_unhelpful_submitted else R.string.customer_service_v3_ai_unhelpful,
            )
            // The click handlers check only that the number is non-null. A blank number never
            // reaches them because the header is hidden in that case.
            binding.headerButton.setOnClickListener {
                if (messageNo != null) onAiFeedback(messageNo, "HELPFUL")
            }
            binding.bottomButton.setOnClickListener {
                if (messageNo != null) onAiFeedback(messageNo, "UNHELPFUL")
            }

            // Recall is offered only when the adapter allows it and the message is the user's own,
            // has a number, is not already recalled, is TEXT, IMAGE, AUDIO or VIDEO, and was
            // created within 120000 ms (two minutes) of now. createdAt must be epoch milliseconds
            // for this to hold. The check runs at bind time.
            val longPressListener = if (
                recallEnabled() &&
                userMessage &&
                !messageNo.isNullOrBlank() &&
                message.messageStatus != "RECALLED" &&
                message.contentType in listOf("TEXT", "IMAGE", "AUDIO", "VIDEO") &&
                System.currentTimeMillis() - message.createdAt <= 2L * 60L * 1000L
            ) {
                View.OnLongClickListener {
                    onRecall(messageNo)
                    true
                }
            } else {
                null
            }
            // Setting null removes any long-press handler left from the previous message.
            binding.contentLayout.setOnLongClickListener(longPressListener)
            binding.bottomText.setOnLongClickListener(longPressListener)

            // Each image becomes a 92 dp square cell with a 3 dp margin on every side. Its
            // description falls back to the generic text when the original name is blank.
            imageAttachments.forEach { attachment ->
                val density = context.resources.displayMetrics.density
                val itemSize = (92 * density).toInt()
                val margin = (3 * density).toInt()
                val imageView = ImageView(context).apply {
                    layoutParams = GridLayout.LayoutParams().apply {
                        width = itemSize
                        height = itemSize
                        setMargins(margin, margin, margin, margin)
                    }
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    contentDescription = attachment.originalName.ifBlank {
                        context.getString(R.string.customer_service_v3_image_content_description)
                    }
                }
                imageView.setOnClickListener { ImageAttachmentOpener.open(imageView, attachment) }
                binding.gridLayout.addView(imageView)
                Glide.with(imageView)
                    .load(attachment.url)
                    .centerCrop()
                    .into(imageView)
            }

            if (audioAttachment != null) {
                val density = context.resources.displayMetrics.density
                // Whole seconds, rounded down and at least 1. For example, 2500 ms gives 2, and a
                // null or 800 ms duration gives 1.
                val seconds = ((audioAttachment.durationMs ?: 0) / 1000f).toInt().coerceAtLeast(1)
                val redactedAudioText = context.getString(R.string.common_v3_voice_button_text, seconds)
                binding.footerLayout.addView(
                    Button(context).apply {
                        text = "▶  $redactedAudioText"
                        isAllCaps = false
                        setTextColor(ContextCompat.getColor(context, R.color.common_v3_audio_button_text))
                        setBackgroundResource(com.fenlator.R.drawable.wechat_input_bubble)
                        // The formatted text without the arrow is passed as the idle label, and
                        // stopAudio puts the "▶  " prefix back in front of it.
                        setOnClickListener { onPlayAudio(audioAttachment.url, this, redactedAudioText) }
                    },
                    ViewGroup.LayoutParams((230 * density).toInt(), (48 * density).toInt()),
                )
            }
            if (videoAttachment != null) {
                val density = context.resources.displayMetrics.density
                val videoFrame = FrameLayout(context).apply {
                    layoutParams = ViewGroup.LayoutParams((230 * density).toInt(), (150 * density).toInt())
                    setBackgroundColor(ContextCompat.getColor(context, R.color.common_v3_black))
                }
                val preview = ImageView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    contentDescription = context.getString(R.string.customer_service_v3_video_content_description)
                }
                videoFrame.addView(preview)
                // The frame stays plain black when the message has no image attachment to use as a
                // cover.
                previewAttachment?.let { Glide.with(preview).load(it.url).centerCrop().into(preview) }
                val seconds = ((videoAttachment.durationMs ?: 0) / 1000f).toInt().coerceAtLeast(1)
                videoFrame.addView(
                    TextView(context).apply {
                        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        text = "▶  " + context.getString(R.string.customer_service_v3_video_play_button, seconds)
                        gravity = Gravity.CENTER
                        setTextColor(ContextCompat.getColor(context, R.color.common_v3_user_bubble_text))
                        setBackgroundColor(0x66000000)
                    },
                )
                videoFrame.setOnClickListener { IntentBuilder(videoAttachment.url).open(it) }
                binding.footerLayout.addView(videoFrame)
            }

            // The sender line is the display name, or a role label when there is none (any sender
            // type other than USER, AI or AGENT counts as system), then " · " and the creation
            // time in the short local time format.
            binding.firstText.text = (
                message.sender?.displayName ?: context.getString(
                    when (message.senderType) {
                        "USER" -> R.string.customer_service_v3_role_me
                        "AI" -> R.string.customer_service_v3_role_ai
                        "AGENT" -> R.string.customer_service_v3_role_agent
                        else -> R.string.customer_service_v3_role_system
                    },
                )
                ) + " · " + DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(message.createdAt))
            // Runs last, so a full bind also refreshes the receipt label.
            bindReceiptStatus(message)
        }

        /**
         * Labels only the user's own messages that have not been recalled. The peer's sequence
         * marks are checked first, and the message's own receipt timestamps are the fallback. For
         * example, sequence 12 with read mark 10 and delivered mark 15 shows delivered.
         */
        fun bindReceiptStatus(message: CustomerServiceMessage) {
            // A missing sequence becomes 0, which skips both mark checks and leaves the decision
            // to the receipt timestamps.
            val seq = message.sequence ?: 0L
            val statusRes = when {
                message.senderType != "USER" || message.messageStatus == "RECALLED" -> null
                seq > 0 && seq <= peerReadSequence() -> R.string.customer_service_v3_message_read
                seq > 0 && seq <= peerDeliveredSequence() -> R.string.customer_service_v3_message_delivered
                message.receipt?.readAt != null -> R.string.customer_service_v3_message_read
                message.receipt?.deliveredAt != null -> R.string.customer_service_v3_message_delivered
                else -> null
            }
            binding.secondText.visibility = if (statusRes != null) View.VISIBLE else View.GONE
            statusRes?.let { binding.secondText.setText(it) }
        }

        /**
         * Called from onViewRecycled. Video playback is stopped before the views are removed, so
         * removed views do not keep playing.
         */
        fun releaseViews() {
            stopVideoPlayback(binding.footerLayout)
            binding.footerLayout.removeAllViews()
            binding.gridLayout.removeAllViews()
        }

        /**
         * Walks the view tree depth-first, so a VideoView nested at any level inside a ViewGroup
         * is reached.
         */
        private fun stopVideoPlayback(parent: ViewGroup) {
            for (index in 0 until parent.childCount) {
                val child = parent.getChildAt(index)
                when (child) {
                    is VideoView -> child.stopPlayback()
                    is ViewGroup -> stopVideoPlayback(child)
                }
            }
        }

        companion object {
            /** An audio attachment's button: plays it (ActionClickListener2). */
            @JvmStatic
            fun onRecallClicked(holder: MessageViewHolder, attachment: CustomerServiceAttachment, button: Button, idleText: String) =
                holder.onPlayAudio(attachment.url, button, idleText)

            /** A long press on a text copies it (CopyTextLongClickListener). */
            @JvmStatic
            fun onCopyClicked(holder: MessageViewHolder, text: String) {
                // Copies the whole text to the system clipboard through the utility library.
                com.blankj.utilcode.util.ClipboardUtils.copyText(text)
            }
        }
    }
}
