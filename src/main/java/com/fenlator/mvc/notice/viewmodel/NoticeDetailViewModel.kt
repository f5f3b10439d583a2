package com.fenlator.mvc.notice.viewmodel

import androidx.lifecycle.ViewModel
import app.notice.NoticeBean
import com.fenlator.mvc.notice.NoticeApi
import common.result.CommonResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A notice's detail through [NoticeApi.getNoticeDetail]; the notice loaded last is in [noticeResult]. */
class NoticeDetailViewModel : ViewModel() {
    private val _noticeResult = MutableStateFlow<NoticeBean?>(null)
    val noticeResult: StateFlow<NoticeBean?> = _noticeResult

    /** Loads the notice [noticeId]; a failed call answers with its message and leaves [noticeResult] as it was. */
    suspend fun loadNotice(noticeId: Long): CommonResult<NoticeBean> {
        val result = runCatching { NoticeApi.INSTANCE.getNoticeDetail(noticeId) }
            .getOrElse { return CommonResult(-1, null, it.message) }
        if (result.isSuccess) result.data?.let { _noticeResult.value = it }
        return CommonResult(result.code, result.data, result.msg)
    }
}
