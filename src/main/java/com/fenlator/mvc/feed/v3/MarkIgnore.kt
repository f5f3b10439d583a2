/*
 * Sends a "not interested" mark for one feed item and applies the outcome to the feed page. run()
 * makes the request on the IO dispatcher and then, back on the caller's context, either removes
 * the item from the adapter and confirms with a toast, or shows an error toast. MarkIgnoreApiCall
 * does the request: it runs the pre-request hook, turns any failure other than cancellation into
 * an error result, and calls the auth-invalid handler for matching codes.
 */
package com.fenlator.mvc.feed.v3

import android.util.Log
import com.fenlator.mvc.quickenjoy.MediaIgnoreActionBody
import com.fenlator.mvc.quickenjoy.QuickEnjoyApi
import top.wangchenyan.common.CommonConfig
import top.wangchenyan.common.net.ApiErrorHelper
import top.wangchenyan.common.net.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import com.blankj.utilcode.util.ToastUtils

class MarkIgnore(
    private val fragment: FeedV3Fragment,
    private val item: FeedV3ItemBean,
    private val position: Int,
    private val businessType: Int,
    private val businessId: Long,
) {
    suspend fun run() {
        val result = withContext(Dispatchers.IO) {
            MarkIgnoreApiCall(
                businessType = businessType,
                businessId = businessId,
            ).call()
        }
        // Success needs both a successful result and data exactly true; a null or false payload
        // takes the error branch.
        if (result.isSuccess && result.data == true) {
            fragment.reportItemEvent(item, "dislike")
            val adapter = fragment.adapter
            if (adapter != null) {
                // A stale position is not removed; for example, position 3 with only 3 items shows
                // the empty state instead.
                if (position in 0 until adapter.items.size) {
                    adapter.removeAt(position)
                    // Rebinds every row after the removed one so their positions redraw; removing
                    // index 1 of 5 leaves 4 items, giving range start 1 and count 3.
                    adapter.notifyItemRangeChanged(position, adapter.items.size - position)
                    // Clears the highlight, since its index may now point at a different item.
                    fragment.highlightIndex = -1
                    // The full refresh is posted so it runs after the current removal and range
                    // updates.
                    fragment.mainHandler.post { adapter.notifyDataSetChanged() }
                } else {
                    fragment.showEmpty(true)
                }
            }
            ToastUtils.showShort(fragment.getString(R.string.qe_ignore_toast))
        } else {
            // A blank server message counts as missing, so the fixed fallback text is shown.
            ToastUtils.showShort(result.message?.ifBlank { null } ?: "操作失败，请稍后再试")
        }
    }

    private class MarkIgnoreApiCall(
        private val businessType: Int,
        private val businessId: Long,
    ) {
        suspend fun call(): ApiResult<*> {
            CommonConfig.get().api.beforeRequest()
            val result: ApiResult<*> = try {
                QuickEnjoyApi.api.markMediaIgnore(MediaIgnoreActionBody(businessType = businessType, businessId = businessId))
            } catch (e: CancellationException) {
                // Rethrown so that coroutine cancellation still cancels and is not reported as a
                // failed request.
                throw e
            } catch (e: Throwable) {
                Log.e("ApiCaller", "request error", e)
                // Any other error becomes an error result, so callers only check the result.
                ApiResult.error<Boolean>(ApiErrorHelper.parseException(e))
            }
            // Codes that mean the login is no longer valid trigger the auth-invalid handler
            val api = CommonConfig.get().api
            if (result.code in api.authInvalidCodes) {
                Log.e("ApiCaller", "request auth invalid code=${result.code}")
                api.onAuthInvalid()
            }
            return result
        }
    }
}

/** "Not interested": the server's blacklist of titles left out of the feed. */
private suspend fun QuickEnjoyApi.markMediaIgnore(body: MediaIgnoreActionBody) = blacklist(body)
