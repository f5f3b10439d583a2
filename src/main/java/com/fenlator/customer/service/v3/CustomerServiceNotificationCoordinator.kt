package com.fenlator.customer.service.v3

import app.prefs.AppSettings
import app.profile.RegionConfig
import com.fenlator.net.HttpClientHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Request
import okhttp3.WebSocket

/** The main screen's and the chat's name for the coordinator. */
typealias CustomerServiceHelper = CustomerServiceNotificationCoordinator

/**
 * Watches customer-service replies while the main screen is started (activate and prepare in
 * onStart, release in onStop): the realtime socket (ReconnectingSocketListener) says when something
 * changed, and the unread summary is polled while the socket is down. Each conversation that got
 * replies since the last look is reported as a [ReplyAlert]; the main screen shows it as a snackbar
 * that opens the chat.
 */
object CustomerServiceNotificationCoordinator {
    private const val POLL_INTERVAL_MS = 30_000L

    private val repository = CustomerServiceRepository()
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val alerts = MutableSharedFlow<ReplyAlert>(extraBufferCapacity = 8)
    private val pollLock = Mutex()
    /** The last sequence already reported per conversation. */
    private val seenSequences = HashMap<String, Long>()
    private var active = false
    private var pollJob: Job? = null
    private var socket: WebSocket? = null

    /** The socket that callbacks may act for; a replaced socket's listener holds an older number. */
    @Volatile
    internal var currentGeneration = 0

    /** The heartbeat of the open socket; running only while the socket is open. */
    internal var keepAliveJob: Job? = null

    fun replyAlerts(): Flow<ReplyAlert> = alerts

    fun activate() {
        active = true
    }

    /** Starts the polling and the socket, unless they run already. */
    fun prepare() {
        if (!active) return
        if (pollJob?.isActive != true) {
            pollJob = scope.launch {
                while (isActive) {
                    if (keepAliveJob?.isActive != true) poll(report = true)
                    delay(POLL_INTERVAL_MS)
                }
            }
        }
        if (socket == null) reconnect()
    }

    fun release() {
        active = false
        pollJob?.cancel()
        pollJob = null
        clearSocket()
    }

    /** Looks again at once (the login state changed). */
    fun refresh() {
        if (active) scope.launch { poll(report = true) }
    }

    /** Forgets what was reported (the account changed). */
    fun reset() {
        seenSequences.clear()
    }

    /** The chat has read its messages: what is unread now is taken as seen, with no alert. */
    fun clearUnreadNotification() {
        scope.launch { poll(report = false) }
    }

    /** The chat shows [conversationNo]: its replies are taken as seen, with no alert. */
    fun clearForConversation(conversationNo: String?) {
        if (conversationNo != null) scope.launch { poll(report = false, only = conversationNo) }
    }

    /** Opens a socket with a new ticket; without one, the polling goes on alone. */
    internal fun reconnect() {
        if (!active || socket != null) return
        scope.launch {
            val info = runCatching { repository.getSocket(null) }.getOrNull()
            if (!active || socket != null || info == null || info.url.isBlank() || info.ticket.isBlank()) return@launch
            val url = runCatching {
                CustomerServiceSocketUrl.build(info.url, AppSettings.getWebSocketUrlForSite(RegionConfig.defaultSiteId), AppSettings.getApiDomain2(), info.ticket, 0)
            }.getOrNull() ?: return@launch
            val generation = ++currentGeneration
            socket = HttpClientHolder.getClient().newWebSocket(Request.Builder().url(url).build(), ReconnectingSocketListener(generation, info))
        }
    }

    /** Drops the socket; callbacks still coming from it are ignored. */
    internal fun clearSocket() {
        currentGeneration++
        keepAliveJob?.cancel()
        socket?.cancel()
        socket = null
    }

    /** Something changed on the server: look at the unread replies now. */
    internal fun handleRealtimeMessage() {
        scope.launch { refreshNow() }
    }

    /** The socket of [generation] closed or failed: poll until a new one is open. */
    internal fun handleSocketClosed(generation: Int) {
        scope.launch {
            if (generation != currentGeneration || !active) return@launch
            keepAliveJob?.cancel()
            poll(report = true)
            SocketClosedCoroutine().invokeSuspend()
        }
    }

    private suspend fun refreshNow(): Result<CustomerServiceUnreadSummary> = poll(report = true)

    /** Reads the unread summary; new replies (of [only], when given) are taken as seen and, with [report], alerted. */
    private suspend fun poll(report: Boolean, only: String? = null) = pollLock.withLock {
        runCatching { repository.unreadSummary() }.onSuccess { summary ->
            for (item in summary.conversations) {
                if (only != null && item.conversationNo != only) continue
                val seen = seenSequences[item.conversationNo] ?: 0L
                if (item.unreadCount <= 0 || item.lastSequence <= seen) continue
                seenSequences[item.conversationNo] = item.lastSequence
                if (report) alerts.tryEmit(ReplyAlert(item.conversationNo, item.unreadCount, item.lastSequence))
            }
        }
    }
}
