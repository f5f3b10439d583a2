/*
 * Shows queued notices one at a time as NoticeDialogFragment dialogs, using a fragment manager and
 * lifecycle owner assigned from outside. showNextIfReady displays the queue head but leaves it in
 * the queue. onDialogClosed removes that head and, if more remain, posts a DialogResetTask 300 ms
 * later. clearQueue drops everything. isShowing, currentDialog and currentNoticeKey describe the
 * dialog on screen, and the lifecycle observer resets them when the owner is destroyed. Each
 * notice that is shown successfully has its date and user ID written to prefs.
 */
package com.fenlator.common.manager

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.fenlator.mvp.model.bean.Notice
import notice.NoticeDialogFragment
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Date
import java.util.Locale

object DialogManager {
    /**
     * clearQueue sets this to the dismissed dialog's isAdded. The next onDialogClosed consumes it
     * and only resets state, so it does not remove a notice from the queue that was just emptied.
     */
    var wasDialogAdded = false
    /**
     * The head is the notice on screen or the next one to show; it stays here while displayed.
     */
    val noticeQueue: ArrayDeque<Notice> = ArrayDeque()
    val shownKeys: MutableSet<String> = mutableSetOf()
    var lifecycleOwner: LifecycleOwner? = null
    var fragmentManager: FragmentManager? = null
    /**
     * Set just before show() and cleared on close, on show failure, on clearQueue or on destroy;
     * while it is true, showNextIfReady does nothing.
     */
    private var isShowing = false
    private var currentDialog: NoticeDialogFragment? = null
    var currentNoticeKey: String? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * At most one delayed task is kept. Each close replaces it, and clear and destroy cancel it.
     */
    @JvmField var pendingShowTask: DialogResetTask? = null
    private val delayMs: Long = 300  // 关闭后延迟检查下一个弹窗的时间（毫秒）

    var userId: Long = 0L // 保存当前用户ID，用于标记弹窗
        set(value) {
            field = value
            Log.d("DialogManager", "更新用户ID: $field")
            // Every assignment, even of an unchanged value, retries display.
            showNextIfReady()
        }

    /**
     * While this is null, markNoticeShown records nothing.
     */
    var prefs: SharedPreferences? = null // 用SharedPreferences存储已显示的弹窗

    var onQueueEmpty: (() -> Unit)? = null

