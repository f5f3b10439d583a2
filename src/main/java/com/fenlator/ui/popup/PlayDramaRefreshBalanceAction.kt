/*
 * Reads the cached user info and writes the localized coin balance into the popup's hint text and
 * its balance field. It then shows the skeleton and requests this episode's price through
 * submitOrder in the host's lifecycle scope. Non-null price data goes to applyPriceInfo. Otherwise
 * the skeleton is hidden and a toast shows the server message or a network error.
 */
package com.fenlator.ui.popup

import com.fenlator.R
import com.fenlator.common.CurrencyUtil
import com.fenlator.ext.checkTagInfo
import com.fenlator.ext.showToast
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

/**
 * # 逻辑
 *
 * 从 UserService 获取最新的账户余额，并更新 UI 显示，随后加载本集的价格信息
 */
class PlayDramaRefreshBalanceAction(private val popup: PlayDramaUseCoinPopup) : () -> Unit {
    override fun invoke() {
        val userInfo = popup.userService.userInfoLiveData.value
        // Without user info, no price request is made.
        if (userInfo == null) {
            showToast(popup.hostContext.getString(R.string.str_login_precondition))
            return
        }

        val context = popup.hostContext
        val accountBalance = userInfo.coinBalance
        // A null balance shows an empty amount and stores 0.0 as the balance.
        val displayText = CurrencyUtil.getLocalizedString(context, R.string.str_current_account_balance, accountBalance?.toString() ?: "")
        popup.binding.hintText.text = displayText
        popup.balance = accountBalance?.toDouble() ?: 0.0

        // hostContext must be a LifecycleOwner; the coroutine is cancelled when that lifecycle is
        // destroyed.
        context.lifecycleScope.launch {
            // A failure to show the skeleton is only logged, and the request still goes ahead.
            runCatching {
                popup.skeletonScreen.show()
                checkTagInfo(popup.TAG) { "[loadUserData] show skeleton" }
            }.onFailure {
                checkTagInfo(popup.TAG) { "[loadUserData] ${it.message}" }
            }
            PlayDramaUseCoinPopup.viewModelOf(popup).submitOrder(
                popup.hostContext,
                popup.episode.dramaId,
                popup.episode.episodeIndex,
                popup.episode.episodeId
            ).let {
                if (it.isSuccess()) {
                    val freePriceInfo = it.data
                    if (freePriceInfo != null) {
                        // On this path the skeleton is not hidden here.
                        PlayDramaUseCoinPopup.applyPriceInfo(popup, freePriceInfo)
                    } else {
                        popup.hideSkeleton()
                        showToast(popup.hostContext.getString(R.string.str_network_error_retry))
                    }
                } else {
                    popup.hideSkeleton()
                    showToast(it.msg ?: popup.hostContext.getString(R.string.str_network_error_retry))
                }
            }
        }
    }
}
