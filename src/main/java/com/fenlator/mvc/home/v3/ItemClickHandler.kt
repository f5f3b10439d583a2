/*
 * Handles a tap on a home content item. It first records a click event, which is the column's
 * quick-nav "content" event with the item's business id and type copied in. It then opens the
 * player when the id is positive, and otherwise shows the default error toast.
 */
package com.fenlator.mvc.home.v3

import app.model4.HomeInfoBean
import com.blankj.utilcode.util.ToastUtils
import com.fenlator.utils.BusinessRouter

internal class ItemClickHandler(
    private val receiver: HomeV3Fragment
) : (HomeInfoBean, HomeV3Column, Int) -> Unit {
    override fun invoke(item: HomeInfoBean, column: HomeV3Column, index: Int) {
        receiver.viewModel.trackClick(
            receiver.createQuickNavEvent(
                column = column,
                eventType = "content",
                position = index
            ).copy(
                businessId = item.businessId,
                businessType = item.businessType
            )
        )
        val businessId = item.businessId
        // Null, zero and negative ids skip navigation, but the click has already been tracked
        // above.
        if (businessId != null && businessId > 0L) {
            BusinessRouter.openPlayer(
                context = receiver.requireContext(),
                businessType = item.businessType.takeIf { type -> type > 0 } ?: receiver.resolveColumnBusinessType(column),
                businessId = businessId,
                chapterId = item.lastPlayedChapterVo?.lastPlayedChapterId
            )
        } else {
            ToastUtils.showShort(receiver.getString(R.string.default_error_tips))
        }
    }
}
