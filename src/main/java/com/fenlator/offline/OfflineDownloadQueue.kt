/*
 * Runs offline download and text-save tasks one per storage key, with a limit on how many run at
 * once. A task is registered in tasks, waits for Wi-Fi if the setting requires it, then polls for
 * a slot. Waiting tasks are ordered by stored priority, then by enqueue sequence. Two locks guard
 * shared state: synchronized(tasks) guards the job map, and mutex guards waitingSeq, activeCount
 * and nextSeq. Each task's finally block unregisters it only while it still owns its key.
 */
package com.fenlator.offline

import com.blankj.utilcode.util.NetworkUtils
import app.offline.OfflineTaskEntity
import app.prefs.AppSettings
import com.fenlator.FmApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

internal object OfflineDownloadQueue {
    /**
     * SupervisorJob keeps one failing task from cancelling the other queued tasks in the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Maps each storage key to its job; every read and write takes synchronized(tasks).
     */
    val tasks = linkedMapOf<String, kotlinx.coroutines.Job>()
    private val mutex = Mutex()
    /**
     * Maps each waiting task id to its enqueue sequence; used as the tie-break after priority and
     * read or written only under mutex.
     */
    private val waitingSeq = linkedMapOf<String, Long>()
    /**
     * Slots currently held; waitForSlot raises it and releaseSlot lowers it.
     */
    private var activeCount = 0
    private var nextSeq = 0L

    fun enqueueAssets(
        key: OfflineAssetKey,
        title: String,
        coverUrl: String = "",
        assets: List<OfflineSourceAsset>,
        downloader: OfflineDownloader,
        onCompleted: suspend (OfflineDownloadResult) -> Unit
    ): OfflineEnqueueResult {
        val validationError = when {
            // chapterId may be 0, but businessType and businessId must be positive; any rejection
            // returns accepted=false with alreadyRunning=false.
            key.businessType <= 0 || key.businessId <= 0L || key.chapterId < 0L -> "invalid offline key"
            assets.isEmpty() -> "empty source assets"
            assets.any { it.sourceUrl.isBlank() } -> "empty source url"
            else -> null
        }
        if (validationError != null) {
            return OfflineEnqueueResult(false, false, validationError)
        }
        // Equal keys give equal ids, so registerTask can refuse a second task while one is still
        // active.
        val taskId = key.toStorageKey()
        // Started lazily so the job is in tasks before its body runs; otherwise a fast finish
        // could run its finally block before registerTask and leave a finished job registered.
        val job = scope.launch(start = CoroutineStart.LAZY) {
            try {
                // Request validation runs before preparation and again inside the slot, right
                // before downloading.
                val earlyValidationError = OfflineDownloader.validateRequest(key, assets)
                val prepared = if (earlyValidationError != null) {
                    OfflineDownloadResult(success = false, errorMessage = earlyValidationError)
                } else {
                    withContext(Dispatchers.IO) {
                        downloader.preparePendingAssets(key, assets, title, coverUrl)
                    }
                }
                // A failed preparation is reported right away without taking a download slot.
                if (!prepared.success) {
                    onCompleted(prepared)
                    return@launch
                }
                // Waiting for Wi-Fi happens before the slot is requested, so a task stuck offline
                // holds no slot.
                waitForWifi(key, title, coverUrl, assets.size, downloader.repository)
                // runTask releases the slot in its own finally, including when the download throws
                // or the job is cancelled.
                val result = runTask(taskId, downloader.repository) {
                    val requestValidationError = OfflineDownloader.validateRequest(key, assets)
                    if (requestValidationError != null) {
                        OfflineDownloadResult(success = false, errorMessage = requestValidationError)
                    } else {
                        withContext(Dispatchers.IO) {
                            downloader.downloadAssets(key, coverUrl, assets, title)
                        }
                    }
                }
                onCompleted(result)
            } finally {
                // Runs on success, failure and cancellation; the task is unregistered and dropped
                // from the waiting queue only while this job still owns the key, so a later job
                // queued under the same key keeps its entries.
                val self = coroutineContext[kotlinx.coroutines.Job]
                // Checked under synchronized(tasks); when cancelTask or removeTask has already
                // removed or replaced the entry, this block does nothing.
                if (synchronized(tasks) { tasks[taskId] === self }) {
                    withContext(NonCancellable) { removeJob(taskId) }
                    synchronized(tasks) {
                        if (tasks[taskId] === self) tasks.remove(taskId)
                    }
                }
            }
        }
        // If registration is refused, the lazy job is never started, so its body and finally never
        // run.
        val registration = registerTask(taskId, job)
        if (!registration.accepted) {
            return registration
        }
        job.start()
        return OfflineEnqueueResult(accepted = true, alreadyRunning = false, errorMessage = null)
    }

