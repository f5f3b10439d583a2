/*
 * Runs a customer-service chat screen. One MutableStateFlow of CustomerServiceV3UiState is
 * rewritten by every action, sync and socket callback through copy-based updates, and the screen
 * reads it as a read-only flow. Setup starts in setEntryParams: it loads the bootstrap and recent
 * messages, publishes them, then opens a WebSocket. Socket frames only trigger incremental syncs;
 * message data always comes from repository sync calls, which a mutex keeps in order. A generation
 * counter mutes callbacks from sockets that were replaced. While the socket is down, a 5-second
 * poll and an exponential-backoff reconnect (in foreground only) keep the list current. Account
 * recovery keeps its own sub-state, busy flags and error reporter.
 */
package com.fenlator.customer.service.v3

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.SystemClock
import androidx.lifecycle.ViewModel
import top.wangchenyan.common.CommonApp
import androidx.lifecycle.viewModelScope
import com.fenlator.net.HttpClientHolder
import app.prefs.AppSettings
import app.profile.RegionConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.io.File

/**
 * 客服V3 ViewModel
 *
 * 管理客服会话生命周期、实时通信和消息发送
 */
class CustomerServiceV3ViewModel : ViewModel() {

    companion object {
        private const val TAG = "CustomerServiceV3"
    }

    /** 客服仓库实例 */
    internal val repository = CustomerServiceRepository()

    /** 内部UI状态 */
    private val _state = MutableStateFlow(CustomerServiceV3UiState())

    /** 公开的UI状态流 */
    val state = _state.asStateFlow()

    /** The state as the socket listener and the form, rating and recovery helpers update it. */
    internal val stateFlow: MutableStateFlow<CustomerServiceV3UiState> get() = _state
    /**
     * _uiState is a second internal name for the same flow: both getters return _state, so updates
     * through either reach observers of state.
     */
    internal val _uiState: MutableStateFlow<CustomerServiceV3UiState> get() = _state

    /** Empties the message list on screen (the menu's "clear history"); the server keeps the conversation. */
    fun clearAll() = _state.update { it.copy(messages = emptyList()) }

    // ==================== 入场参数 ====================

    /** 入场场景标识 */
    private var entryScene = "ACCOUNT_HELP"

    /** 来源页面标识 */
    private var sourcePage: String? = null

    /** 请求的会话编号 */
    private var requestedConversationNo: String? = null

    /** 入场上下文参数 */
    private var entryContext: Map<String, Any?> = emptyMap()

    // ==================== 连接管理 ====================

    /** 是否在前台运行 */
    internal var foreground = false

    /** Socket连接代次 */
    internal var socketGeneration = 0

    /** WebSocket实例 */
    private var webSocket: WebSocket? = null

    /** 重连尝试次数 */
    internal var reconnectAttempt = 0

    /** 重连Job */
    private var reconnectJob: Job? = null

    /** 心跳Job */
    internal var heartbeatJob: Job? = null

    /** 轮询Job */
    internal var pollJob: Job? = null

    // ==================== 已读管理 ====================

    /** 最后已读的序号 */
    private var lastReadSequence = 0L

    // ==================== 同步锁 ====================

    /**
     * 启动轮询（5秒间隔）
     */
    fun startPolling() {
        // Polling is skipped for a closed conversation and while the socket reports CONNECTED. A
        // null conversation passes these checks, but each tick then does nothing, because
        // syncInternal returns without a conversation number.
        val conversation = _state.value.conversation
        if (conversation?.status == "CLOSED") return
        if (_state.value.realtimeState == "CONNECTED") return

        // Cancelling the previous job first keeps at most one loop, since connectSocket,
        // onSocketClosed, several send methods, open and onForeground all call this again.
        pollJob?.cancel()
        pollJob = viewModelScope.launch {
            while (isActive) {
                // The wait comes before the sync, so the first poll happens 5 seconds after start;
                // cancelling pollJob ends the loop here or at the isActive check.
                delay(5_000)
                // Called directly, not through sync(), so ticks run one after another and wait on
                // syncMutex while another sync holds it.
                syncInternal(full = false)
            }
        }
    }

    /** 同步操作互斥锁 */
    private val syncMutex = Mutex()

    /**
     * 触发一次完整同步
     *
     * @param full 是否全量同步
     */
    fun sync(full: Boolean) {
        // Fire-and-forget entry for callers that are not coroutines, such as the socket listener;
        // overlapping calls queue on syncMutex inside syncInternal.
        viewModelScope.launch {
            syncInternal(full)
        }
    }

    /**
     * 设置入场参数并执行引导
     *
     * @param scene 入场场景标识
     * @param source 来源页面标识
     * @param conversationNo 请求的会话编号
     * @param context 入场上下文参数
     */
    fun setEntryParams(scene: String, source: String?, conversationNo: String?, context: LinkedHashMap<String, Any?>) {
        // 避免重复初始化
        if (_state.value.bootstrap != null) return
        // The entry values are kept in fields because later session creation (sendText,
        // fetchOrCreateConversation, loadLatestOrNewConversation) and later bootstraps reuse them.
        entryScene = scene
        sourcePage = source
        requestedConversationNo = conversationNo
        entryContext = context
        // bootstrap() sets state.bootstrap only on success, so after a failed start the guard
        // above lets setEntryParams run again.
        bootstrap()
    }

