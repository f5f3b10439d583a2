/*
 * Collects the view model's notice items and turns each non-empty batch into Notice objects queued
 * in DialogManager. It first closes an open start drawer, then filters each notice. A notice needs
 * a key and a non-blank image, must not already be queued or showing, and must not have been shown
 * today to the same user according to stored preferences. Each accepted notice has its key
 * recorded in shownKeys and joins the end of the queue. After the whole batch, the manager is
 * asked to show the next dialog.
 */
package com.fenlator.main

import androidx.core.view.GravityCompat
import com.fenlator.common.manager.DialogManager
import com.fenlator.mvp.model.bean.Notice
import kotlinx.coroutines.flow.collectLatest

class ObserveDataFlowCollector(private val activity: MainActivity) {
    suspend fun collect() {
        val viewModel = activity.viewModel
        // An empty list leaves the drawer, the queue and the display untouched.
        viewModel.noticeItemsState.collectLatest { items ->
            if (items.isNotEmpty()) {
                val drawerLayout = activity.binding.drawer
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    activity.binding.drawer.closeDrawers()
                }
                val noticeList =
                    items.map { Notice(it.id, it.title, it.imgUrl, it.linkUrl) }
                var addedCount = 0
                android.util.Log.d(
                    "DialogManager",
                    "收到弹窗列表: ${noticeList.size}个"
                )
                for (notice in noticeList) {
                    val key = DialogManager.getNoticeKey(notice)
                    if (key == null) {
                        android.util.Log.d(
                            "DialogManager", "弹窗缺少有效标识: ${notice.title}, 跳过"
                        )
                        continue
                    }
                    if (notice.imgUrl.isNullOrBlank()) {
                        android.util.Log.d(
                            "DialogManager", "弹窗缺少图片: ${notice.title}, 跳过"
                        )
                        continue
                    }
                    // A key already in shownKeys, or equal to the notice now showing, counts as a
                    // duplicate, so a repeated batch does not queue the same notice twice.
                    if (DialogManager.shownKeys.contains(key) || key == DialogManager.currentNoticeKey) {
                        android.util.Log.d(
                            "DialogManager", "弹窗已在队列或正在显示: ${notice.title}, 跳过"
                        )
                        continue
                    }
                    // Skip a notice that was already shown today to the same user
                    val prefs = DialogManager.prefs
                    // With no preferences available, the once-a-day check is skipped and the
                    // notice is accepted.
                    if (prefs != null) {
                        val noticeKey = DialogManager.getNoticeKey(notice)
                        if (noticeKey != null) {
                            val lastShownDate = prefs.getString("last_shown_date_$noticeKey", null)
                            val lastShownUser = prefs.getLong("last_shown_user_$noticeKey", 0L)
                            val today = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault())
                                .format(java.util.Date())
                            // Dates are compared as yyyy-MM-dd strings in the default locale. A
                            // notice last shown today to user 5 is skipped only for user 5; for
                            // another user, or on a later day, it passes.
                            if (today == lastShownDate) {
                                val userId = DialogManager.userId
                                if (userId == lastShownUser) {
                                    android.util.Log.d(
                                        "DialogManager",
                                        "用户ID：$userId 弹窗今天已显示过: ${notice.title}, 跳过"
                                    )
                                    continue
                                }
                            }
                        }
                    }
                    DialogManager.getNoticeKey(notice)?.let { DialogManager.shownKeys.add(it) }
                    DialogManager.noticeQueue.addLast(notice)
                    addedCount++
                }
                android.util.Log.d(
                    "DialogManager", "添加弹窗到队列: ${addedCount}个"
                )
                DialogManager.showNextIfReady()
            }
        }
    }
}
