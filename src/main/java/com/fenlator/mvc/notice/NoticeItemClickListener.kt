/*
 * Handles a tap on a notice row: it marks the row read in the fragment's list at once, then
 * reports the read to the server and opens the detail screen. Both server calls run one after
 * another, whatever the first returns, and NoticeReadEvent is posted if either reports success.
 */
package com.fenlator.mvc.notice

import androidx.lifecycle.lifecycleScope
import app.api.ApiServices
import app.notice.NoticeBean
import event.NoticeReadEvent
import kotlinx.coroutines.launch
import listener.ItemClickListener
import org.greenrobot.eventbus.EventBus
import me.wcy.router.CRouter

class NoticeItemClickListener(private val fragment: NoticeFragment) : ItemClickListener<NoticeBean> {
    override fun onItemClick(position: Int, item: NoticeBean) {
        // Null or non-positive ids skip all read marking but still navigate.
        item.noticeId?.takeIf { it > 0 }?.let { id ->
            fragment.markItemRead(id)
            fragment.lifecycleScope.launch {
                val ok1 = runCatching { ApiServices.getApiService().markMessageRead(1, id) }.getOrNull()?.isSuccess() == true
                val ok2 = runCatching { ApiServices.getApiService().markNoticeRead(id) }.getOrNull()?.isSuccess() == true
                if (ok1 || ok2) {
                    EventBus.getDefault().post(NoticeReadEvent(id))
                }
            }
        }
        // Navigation does not wait for the server calls. A null id is passed as 0.
        val request = CRouter.with(fragment.requireContext())
        request.path("/system/notice/detail")
        request.intent.putExtra("noticeId", item.noticeId ?: 0L)
        request.navigate()
    }
}