    /**
     * 引导初始化
     *
     * 加载引导信息和最近消息，随后建立实时连接
     */
    private fun bootstrap() {
        viewModelScope.launch {
            // The old error is cleared so the screen shows loading, not the previous failure;
            // reportError resets isLoading if this run fails.
            _state.update { it.copy(isLoading = true, errorCode = null) }
            runCatching {
                // An exception from here down, including from getRecentMessages, ends in
                // reportError, and then no socket is opened.
                val bootstrap = repository.bootstrap(entryScene, sourcePage, requestedConversationNo, entryContext)
                val conversation = bootstrap.activeConversation
                // Recent messages are fetched only when the bootstrap names an active
                // conversation; without one the bootstrap is used unchanged.
                val recent = conversation?.let { repository.getRecentMessages(it.conversationNo) }
                if (recent == null) {
                    bootstrap
                } else {
                    // The bootstrap messages and fetched rows are joined, and distinctBy keeps the
                    // first copy per resolvedMessageNo, which is the bootstrap's. Messages without
                    // a sequence sort last, with ties broken by createdAt. Example: sequences 3,
                    // null, 1 become 1, 3, null.
                    val merged = (bootstrap.recentMessages + recent.rows.orEmpty())
                        .distinctBy { it.resolvedMessageNo }
                        .sortedWith(compareBy<CustomerServiceMessage>({ it.sequence ?: Long.MAX_VALUE }, { it.createdAt }))
                    // The conversation from the recent-messages response replaces the bootstrap's
                    // active one.
                    bootstrap.copy(activeConversation = recent.conversation, recentMessages = merged)
                }
            }.onSuccess { bootstrap ->
                _state.update {
                    // Merging against an empty list still folds rows that share a clientMessageId:
                    // a later row replaces an earlier one, under its own number.
                    it.copy(
                        isLoading = false,
                        bootstrap = bootstrap,
                        conversation = bootstrap.activeConversation,
                        messages = mergeMessages(emptyList(), bootstrap.recentMessages)
                    )
                }
                // The socket opens only after state holds the messages, because connectSocket
                // builds lastSequence from them. In background, connectSocket falls back to
                // polling.
                connectSocket(bootstrap.socket)
            }.onFailure { reportError(it) }
        }
    }

    // ==================== 消息同步 ====================

    /**
     * 内部同步逻辑
     *
     * @param full 是否全量同步
     */
    @JvmName("syncNow")
    suspend fun syncInternal(full: Boolean) {
        // The mutex stops syncs from polling, socket events, sends and recovery from interleaving
        // their reads of the list with their writes.
        syncMutex.withLock {
            // Returning inside withLock releases the lock; with no conversation there is nothing
            // to sync.
            val conversationNo = _state.value.conversation?.conversationNo ?: return

            // Failures are dropped silently: a failed sync leaves state and errorCode as they
            // were, and the next poll or event tries again.
            runCatching {
                // 计算同步起始序号
                val sinceSequence = if (full) {
                    // A full sync sends no starting sequence and, on success, replaces the local
                    // list instead of merging into it.
                    null
                } else {
                    // Example: local sequences 4, 9 and null give 9 as sinceSequence. An empty
                    // list gives null, as a full sync does, but with the limit of 50.
                    _state.value.messages.maxOfOrNull { it.sequence ?: 0L }
                }
                // 同步消息
                val cursor = repository.syncMessages(
                    conversationNo,
                    sinceSequence,
                    limit = if (full) 100 else 50
                )
                // 获取最新会话
                val conversation = repository.getSyncResult(conversationNo)
                // The message page and the refreshed conversation are applied together, and only
                // when both requests succeed.
                cursor to conversation
            }.onSuccess { (cursor, conversation) ->
                _state.update {
                    // A sync that a switch of conversation overtook belongs to the one left: it changes nothing.
                    if (it.conversation?.conversationNo != conversationNo) return@update it
                    // The delivered and read marks only move forward through maxOf, so an older
                    // cursor cannot lower them.
                    it.copy(
                        conversation = conversation,
                        messages = mergeMessages(if (full) emptyList() else it.messages, cursor.rows.orEmpty()),
                        peerDeliveredUpToSequence = maxOf(it.peerDeliveredUpToSequence, cursor.peerDeliveredUpToSequence),
                        peerReadUpToSequence = maxOf(it.peerReadUpToSequence, cursor.peerReadUpToSequence)
                    )
                }
            }
        }
    }

    // ==================== 实时连接 ====================