    /** Queues saving a chapter's text like a download: it waits for Wi-Fi and a slot, then onCompleted gets the result. */
    fun enqueueTextAsset(
        repository: OfflineCacheRepository,
        key: OfflineAssetKey,
        title: String,
        asset: OfflineTextAsset,
        onCompleted: suspend (OfflineDownloadResult) -> Unit
    ): OfflineEnqueueResult {
        val taskId = key.toStorageKey()
        val job = scope.launch(start = CoroutineStart.LAZY) {
            EnqueueTextAssetJob(repository, taskId, key, title, asset, onCompleted)()
        }
        val registration = registerTask(taskId, job)
        if (!registration.accepted) {
            return registration
        }
        job.start()
        return OfflineEnqueueResult(accepted = true, alreadyRunning = false, errorMessage = null)
    }

    fun cancelTask(key: OfflineAssetKey) {
        val taskId = key.toStorageKey()
        // A blank key id matches nothing and is ignored.
        if (taskId.isBlank()) {
            return
        }
        val job = synchronized(tasks) {
            tasks.remove(taskId)
        }
        // A job suspended in delay or on the lock throws at that point; if it held a slot,
        // runTask's finally still releases it.
        job?.cancel(CancellationException("offline task cancelled"))
        // cancelTask is not suspending, so the queue entry is dropped in a coroutine; the
        // cancelled job no longer owns the key, so its finally block leaves the key alone.
        scope.launch {
            removeJob(taskId)
        }
    }

    private fun registerTask(taskId: String, job: kotlinx.coroutines.Job): OfflineEnqueueResult {
        return synchronized(tasks) {
            val existing = tasks[taskId]
            // An entry whose job is no longer active is overwritten; only an active one makes the
            // new request return alreadyRunning=true.
            if (existing != null && existing.isActive) {
                OfflineEnqueueResult(false, true, null)
            } else {
                tasks[taskId] = job
                OfflineEnqueueResult(true, false, null)
            }
        }
    }

    /**
     * Unlike cancelTask, this only unregisters the id and drops its queue entry; the job keeps
     * running.
     */
    fun removeTask(taskId: String) {
        synchronized(tasks) {
            tasks.remove(taskId)
        }
        scope.launch {
            removeJob(taskId)
        }
    }

    // Drops the task from the waiting queue; slots are released by releaseSlot only.
    suspend fun removeJob(taskId: String) {
        mutex.withLock {
            waitingSeq.remove(taskId)
        }
    }

    suspend fun <T> runTask(
        taskId: String,
        repository: OfflineCacheRepository,
        block: suspend () -> T
    ): T {
        waitForSlot(taskId, repository)
        try {
            return block()
        } finally {
            releaseSlot()
        }
    }

    suspend fun addWaiting(taskId: String) {
        mutex.withLock {
            if (!waitingSeq.containsKey(taskId)) {
                // Sequence numbers only grow; an id already waiting keeps its earlier number and
                // so keeps its place among equal priorities.
                waitingSeq[taskId] = nextSeq++
            }
        }
    }