    /**
     * 生命周期观察者，监听宿主生命周期。
     * 在生命周期回调中检查是否需要显示下一个弹窗，在DESTROYED时清理资源。
     */
    val lifecycleObserver: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            // Events from any owner other than the registered one are ignored.
            if (owner == lifecycleOwner) {
                showNextIfReady()
            }
        }

        override fun onDestroy(owner: LifecycleOwner) {
            if (owner == lifecycleOwner) {
                owner.lifecycle.removeObserver(this)
                // If the destroyed host was showing the queue head, that notice is dropped so it
                // is not shown again in a new host. Other queued notices are kept.
                currentNoticeKey?.let { key ->
                    if (noticeQueue.isNotEmpty()) {
                        val currentNotice = noticeQueue.first()
                        if (getNoticeKey(currentNotice) == key) {
                            noticeQueue.removeFirst()
                            shownKeys.remove(key)
                        }
                    }
                }
                lifecycleOwner = null
                fragmentManager = null
                currentDialog = null
                currentNoticeKey = null
                isShowing = false
                // Cancelling the delayed task keeps it from running after the host references have
                // been cleared.
                pendingShowTask?.let {
                    mainHandler.removeCallbacks(it)
                    pendingShowTask = null
                }
            }
        }
    }

    /**
     * 标记弹窗已显示。
     * 记录弹窗的展示日期和用户ID。
     * @param notice 要标记的弹窗对象。
     */
    fun markNoticeShown(notice: Notice) {
        prefs?.edit()?.let { editor ->
            val identifier = getNoticeKey(notice) ?: run {
                Log.e("DialogManager", "无法标记弹窗: 缺少有效标识符")
                return
            }
            val key = "last_shown_date_$identifier"
            // The date uses the yyyy-MM-dd pattern with the device's default locale and time zone.
            val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            editor.putString(key, today)
            editor.putLong("last_shown_user_$identifier", userId)
            editor.apply()
            Log.d("DialogManager", "标记弹窗已显示: identifier=$identifier")
        }
    }

    /**
     * Prefers a non-blank id, then a non-blank title, otherwise null. For example, id "" with
     * title "Sale" gives "Sale".
     */
    fun getNoticeKey(notice: Notice): String? {
        return notice.id?.takeIf { it.isNotBlank() }
            ?: notice.title?.takeIf { it.isNotBlank() }
    }

    /**
     * 重置对话框管理器状态（清理资源、清空队列）。
     */
    @JvmStatic fun clearQueue() {
        // Off the main thread, this call only posts a DialogUpdateTask and returns without
        // clearing anything.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(DialogUpdateTask())
            return
        }
        Log.d("DialogManager", "清除弹窗队列")
        noticeQueue.clear()
        shownKeys.clear()
        isShowing = false
        currentNoticeKey = null
        // isAdded is recorded before dismiss so that a following onDialogClosed skips queue
        // removal.
        currentDialog?.apply {
            wasDialogAdded = isAdded
            dismiss()
        }
        currentDialog = null
        pendingShowTask?.let {
            mainHandler.removeCallbacks(it)
            pendingShowTask = null
        }
        // Runs even if the queue was already empty.
        onQueueEmpty?.invoke()
    }

    /**
     * 弹窗关闭回调。
     * 用于延迟检查下一个弹窗。
     */
    @JvmStatic fun onDialogClosed() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(DialogPrepareTask())
            return
        }
        Log.d("DialogManager", "弹窗关闭")
        // Consumed once: the state is reset, but the queue is not touched and nothing is
        // scheduled.
        if (wasDialogAdded) {
            wasDialogAdded = false
            currentDialog = null
            currentNoticeKey = null
            isShowing = false
            return
        }
        isShowing = false
        currentDialog = null
        if (noticeQueue.isNotEmpty()) {
            // This head is the notice that was just displayed, because showNextIfReady peeks
            // without removing it.
            val notice = noticeQueue.removeFirst()
            val key = getNoticeKey(notice)
            key?.let { shownKeys.remove(it) }
        }
        currentNoticeKey = null
        if (noticeQueue.isEmpty()) {
            Log.d("DialogManager", "所有弹窗已关闭")
            onQueueEmpty?.invoke()
        } else {
            // Any earlier delayed task is cancelled so that only one pending task exists.
            pendingShowTask?.let { mainHandler.removeCallbacks(it) }
            pendingShowTask = DialogResetTask()
            mainHandler.postDelayed(pendingShowTask!!, delayMs)
            Log.d("DialogManager", "延迟 ${delayMs}ms 后显示下一个弹窗")
        }
    }

    /**
     * 如果条件满足，显示队列中的下一个对话框。
     */
    @JvmStatic fun showNextIfReady() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(DialogRefreshTask())
            return
        }
        Log.d("DialogManager", "检查是否需要显示下一个弹窗. 当前状态: isShowing=$isShowing, 队列大小=${noticeQueue.size}")
        val manager = fragmentManager
        if (isShowing || noticeQueue.isEmpty() || manager == null) {
            return
        }
        // After state is saved, committing the dialog would throw, so display waits for a later
        // call such as the owner's onResume.
        if (manager.isStateSaved || manager.isDestroyed) {
            Log.w("DialogManager", "FragmentManager状态不可用，暂不显示弹窗")
            return
        }
        // Peeks only; the notice leaves the queue in onDialogClosed or onDestroy.
        val notice = noticeQueue.first()
        val noticeKey = getNoticeKey(notice)
        Log.d("DialogManager", "准备显示弹窗: ${notice.title}")
        val newDialog = NoticeDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable("arg_notice", notice) // 确保 Notice 实现了 Parcelable
            }
        }
        // State is set before show() so that any call made during showing sees isShowing as true.
        currentDialog = newDialog
        currentNoticeKey = noticeKey
        isShowing = true
        try {
            newDialog.show(manager, "NoticeDialog")
            // Recorded only if show() did not throw.
            markNoticeShown(notice)
        } catch (e: IllegalStateException) {
            Log.e("DialogManager", "显示弹窗失败: ${notice.title}", e)
            currentDialog = null
            currentNoticeKey = null
            isShowing = false
        }
    }
}
