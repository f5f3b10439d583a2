/*
 * Sends listen-progress reports to the drama API for a logged-in user and turns the outcome into a
 * CommonResult. init starts a collector on the main scope that watches the user flow. report
 * checks login, makes the request under a five-second timeout, then normalises the result code.
 */
package com.fenlator.service.report

import app.model4.ListenHistoryReportBody
import com.fenlator.mvc.account.service.UserService
import com.fenlator.mvc.drama.DramaApi
import common.result.CommonResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.collectLatest
import top.wangchenyan.common.CommonConfig
import top.wangchenyan.common.net.apiCall

class ReportProcessorImpl(
    private val userService: UserService
) : ReportProcessor, CoroutineScope {

    /**
     * MainScope pairs a SupervisorJob with the Main dispatcher; coroutineContext delegates to it,
     * so the launch in init runs there.
     */
    private val scope = MainScope()

    private val tag = ReportProcessorImpl::class.simpleName

    override val coroutineContext get() = scope.coroutineContext

    private val reportedChapterIds = mutableSetOf<Long>()

    override fun init() {
        launch {
            // Forget reported chapters once the user logs out
            userService.userFlow().collectLatest {
                if (it == null) {
                    reportedChapterIds.clear()
                }
            }
        }
    }

    override suspend fun report(businessId: Long, chapterId: Long, numerator: Long, progress: Float): CommonResult<Unit> {
        // With no logged-in user, the default fail result comes back at once and no request is
        // sent.
        if (!userService.isLogin()) {
            return CommonResult.fail()
        }
        if (userService.isAuthenticated()) {
            reportedChapterIds.contains(chapterId)
        }
        // If the call has not finished within 5000 ms the block yields null, and report returns a
        // failure with code -1.
        val apiResult = withTimeoutOrNull(5000L) {
            apiCall {
                // state is 1 only when progress equals exactly 100f; 99.9 still counts as not
                // finished.
                DramaApi.getService().reportListenHistory(
                    ListenHistoryReportBody(
                        businessId = businessId,
                        businessType = 1,
                        chapterId = chapterId,
                        numerator = numerator,
                        progress = progress,
                        state = if (progress == 100f) 1 else 0
                    )
                )
            }
        } ?: return CommonResult.fail(code = -1)
        // On success a new result carries the configured success code and Unit, without the server
        // message.
        return if (apiResult.isSuccess) {
            CommonResult<Unit>(CommonConfig.get().api.successCode, Unit, null)
        } else {
            // A failed result whose code still equals the success code gets Int.MIN_VALUE, so a
            // caller that tests only the code never reads it as success; otherwise the server code
            // and message pass through.
            CommonResult<Unit>(
                if (apiResult.code == CommonConfig.get().api.successCode) Int.MIN_VALUE else apiResult.code,
                null,
                apiResult.msg
            )
        }
    }

}