    suspend fun snapshotWaiting(): Map<String, Long> {
        mutex.withLock {
            val maxConcurrent = AppSettings.instance.offlineCacheMaxConcurrentDownloads
            // While every slot is busy, an empty map makes waitForSlot skip the repository read
            // and just sleep.
            if (activeCount >= maxConcurrent) {
                return emptyMap()
            }
            return waitingSeq.toMap()
        }
    }

    suspend fun waitForWifi(
        key: OfflineAssetKey,
        title: String,
        coverUrl: String,
        totalCount: Int,
        repository: OfflineCacheRepository
    ) {
        // The setting is read again on each loop, so switching Wi-Fi-only off frees waiting tasks
        // within one 10-second poll.
        if (!AppSettings.instance.isOfflineCacheWifiOnly) {
            return
        }
        var waitingEntityInitialized = false
        while (AppSettings.instance.isOfflineCacheWifiOnly && !NetworkUtils.isWifiConnected()) {
            // The WAITING_WIFI row is saved once per call, not on every poll.
            if (!waitingEntityInitialized) {
                val now = System.currentTimeMillis()
                repository.saveTask(
                    OfflineTaskEntity(
                        taskId = key.toStorageKey(),
                        ownerUserId = key.ownerUserId,
                        businessType = key.businessType,
                        businessId = key.businessId,
                        chapterId = key.chapterId,
                        assetKind = key.assetKind.value,
                        title = title,
                        coverUrl = coverUrl,
                        status = "WAITING_WIFI",
                        progress = 0,
                        totalCount = totalCount,
                        finishedCount = 0,
                        errorMessage = "waiting_wifi",
                        createdAt = now,
                        updatedAt = now,
                        completedAt = null
                    )
                )
                waitingEntityInitialized = true
            }
            delay(10000L)
        }
    }

    suspend fun waitForSlot(taskId: String, repository: OfflineCacheRepository) {
        addWaiting(taskId)
        while (true) {
            val waitingSnapshot = snapshotWaiting()
            if (waitingSnapshot.isNotEmpty()) {
                // Priorities come from the stored task rows; an id with no row gets no entry in
                // taskMetaMap.
                val taskIds = waitingSnapshot.keys.toList().filter { it.isNotBlank() }
                val taskEntities: List<OfflineTaskEntity> = if (taskIds.isEmpty()) {
                    emptyList()
                } else {
                    withContext(Dispatchers.IO) {
                        repository.readTasks(taskIds = taskIds)
                    }
                }
                val taskMetaMap = taskEntities.associate { it.taskId to it.priority.toInt() }

                // The snapshot and priorities were read outside the lock, so waitingSeq is read
                // again here and the order is computed against current state.
                mutex.withLock {
                    val maxConcurrent = AppSettings.instance.offlineCacheMaxConcurrentDownloads
                    val waiting = waitingSeq.toMap()
                    // Order by task priority, then by enqueue sequence.
                    val sorted = waiting.keys.sortedWith(
                        CompositeComparator<String>(
                            SortOrderComparator<String>(taskMetaMap),
                            waiting
                        )
                    )
                    // Example: max 3 and activeCount 1 let the first 2 sorted ids start. If max is
                    // lowered below activeCount, coerceAtLeast(0) makes the list empty, so no task
                    // starts.
                    val canStart = sorted.take((maxConcurrent - activeCount).coerceAtLeast(0))
                    if (activeCount < maxConcurrent && canStart.contains(taskId)) {
                        activeCount += 1
                        // The task leaves the waiting queue in the same locked step that takes its
                        // slot, so other waiters never count it twice.
                        waitingSeq.remove(taskId)
                        return
                    }
                }
            }
            // Every waiter polls each second. Only a task ranked within the free slots takes one,
            // so a lower-ranked task keeps waiting even while a slot is free.
            delay(1000L)
        }
    }

    suspend fun releaseSlot() {
        mutex.withLock {
            // Floored at 0, so an extra release cannot make the count negative and admit more
            // tasks than the limit.
            activeCount = maxOf(0, activeCount - 1)
        }
    }
}
