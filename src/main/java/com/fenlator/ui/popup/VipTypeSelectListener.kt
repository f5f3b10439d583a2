/*
 * Handles a chosen VIP type string by calling checkTagDebug with the popup's TAG, dismissing the
 * popup, and then calling loadData.
 */
package com.fenlator.ui.popup

import com.fenlator.ext.checkTagDebug

/**
 * PlayMediaBuyPopup 的VIP类型选择监听器
 */
internal class VipTypeSelectListener(
    private val popup: PlayMediaBuyPopup
) : (String) -> Unit {

    override fun invoke(vipType: String) {
        "showUseCoinPopup: 用户选择开通会员 vipType=$vipType"
        checkTagDebug(popup.TAG)

        // 关闭当前弹窗
        popup.dismissPopup()

        // loadData takes no argument, so the chosen vipType does not reach it.
        popup.loadData()
    }
}