    /**
     * 连接实时通信Socket
     *
     * @param connection Socket连接信息
     */
    internal fun connectSocket(connection: CustomerServiceSocketInfo?) {
        // Tearing down first raises socketGeneration, which mutes the old socket's callbacks, and
        // it also cancels any pending reconnect.
        disconnectSocket()
        // 前台且连接信息有效时建立连接
        if (!foreground || connection == null || connection.url.isBlank() || connection.ticket.isBlank()) {
            // In background, or without a usable URL and ticket, the screen falls back to polling;
            // startPolling itself refuses a closed conversation.
            startPolling()
            return
        }
        // The listener below captures this generation. Any later connect or disconnect raises
        // socketGeneration past it, and these callbacks then return at once.
        val generation = socketGeneration + 1
        socketGeneration = generation
        _state.update { it.copy(realtimeState = "CONNECTING") }
        // Polling covers the connecting phase: realtimeState is CONNECTING here, so the CONNECTED
        // check in startPolling does not stop it.
        startPolling()
        // 构建WebSocket请求
        val request = Request.Builder()
            .url(
                CustomerServiceSocketUrl.build(
                    url = connection.url,
                    region = AppSettings.getWebSocketUrlForSite(RegionConfig.defaultSiteId),
                    requestDomain = AppSettings.getApiDomain2(),
                    ticket = connection.ticket,
                    lastSequence = getMaxSequence()
                )
            )
            .build()
        // OkHttp invokes the listener on its own threads. onFailure and onClosed move their work
        // into viewModelScope, while onOpen and onMessage update the flow directly.
        webSocket = HttpClientHolder.getClient().newWebSocket(
            request,
            object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    // A late open of a socket that was replaced is ignored by comparing the
                    // captured generation.
                    if (generation != socketGeneration) return
                    // A successful open resets the backoff, so the next drop waits 1 second again.
                    reconnectAttempt = 0
                    _state.update { it.copy(realtimeState = "CONNECTED", errorCode = null) }
                    // Catches up on messages that arrived between the last sync and the socket
                    // opening.
                    sync(full = false)
                }
                override fun onMessage(webSocket: WebSocket, text: String) {
                    if (generation != socketGeneration) return
                    // Frames are matched as raw text, not parsed: a READY event gets one heartbeat
                    // frame sent back.
                    if (text.contains("\"event\":\"READY\"")) webSocket.send(CustomerServiceSocketUrl.HEARTBEAT_FRAME)
                    // Any of these event names anywhere in the text triggers an incremental sync;
                    // the frame's own payload is never applied to the state.
                    if (text.contains("MESSAGE_CREATED") || text.contains("MESSAGE_READ") || text.contains("CONVERSATION_UPDATED")) sync(full = false)
                }
                // Failure and close share one handler, and the captured generation lets it ignore
                // a socket that was already replaced.
                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) { viewModelScope.launch { onSocketClosed(generation) } }
                override fun onClosed(webSocket: WebSocket, code: Int, reason: String) { viewModelScope.launch { onSocketClosed(generation) } }
            }
        )
    }

    /**
     * Socket断开关闭回调
     *
     * @param generation 关闭的代次
     */
    internal fun onSocketClosed(generation: Int) {
        // A stale generation means this socket was replaced on purpose, so no state change or
        // reconnect follows.
        if (generation != socketGeneration) return
        webSocket = null
        heartbeatJob?.cancel()
        _state.update { it.copy(realtimeState = "DISCONNECTED") }
        // In background only realtimeState changes; onForeground later restarts polling and the
        // reconnect.
        if (foreground) {
            startPolling()
            // scheduleReconnect returns at once while a reconnect is pending, so repeated close
            // events do not stack attempts.
            scheduleReconnect()
        }
    }

    /**
     * 计划重连
     *
     * 使用指数退避策略：1s、2s、4s、8s、16s（封顶15s）
     */
    fun scheduleReconnect() {
        if (!foreground || reconnectJob?.isActive == true) return
        reconnectJob = viewModelScope.launch {
            // 计算退避延迟
            val delayMs = minOf(1000L shl minOf(reconnectAttempt, 4), 15_000L)
            // The count rises before the wait and is reset to 0 only by onOpen.
            reconnectAttempt++
            delay(delayMs)
            if (!foreground) return@launch
            runCatching {
                // A fresh socket ticket is requested with the highest sequence known locally or on
                // the server.
                repository.getSocket(getMaxSequence())
            }.onSuccess { connection ->
                connectSocket(connection)
            }.onFailure {
                // Cleared first because scheduleReconnect refuses while reconnectJob is active,
                // and this still-running job would otherwise block the next attempt.
                reconnectJob = null
                scheduleReconnect()
            }
        }
    }

    // ==================== 已读回执 ====================

    /**
     * 标记消息已读
     *
     * @param sequence 已读到的消息序号
     */
    fun markRead(sequence: Long?) {
        // Read receipts are sent only while the screen is in foreground.
        if (!foreground) return
        val conversation = _state.value.conversation ?: return
        val conversationNo = conversation.conversationNo ?: return
        val readSequence = sequence!!
        // The mark is raised before the request, so repeated calls with the same or an older
        // sequence send nothing.
        if (readSequence <= lastReadSequence) return
        lastReadSequence = readSequence
        viewModelScope.launch {
            runCatching {
                repository.markRead(conversationNo, readSequence, "READ")
            }.onSuccess {
                // On success the unread notification is cleared, and unreadCount is zeroed on the
                // open conversation and on its entry in the conversations list.
                CustomerServiceHelper.clearUnreadNotification()
                _state.update { current ->
                    current.copy(
                        conversation = current.conversation?.copy(unreadCount = 0),
                        conversations = current.conversations.map { item ->
                            if (item.conversationNo == conversationNo) item.copy(unreadCount = 0) else item
                        }
                    )
                }
            }.onFailure {
                // After a failure the mark drops back to 0, so the next markRead with any positive
                // sequence tries again.
                lastReadSequence = 0L
            }
        }
    }

    // ==================== 文本发送 ====================

    /**
     * 发送文本消息
     *
     * @param rawText 消息文本内容
     * @param quickQuestion 快捷问题对象
     */
    fun sendText(rawText: String, quickQuestion: CustomerServiceQuickQuestion?) {
        // Whitespace-only input is ignored. isSending allows one send at a time; it stays true
        // until the success branch or reportError clears it.
        val text = rawText.trim()
        if (text.isEmpty() || _state.value.isSending) return
        // 会话已关闭时不发送
        if (_state.value.conversation?.status == "CLOSED") return
        viewModelScope.launch {
            _state.update { it.copy(isSending = true, errorCode = null) }
            runCatching {
                val current = _state.value.conversation
                // Without a conversation, the first message creates the session. It carries the
                // text and the entry context plus entryScene and sourcePage, and its category
                // comes from the given quick question or from findQuickQuestion.
                if (current == null) {
                    // 首次创建会话
                    val quick = quickQuestion ?: findQuickQuestion(text)
                    repository.createSession(
                        quick.categoryCode,
                        text,
                        entryContext + mapOf(
                            "entryScene" to entryScene,
                            "sourcePage" to sourcePage
                        )
                    )
                } else {
                    // 回复已有会话
                    repository.sendTextReply(current.conversationNo, text)
                    // For a reply the existing conversation is kept; the reply's return value is
                    // not used.
                    current
                }
            }.onSuccess { conversation ->
                _state.update { it.copy(isSending = false, conversation = conversation) }
                // The full sync replaces the list with the server's copy. startPolling restarts
                // the loop now that a conversation exists.
                sync(full = true)
                startPolling()
            }.onFailure(::reportError)
        }
    }

    // ==================== 图片发送 ====================

    /**
     * 发送图片消息
     *
     * @param uris 图片URI列表
     */
    fun sendImages(uris: List<Uri>) {
        // An empty pick does nothing.
        if (uris.isEmpty() || _state.value.isSending) return
        // 会话已关闭时不发送
        if (_state.value.conversation?.status == "CLOSED") return
        viewModelScope.launch {
            _state.update { it.copy(isSending = true, errorCode = null) }
            runCatching {
                var conversation = _state.value.conversation
                if (conversation == null) {
                    // The session is created with no first text. Its category comes from the
                    // bootstrap's first quick question, or else from one built with an empty
                    // title.
                    conversation = repository.createSession(
                        findQuickQuestion("").categoryCode,
                        null,
                        entryContext + mapOf(
                            "entryScene" to entryScene,
                            "sourcePage" to sourcePage
                        )
                    )
                }
                // All picked URIs go in one repository call.
                repository.sendImageMessage(conversation.conversationNo, uris)
                conversation
            }.onSuccess { conversation ->
                _state.update { it.copy(isSending = false, conversation = conversation) }
                sync(full = true)
                startPolling()
            }.onFailure(::reportError)
        }
    }

    // ==================== 语音发送 ====================

    /**
     * 发送语音消息
     *
     * @param file 音频文件
     * @param durationMs 音频时长（毫秒）
     */
    fun sendAudio(file: File, durationMs: Int) {
        // Early returns delete the recording so it does not stay behind in storage; on the send
        // path the file goes to the repository and is not deleted here.
        if (_state.value.isSending) {
            file.delete()
            return
        }
        // 会话已关闭时不发送
        if (_state.value.conversation?.status == "CLOSED") {
            file.delete()
            return
        }
        viewModelScope.launch {
            _state.update { it.copy(isSending = true, errorCode = null) }
            runCatching {
                // Uses the current conversation, or creates one the same way sendImages does.
                val conversation = fetchOrCreateConversation()
                repository.sendVoiceMessage(conversation.conversationNo, file, durationMs)
                conversation
            }.onSuccess { conversation ->
                _state.update { it.copy(isSending = false, conversation = conversation) }
                sync(full = true)
                startPolling()
            }.onFailure(::reportError)
        }
    }

    // ==================== 视频发送 ====================

    /**
     * 发送视频消息
     *
     * @param videoUri 视频URI
     * @param durationMs 视频时长（毫秒）
     * @param coverFile 封面图片文件
     */
    fun sendVideo(videoUri: Uri, durationMs: Int, coverFile: File) {
        // The cover image follows the same rule: it is deleted when the send is refused.
        if (_state.value.isSending) {
            coverFile.delete()
            return
        }
        // 会话已关闭时不发送
        if (_state.value.conversation?.status == "CLOSED") {
            coverFile.delete()
            return
        }
        viewModelScope.launch {
            _state.update { it.copy(isSending = true, errorCode = null) }
            runCatching {
                val conversation = fetchOrCreateConversation()
                repository.sendVideoMessage(conversation.conversationNo, videoUri, durationMs, coverFile)
                conversation
            }.onSuccess { conversation ->
                _state.update { it.copy(isSending = false, conversation = conversation) }
                sync(full = true)
                startPolling()
            }.onFailure(::reportError)
        }
    }

    /** Sends a picked video; its length and its first frame, the cover, are read from the video itself. One longer than [maxVideoSeconds] is refused as an invalid attachment. */
    fun sendVideo(videoUri: Uri, maxVideoSeconds: Int) {
        val context = CommonApp.a()
        val retriever = MediaMetadataRetriever()
        // A RuntimeException while reading gives duration 0 and no frame. Such a video passes the
        // length check and is sent with an empty cover file.
        val (durationMs, frame) = try {
            retriever.setDataSource(context, videoUri)
            // The duration arrives as text in milliseconds; a missing or non-numeric value becomes
            // 0.
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toIntOrNull() ?: 0
            duration to retriever.frameAtTime
        } catch (e: RuntimeException) {
            0 to null
        } finally {
            // release runs on both paths, after the values have been taken.
            retriever.release()
        }
        // The limit is compared in milliseconds. Example: maxVideoSeconds 60 allows up to 60 000
        // ms, so a 60 001 ms video only sets errorCode and nothing is sent.
        if (durationMs > maxVideoSeconds * 1_000L) return _state.update { it.copy(errorCode = "CS_ATTACHMENT_INVALID") }
        // Covers go into a cache subfolder created on demand; the millisecond timestamp keeps file
        // names apart between picks.
        val cover = File(File(context.cacheDir, "customer_service_v3").apply { mkdirs() }, "cover-${System.currentTimeMillis()}.jpg")
        // The cover is JPEG at quality 85; with no frame the file is created but stays empty.
        cover.outputStream().use { out -> frame?.compress(Bitmap.CompressFormat.JPEG, 85, out) }
        // Hands over to the three-argument sendVideo, which deletes this cover if the send is
        // refused.
        sendVideo(videoUri, durationMs, cover)
    }

    /**
     * 发送商品/订单卡片
     *
     * @param orderId 订单ID
     */
    fun sendOrderCard(orderId: String) {
        // The guards match the other sends, but on success this runs a full sync without
        // restarting polling, unlike sendText and the media sends.
        if (_state.value.isSending) return
        if (_state.value.conversation?.status == "CLOSED") return
        viewModelScope.launch {
            _state.update { it.copy(isSending = true, errorCode = null) }
            runCatching {
                val conversation = fetchOrCreateConversation()
                repository.sendOrderCard(conversation.conversationNo, orderId)
                conversation
            }.onSuccess { conversation ->
                _state.update { it.copy(isSending = false, conversation = conversation) }
                sync(full = true)
            }.onFailure(::reportError)
        }
    }

    // ==================== 地址 ====================

    /**
     * 获取默认地址
     */
    suspend fun fetchDefaultAddress() = repository.getDefaultAddress()

    /** The orders that a form's order field offers (ShowFormEditorCoroutine, ShowOrderPickerCoroutine). */
    suspend fun fetchByRequest(): List<CustomerServiceOrderOption> = repository.listOrderOptions()

    /** The business forms of the conversation's category, the conversation made first if need be (ShowFormPickerCoroutine). */
    @JvmName("loadBusinessForms")
    suspend fun fetchMessages(): List<CustomerServiceFormDefinition> = repository.listForms(fetchOrCreateConversation().categoryCode)

    // ==================== 快捷问题 ====================

    /**
     * 查找快捷问题
     *
     * @param rawText 用户原始输入文本
     * @return 引导信息中的首个快捷问题，没有时按输入文本构造
     */
    fun findQuickQuestion(rawText: String): CustomerServiceQuickQuestion {
        // The bootstrap's first quick question wins whenever one exists, whatever the text;
        // rawText only titles the fallback.
        return _state.value.bootstrap?.quickQuestions?.firstOrNull()
            ?: CustomerServiceQuickQuestion(title = rawText)
    }

    // ==================== 消息撤回 ====================

    /**
     * 撤回消息
     *
     * @param messageNo 待撤回消息的编号
     */
    fun recallMessage(messageNo: String) {
        // Recall needs a conversation, the bootstrap capability, and a local message that the user
        // sent, not yet recalled, of a recallable type. If any check fails, the method returns
        // without an error.
        val current = _state.value
        val conversation = current.conversation ?: return
        val conversationNo = conversation.conversationNo ?: return
        // 检查是否允许撤回
        if (current.bootstrap?.capabilities?.canRecallMessage != true) return
        // 仅允许撤回用户自己发的、未撤回的、特定类型的消息
        val item = current.messages.firstOrNull { it.messageNo == messageNo } ?: return
        if (item.senderType != "USER" || item.messageStatus == "RECALLED") return
        if (item.contentType !in setOf("TEXT", "IMAGE", "AUDIO", "VIDEO")) return
        viewModelScope.launch {
            runCatching {
                // The server's returned message replaces the local one with the same messageNo, so
                // its new status shows without a sync.
                val recalled = repository.recallMessage(conversationNo, messageNo)
                _state.update { state ->
                    state.copy(messages = state.messages.map { if (it.messageNo == messageNo) recalled else it })
                }
            }.onFailure(::reportError)
        }
    }

    // ==================== 消息点赞/点踩 ====================

    /**
     * 提交AI消息反馈
     *
     * @param messageNo 消息编号
     * @param feedbackType 反馈类型：HELPFUL/UNHELPFUL
     */
    fun submitAiFeedback(messageNo: String, feedbackType: String) {
        // Unknown feedback values, unknown messages and non-AI messages return silently.
        if (feedbackType !in setOf("HELPFUL", "UNHELPFUL")) return
        val conversation = _state.value.conversation ?: return
        val conversationNo = conversation.conversationNo ?: return
        val item = _state.value.messages.firstOrNull { it.messageNo == messageNo } ?: return
        // 仅AI消息支持反馈
        if (item.senderType != "AI") return
        viewModelScope.launch {
            runCatching {
                val feedback = repository.submitFeedback(conversationNo, messageNo, feedbackType)
                _state.update { state ->
                    state.copy(messages = state.messages.map {
                        // Only the aiFeedback field of the matching message changes.
                        if (it.messageNo == messageNo) it.copy(aiFeedback = feedback) else it
                    })
                }
                // 已触发人工转接时全量同步
                if (feedback.handoverTriggered == true) sync(full = true)
            }.onFailure(::reportError)
        }
    }

    // ==================== 人工转接 ====================

    /**
     * 请求转接人工客服
     */
    fun transferAgent() {
        val conversation = _state.value.conversation ?: return
        val conversationNo = conversation.conversationNo ?: return
        viewModelScope.launch {
            // The returned conversation replaces the current one.
            runCatching { repository.transferAgent(conversationNo) }
                .onSuccess { updated -> _state.update { it.copy(conversation = updated) } }
                .onFailure(::reportError)
        }
    }

    // ==================== 表单提交 ====================

    /**
     * 提交表单数据
     *
     * @param definition 表单定义
     * @param values 表单字段值
     * @param uploadedFiles 已上传的文件映射
     */
    fun submitBusinessForm(
        definition: CustomerServiceFormDefinition,
        values: LinkedHashMap<String, Any?>,
        uploadedFiles: Map<String, List<Uri>>
    ) {
        if (_state.value.isSending) return
        // 会话已关闭时不提交
        if (_state.value.conversation?.status == "CLOSED") return
        viewModelScope.launch {
            _state.update { it.copy(isSending = true, errorCode = null) }
            runCatching {
                val conversation = fetchOrCreateConversation()
                repository.submitForm(conversation.conversationNo, definition, values, uploadedFiles)
                conversation
            }.onSuccess { conversation ->
                _state.update { it.copy(isSending = false, conversation = conversation) }
                // As with order cards, success only runs a full sync and does not restart polling.
                sync(full = true)
            }.onFailure(::reportError)
        }
    }

    // ==================== 评分 ====================

    /**
     * 提交会话评分
     *
     * @param satisfactionLevel 满意度等级（1-5）
     * @param comment 评价内容
     * @param allowFollowUpVisit 是否允许回访
     */
    fun submitRating(satisfactionLevel: Int, comment: String, allowFollowUpVisit: Boolean) {
        // Only a closed conversation can be rated, with a level from 1 to 5 and one request at a
        // time.
        val conversation = _state.value.conversation ?: return
        // 仅已关闭的会话可评分
        if (conversation.status != "CLOSED") return
        if (satisfactionLevel !in 1..5 || _state.value.isRatingSubmitting) return
        viewModelScope.launch {
            _state.update { it.copy(isRatingSubmitting = true) }
            // The trailing also clears isRatingSubmitting on both outcomes; reportError clears it
            // too on failure.
            runCatching {
                // The level is sent as a Long, a blank comment as null, and no attachments.
                val rating = repository.submitRating(
                    conversation.conversationNo,
                    satisfactionLevel.toLong(),
                    comment.ifBlank { null },
                    emptyList()
                )
                _state.update {
                    // The conversation captured before the request gets the level and follow-up
                    // choice. followUpVisitAllowedAt is the current time in seconds. Example: a
                    // clock of 12 345 678 ms stores 12 345.
                    it.copy(rating = rating, conversation = conversation.copy(
                        satisfactionLevel = satisfactionLevel,
                        allowFollowUpVisit = allowFollowUpVisit,
                        followUpVisitAllowedAt = if (allowFollowUpVisit) System.currentTimeMillis() / 1000 else null
                    ))
                }
            }.onFailure(::reportError).also { _state.update { it.copy(isRatingSubmitting = false) } }
        }
    }

    // ==================== 自助找回 ====================

    /**
     * 加载自助找回能力信息
     */
    fun loadRecoveryCapability() {
        // Eligibility is checked before any request, from the bootstrap identity, the conversation
        // and the self-recovery settings.
        val conversation = _state.value.conversation
        val bootstrap = _state.value.bootstrap
        val identity = bootstrap?.identity
        val selfRecovery = bootstrap?.selfRecovery
        val identityType = identity?.type
        // 检查是否满足找回条件
        if (!CustomerServiceRecovery.isRecoveryEligible(identityType, conversation, selfRecovery)) {
            _state.update {
                // An ineligible case replaces the whole recovery state with only an error code:
                // CS_CONVERSATION_CLOSED for a closed conversation, CS_RECOVERY_DISABLED for
                // anything else.
                it.copy(recovery = CustomerServiceRecoveryUiState(
                    errorCode = if (conversation?.status == "CLOSED") "CS_CONVERSATION_CLOSED" else "CS_RECOVERY_DISABLED"
                ))
            }
            return
        }
        // A null conversation returns here even when eligibility passed.
        val conversationNo = conversation?.conversationNo ?: return
        viewModelScope.launch {
            // The recovery state is replaced by one with only the loading flag set, dropping any
            // earlier selection, cooldowns and result.
            _state.update { it.copy(recovery = CustomerServiceRecoveryUiState(isLoading = true)) }
            runCatching { repository.getRecoveryCapability(conversationNo) }
                .onSuccess { capability ->
                    // 获取可用的找回方式
                    val options = CustomerServiceRecovery.findMatchingOptions(capability)
                    // 优先选中密码方式
                    val preferredMethod = if (RecoveryChannel.PASSWORD in options) RecoveryChannel.PASSWORD else options.firstOrNull()
                    // The error is null only when the capability is enabled and allowed and offers
                    // at least one matching channel. The preferred method is PASSWORD when
                    // offered, else the first option, and it is stored even when the error is set.
                    val errorCode = if (capability.enabled && capability.allowed &&
                        CustomerServiceRecovery.findMatchingOptions(capability).isNotEmpty()
                    ) null else "CS_RECOVERY_DISABLED"
                    _state.update {
                        it.copy(
                            recovery = CustomerServiceRecoveryUiState(
                                capability = capability,
                                selectedMethod = preferredMethod,
                                errorCode = errorCode
                            )
                        )
                    }
                }
                .onFailure(::reportRecoveryError)
        }
    }

    /**
     * 触发验证码发送
     */
    fun triggerRecovery() {
        val current = _state.value
        val conversation = current.conversation ?: return
        val conversationNo = conversation.conversationNo ?: return
        // Sending a code needs a selected channel other than PASSWORD that the loaded capability
        // still offers, nothing in flight, and an expired cooldown.
        val method = current.recovery.selectedMethod ?: return
        // 密码方式无需发送验证码
        if (method == RecoveryChannel.PASSWORD) return
        if (current.recovery.isSending || current.recovery.isSubmitting) return
        // 检查方式是否在可用列表中
        val options = CustomerServiceRecovery.findMatchingOptions(current.recovery.capability)
        if (method !in options) return
        // 检查重试等待时间
        val retryAt = current.recovery.retryAtByMethod[method] ?: 0L
        // retryAt is compared with SystemClock.elapsedRealtime(), which counts through sleep and
        // ignores wall-clock changes. A channel never used reads 0 and passes.
        if (retryAt > SystemClock.elapsedRealtime()) return
        viewModelScope.launch {
            _state.update { it.copy(recovery = it.recovery.copy(isSending = true, errorCode = null)) }
            // The full sync after the send runs in this same coroutine, so isSending stays true
            // until it ends. The trailing also then clears it on both outcomes.
            runCatching {
                val result = repository.sendRecoveryCode(conversationNo, method)
                _state.update {
                    // The cooldown of this channel comes from the server's retryAfterSeconds;
                    // other channels keep their own.
                    it.copy(recovery = it.recovery.copy(
                        verificationResult = result.verificationResult,
                        retryAtByMethod = it.recovery.retryAtByMethod + (method to CustomerServiceRecovery.computeRetryAt(result.retryAfterSeconds))
                    ))
                }
                // 同步会话状态
                syncInternal(full = true)
            }.onFailure(::reportRecoveryError)
                .also { _state.update { it.copy(recovery = it.recovery.copy(isSending = false)) } }
        }
    }

    /**
     * 选择找回方式
     *
     * @param method 找回渠道
     */
    fun selectRecoveryMethod(method: RecoveryChannel) {
        _state.update {
            val recovery = it.recovery
            // A method is taken only if the capability offers it and nothing is in flight;
            // otherwise the state is returned unchanged.
            if (method in CustomerServiceRecovery.findMatchingOptions(recovery.capability) &&
                !recovery.isSubmitting && !recovery.isSending
            ) {
                // Choosing a method clears the previous error.
                it.copy(recovery = recovery.copy(selectedMethod = method, errorCode = null))
            } else {
                it
            }
        }
    }

    /**
     * 提交验证码验证
     *
     * @param code 验证码
     */
    fun submitRecoveryCode(code: String) {
        val method = _state.value.recovery.selectedMethod ?: return
        if (method == RecoveryChannel.PASSWORD) return
        // Codes must be 4 to 8 digits. Example: 1234 passes, while 123 or 12a4 are ignored without
        // any error.
        if (!code.matches(Regex("^\\d{4,8}\$"))) return
        // submitRecovery supplies the conversation number and does the busy and closed checks.
        submitRecovery { conversationNo ->
            repository.recoverByCode(conversationNo, method, code)
        }
    }

    /** Recovers the account with its password (the PASSWORD channel) instead of a code. */
    fun submitRecoveryByPassword(password: String) {
        if (_state.value.recovery.selectedMethod != RecoveryChannel.PASSWORD) return
        // The password path calls CustomerServiceRecoverByPasswordCoroutine, built with this
        // ViewModel and the password, with the conversation number.
        submitRecovery { conversationNo -> CustomerServiceRecoverByPasswordCoroutine(this, password)(conversationNo) }
    }

    /**
     * 清除找回错误信息
     */
    fun clearRecoveryError() {
        // Resets the whole recovery sub-state, not just the error: capability, selection and
        // cooldowns are dropped too.
        _state.update { it.copy(recovery = CustomerServiceRecoveryUiState()) }
    }

    // ==================== 通用 ====================

    /**
     * 统一提交找回请求
     *
     * @param request 找回操作挂起函数
     */
    fun submitRecovery(request: suspend (String) -> CustomerServiceRecoverySyncResult) {
        val current = _state.value
        val conversation = current.conversation ?: return
        val conversationNo = conversation.conversationNo ?: return
        val recovery = current.recovery
        // Recovery is refused while a code send or another submission runs, and for a closed
        // conversation.
        if (recovery.isSubmitting || recovery.isSending) return
        if (conversation.status == "CLOSED") return
        viewModelScope.launch {
            _state.update { it.copy(recovery = it.recovery.copy(isSubmitting = true, errorCode = null)) }
            // On failure, reportRecoveryError also clears isSubmitting.
            runCatching { request(conversationNo) }
                .onSuccess { result ->
                    _state.update {
                        // The result is stored as verificationResult, the same field that a code
                        // send fills.
                        it.copy(recovery = it.recovery.copy(isSubmitting = false, verificationResult = result, errorCode = null))
                    }
                }
                .onFailure(::reportRecoveryError)
        }
    }

    /**
     * 切换到指定会话
     *
     * @param conversationNo 会话编号
     */
    fun switchConversation(conversationNo: String) {
        // The read mark restarts at 0 because the old sequences belong to the previous
        // conversation.
        lastReadSequence = 0L
        requestedConversationNo = conversationNo
        // Replacing the whole state drops bootstrap too, so bootstrap() loads again from scratch
        // with the requested conversation number.
        _state.value = CustomerServiceV3UiState()
        bootstrap()
    }

    /**
     * 重置会话到初始状态
     */
    fun resetConversation() {
        // Without a requested number, the bootstrap response decides which conversation becomes
        // active.
        requestedConversationNo = null
        lastReadSequence = 0L
        _state.value = CustomerServiceV3UiState()
        bootstrap()
    }

    /** Starts the session again after a failed start (the login or reconnect strip's retry). */
    fun retry() = bootstrap()

    /** Reads the current conversation again from the server (its status, unread count). */
    fun inspectCurrentSession() {
        val conversationNo = _state.value.conversation?.conversationNo ?: return
        viewModelScope.launch {
            runCatching { repository.getSyncResult(conversationNo) }
                .onSuccess { updated -> _state.update { it.copy(conversation = updated) } }
                .onFailure(::reportError)
        }
    }

    /** Opens the current conversation again on the server (a closed one reopens) and resumes syncing. */
    fun open() {
        val conversationNo = _state.value.conversation?.conversationNo ?: return
        viewModelScope.launch {
            // The conversation from the result replaces the current one, then a full sync and
            // polling resume as after a send.
            runCatching { repository.openConversation(conversationNo) }
                .onSuccess { result ->
                    _state.update { it.copy(conversation = result.conversation) }
                    sync(full = true)
                    startPolling()
                }
                .onFailure(::reportError)
        }
    }

    /** Leaves the wait for an agent: the conversation is opened again, served by the AI. */
    fun returnToAi() = open()

    /** A new conversation when [forceNew], else the latest one again (as at the start). */
    fun loadLatestOrNewConversation(forceNew: Boolean) {
        // Without forceNew this is the same as resetConversation.
        if (!forceNew) {
            resetConversation()
            return
        }
        viewModelScope.launch {
            runCatching {
                // A session is created with no first text, then switchConversation loads it
                // through a full bootstrap.
                repository.createSession(
                    findQuickQuestion("").categoryCode, null,
                    entryContext + mapOf("entryScene" to entryScene, "sourcePage" to sourcePage),
                )
            }
                .onSuccess { conversation -> switchConversation(conversation.conversationNo) }
                .onFailure(::reportError)
        }
    }

    /** Starts an automatic flow that the bootstrap offers: its title goes into the conversation as the user's question. */
    fun startAutoFlow(flow: CustomerServiceAutoFlow) = sendText(flow.title, null)

    /**
     * 关闭当前会话
     */
    fun closeConversation() {
        val conversationNo = _state.value.conversation?.conversationNo ?: return
        viewModelScope.launch {
            runCatching { repository.closeConversation(conversationNo) }
                .onSuccess { updated ->
                    _state.update { it.copy(conversation = updated) }
                    // Polling stops, and startPolling refuses to restart it while the status is
                    // CLOSED.
                    pollJob?.cancel()
                }
                .onFailure(::reportError)
        }
    }

    /**
     * 应用进入后台
     *
     * 断开Socket连接
     */
    fun onBackground() {
        // foreground is cleared first, so the reconnect and close paths started during teardown
        // start no new work.
        foreground = false
        pollJob?.cancel()
        disconnectSocket()
    }

    /**
     * 应用恢复前台
     *
     * 执行同步并重连Socket
     */
    fun onForeground() {
        // Starts with an incremental catch-up. When not CONNECTED, polling restarts and, once a
        // bootstrap exists and no reconnect is pending, a socket ticket is fetched at once instead
        // of after a backoff.
        foreground = true
        sync(full = false)
        if (_state.value.realtimeState != "CONNECTED") {
            startPolling()
            if (foreground && reconnectJob?.isActive != true && _state.value.bootstrap != null) {
                reconnectJob = viewModelScope.launch {
                    runCatching {
                        repository.getSocket(getMaxSequence())
                    }.onSuccess { socket ->
                        connectSocket(socket)
                    }.onFailure {
                        // isActive is checked because disconnectSocket cancels this job, and a
                        // cancelled job must not clear a newer reconnectJob or schedule another.
                        if (isActive) {
                            reconnectJob = null
                            scheduleReconnect()
                        }
                    }
                }
            }
        }
    }

    /**
     * 断开Socket连接
     */
    fun disconnectSocket() {
        // Raising the generation mutes the current socket's callbacks, including any close or
        // failure that follows cancel() below.
        socketGeneration++
        reconnectJob?.cancel()
        reconnectJob = null
        heartbeatJob?.cancel()
        heartbeatJob = null
        // cancel drops the connection at once, without a close handshake.
        webSocket?.cancel()
        webSocket = null
        _state.update { it.copy(realtimeState = "DISCONNECTED") }
    }

    /**
     * ViewModel清理
     *
     * 取消所有任务并断开Socket
     */
    override fun onCleared() {
        // viewModelScope jobs end with the ViewModel, but the socket is an OkHttp object, so it is
        // cancelled here along with the loops.
        foreground = false
        pollJob?.cancel()
        disconnectSocket()
    }

    // ==================== 工具方法 ====================

    /**
     * 错误报告
     *
     * @param throwable 异常对象
     */
    internal fun reportError(throwable: Throwable) {
        // Shared failure handler for chat actions. It clears every busy flag, so a failed send
        // unlocks the composer, and shows the exception message as errorCode, or
        // CS_SERVICE_UNAVAILABLE when there is none.
        _state.update {
            it.copy(
                isLoading = false,
                isSending = false,
                errorCode = throwable.message ?: "CS_SERVICE_UNAVAILABLE",
                isRatingSubmitting = false
            )
        }
    }

    /**
     * 恢复错误报告
     *
     * @param throwable 异常对象
     */
    internal fun reportRecoveryError(throwable: Throwable) {
        // Does the same for the recovery sub-state and leaves the chat flags alone; the default
        // code is CS_RECOVERY_INTERNAL_ERROR.
        _state.update {
            it.copy(recovery = it.recovery.copy(
                isLoading = false,
                isSending = false,
                isSubmitting = false,
                errorCode = throwable.message ?: "CS_RECOVERY_INTERNAL_ERROR"
            ))
        }
    }

    /**
     * 合并消息列表（去重、排序）
     *
     * @param older 旧消息列表
     * @param newer 新消息列表
     * @return 合并后的消息列表
     */
    fun mergeMessages(older: List<CustomerServiceMessage>, newer: List<CustomerServiceMessage>): List<CustomerServiceMessage> {
        // Older messages are keyed by resolvedMessageNo; a newer message with the same number
        // replaces its entry.
        val map = older.associateBy { it.resolvedMessageNo }.toMutableMap()
        newer.forEach { item ->
            val clientMessageId = item.clientMessageId
            // A newer message whose clientMessageId matches a stored entry under another number
            // removes that entry first, so it is not shown twice. Example: an entry keyed local-1
            // with clientMessageId c1 is dropped when row M9 with c1 arrives, leaving only M9.
            val optimistic = clientMessageId?.let { cid -> map.entries.firstOrNull { it.value.clientMessageId == cid }?.key }
            if (optimistic != null) map.remove(optimistic)
            map[item.resolvedMessageNo] = item
        }
        // The result is sorted by sequence ascending, unsequenced last, then createdAt, the same
        // order that bootstrap uses.
        return map.values.sortedWith(compareBy({ it.sequence ?: Long.MAX_VALUE }, { it.createdAt }))
    }

    /**
     * 获取会话最大序列号
     *
     * @return 最大序列号，取服务端和本地的最大值
     */
    fun getMaxSequence(): Long {
        // Example: a conversation lastSequence of 40 and local messages up to 42 give 42; with
        // neither, the result is 0.
        val serverSequence = _state.value.conversation?.lastSequence ?: 0L
        val localSequence = _state.value.messages.maxOfOrNull { it.sequence ?: 0L } ?: 0L
        return maxOf(serverSequence, localSequence)
    }

    /**
     * 获取或创建会话
     *
     * @return 客服会话对象
     */
    suspend fun fetchOrCreateConversation(): CustomerServiceConversation = _state.value.conversation ?: repository.createSession(
        findQuickQuestion("").categoryCode, null,
        entryContext + mapOf("entryScene" to entryScene, "sourcePage" to sourcePage)
    )

    /**
     * 确保会话存在后加载会话数据
     */
    suspend fun loadConversationData() = fetchOrCreateConversation().let { conversation ->
        _state.update { it.copy(conversation = conversation) }
        // The conversation is published to state before the recent messages are fetched; those
        // messages go back to the caller and are not stored.
        repository.getRecentMessages(conversation.conversationNo)
    }
}
