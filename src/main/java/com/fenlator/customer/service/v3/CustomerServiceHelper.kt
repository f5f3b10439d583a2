package com.fenlator.customer.service.v3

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

/**
 * Watches the customer-service unread summary while the main screen is started (activate and
 * prepare in onStart, release in onStop) and reports each conversation that got replies since the
 * last look as a [ReplyAlert]; the main screen shows it as a snackbar that opens the chat.
 */
object CustomerServiceHelper {
    private const val POLL_INTERVAL_MS = 30_000L

    private val repository = CustomerServiceRepository()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val alerts = MutableSharedFlow<ReplyAlert>(extraBufferCapacity = 8)
    private val pollLock = Mutex()
    /** The last sequence already reported per conversation. */
    private val seenSequences = HashMap<String, Long>()
    private var active = false
    private var pollJob: Job? = null

    fun replyAlerts(): Flow<ReplyAlert> = alerts

    fun activate() {
        active = true
    }

    /** Starts the polling, unless it runs already. */
    fun prepare() {
        if (!active || pollJob?.isActive == true) return
        pollJob = scope.launch {
            while (isActive) {
                poll(report = true)
                delay(POLL_INTERVAL_MS)
            }
        }
    }

    fun release() {
        active = false
        pollJob?.cancel()
        pollJob = null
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

    private suspend fun poll(report: Boolean) = pollLock.withLock {
        val summary = runCatching { repository.unreadSummary() }.getOrNull() ?: return@withLock
        for (item in summary.conversations) {
            val seen = seenSequences[item.conversationNo] ?: 0L
            if (item.unreadCount <= 0 || item.lastSequence <= seen) continue
            seenSequences[item.conversationNo] = item.lastSequence
            if (report) alerts.tryEmit(ReplyAlert(item.conversationNo, item.unreadCount, item.lastSequence))
        }
    }
}
