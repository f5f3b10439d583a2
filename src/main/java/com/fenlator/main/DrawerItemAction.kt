/*
 * Runs the action behind one drawer menu item. A frog-coin entry goes to the VIP page before
 * anything else; otherwise a target key, forced to customer_service for service entries, picks a
 * fixed action such as opening a page route, a dialog, a popup or a guide. Keys outside that list
 * fall back to the item's action value or route key, which is matched against known paths, mapped
 * in a few cases to another page, and otherwise opened only if it starts with a slash.
 */
package com.fenlator.main

import android.content.Intent
import com.fenlator.utils.PageRouter
import androidx.lifecycle.lifecycleScope
import com.fenlator.common.popup.PopupClickDispatcher
import com.fenlator.main.other.InvitationActivity
import com.fenlator.mvc.comic.player.ReaderProgressStore
import com.fenlator.mvc.mine.popup.SeekingPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.launch
import app.menu.AppMenuV3ItemBean
import me.wcy.router.CRouter

class DrawerItemAction(
    private val activity: MainActivity,
    private val item: AppMenuV3ItemBean
) : () -> Unit {
    override fun invoke() {
        // Null action values and route keys become empty strings so the fallback branch can test
        // them with ifBlank.
        val actionValue = item.actionValue ?: ""
        val routeKey = item.routeKey ?: ""
        // For non-service items the key is whatever MainActivity.firstNonBlank returns for
        // actionValue, routeKey and code, passed in that order; the fallback branch below looks
        // only at actionValue and routeKey.
        val targetKey = if (MainActivity.isServiceEntry(item)) "customer_service" else MainActivity.firstNonBlank(item.actionValue, item.routeKey, item.code)

        // Checked before the key, so a frog-coin item opens the VIP page even when its key names
        // some other action.
        if (MainActivity.isFrogCoinEntry(item)) {
            activity.openVipPage(item)
            return
        }

        when (targetKey) {
            "customer_service" -> activity.openCustomerService("DRAWER_DYNAMIC_ENTRY")
            "continue_comic" -> {
                val progress = ReaderProgressStore.findLatestProgress()
                // With no saved progress, only the history-empty text is passed to ToastUtils.showShort and
                // nothing is opened.
                if (progress == null) {
                    ToastUtils.showShort(activity.getString(R.string.history_empty))
                } else {
                    // Same extras as ComicPlayerRouteAction: businessId goes out as both id and
                    // businessId, with businessType fixed at 3.
                    CRouter.builder(activity).apply {
                        path("/comic/player")
                        intent.putExtra("id", progress.businessId)
                        intent.putExtra("businessId", progress.businessId)
                        intent.putExtra("businessType", 3)
                        intent.putExtra("chapterId", progress.chapterId)
                        navigate()
                    }
                }
            }
            "continue_play" -> {
                PageRouter.open(activity, "/playing")
            }
            "search" -> {
                PageRouter.open(activity, "/search")
            }
            "offline_cache" -> {
                PageRouter.open(activity, "/offline/cache")
            }
            "sleep_timer" -> {
                // sleep_timer and timer both open the same options dialog.
                activity.showOptionsDialog()
            }
            "timer" -> {
                activity.showOptionsDialog()
            }
            "coupon" -> {
                PageRouter.open(activity, "/coupon/list")
            }
            "activity_center" -> {
                PageRouter.open(activity, "/activity/center")
            }
            "frog_coin_recharge" -> activity.openVipPage(item)
            "vip_center" -> activity.openVipPage(item)
            "system_notice" -> {
                PageRouter.open(activity, "/system/notice")
            }
            "request_drama" -> {
                // The popup is built only when none is held on the activity; while seekingPopup is
                // already set, tapping this entry does nothing.
                if (activity.seekingPopup == null) {
                    activity.seekingPopup = SeekingPopup(activity)
                    // Popup display options, set inline before showing
                    val options = PopupInfo()
                    options.a = true
                    options.e = true
                    options.f = true
                    options.g = true
                    options.i = false
                    options.h = true
                    options.b = false
                    // This later assignment replaces the true written to g above, so the resource
                    // boolean decides that option.
                    options.g = activity.resources.getBoolean(2131034125)
                    val popupView: BasePopupView = activity.seekingPopup!!
                    popupView.a = options
                    popupView.q()
                    activity.seekingPopup?.setOnPopupClickListener(PopupClickDispatcher(activity, 1))
                }
            }
            "guess" -> {
                PageRouter.open(activity, "/media/guess")
            }
            "invite" -> {
                activity.startActivity(
                    Intent(activity, InvitationActivity::class.java)
                        .putExtra("type", "0")
                )
            }
            "feedback" -> {
                // Same popup setup as request_drama, including the rule that an existing
                // seekingPopup blocks a new one.
                if (activity.seekingPopup == null) {
                    activity.seekingPopup = SeekingPopup(activity)
                    // Popup display options, set inline before showing
                    val options = PopupInfo()
                    options.a = true
                    options.e = true
                    options.f = true
                    options.g = true
                    options.i = false
                    options.h = true
                    options.b = false
                    options.g = activity.resources.getBoolean(2131034125)
                    val popupView: BasePopupView = activity.seekingPopup!!
                    popupView.a = options
                    popupView.q()
                    activity.seekingPopup?.setOnPopupClickListener(PopupClickDispatcher(activity, 1))
                }
            }
            "category_filter" -> {
                PageRouter.open(activity, "/media/category/filter")
            }
            "ranking" -> {
                PageRouter.open(activity, "/ranking")
            }
            "lottery_draw" -> activity.openActivityGuide(item, "lottery_draw")
            "member_coupon" -> {
                PageRouter.open(activity, "/coupon/list")
            }
            "contact_guard" -> activity.lifecycleScope.launch { ContactGuardPopupOpener(activity).open() }
            "sign_in" -> activity.openActivityGuide(item, "sign_in")
            else -> {
                // Example: a blank actionValue with routeKey /ranking gives /ranking; a non-blank
                // actionValue always wins over routeKey, even if only routeKey would match a case.
                val normalizedActionValue = actionValue.ifBlank { routeKey }
                when (normalizedActionValue) {
                    "/playing" -> PageRouter.open(activity, "/playing")
                    "/offline/cache" -> PageRouter.open(activity, "/offline/cache")
                    "/buy/vip" -> PageRouter.open(activity, "/buy/vip")
                    "/goods-frog-coin" -> {
                        // /goods-frog-coin reuses the VIP purchase page, with showType coin passed
                        // as an extra.
                        CRouter.builder(activity).apply {
                            path("/buy/vip")
                            intent.putExtra("showType", "coin")
                            navigate()
                        }
                    }
                    "/ranking" -> PageRouter.open(activity, "/ranking")
                    "/search" -> PageRouter.open(activity, "/search")
                    "/system/notice" -> PageRouter.open(activity, "/system/notice")
                    "/media/guess" -> PageRouter.open(activity, "/media/guess")
                    "/media/category/filter" -> {
                        PageRouter.open(activity, "/media/category/filter")
                    }
                    "/activity/center" -> {
                        PageRouter.open(activity, "/activity/center")
                    }
                    "/coupon/list", "/profile-coupon-list" -> {
                        PageRouter.open(activity, "/coupon/list")
                    }
                    "/message-activity" -> {
                        // /message-activity has no page of its own here and opens the activity
                        // center.
                        PageRouter.open(activity, "/activity/center")
                    }
                    "/local_music" -> {
                        PageRouter.open(activity, "/local_music")
                    }
                    else -> {
                        // Values without a leading slash, including a blank string, are ignored
                        // and no route is opened.
                        if (normalizedActionValue.startsWith("/")) {
                            PageRouter.open(activity, normalizedActionValue)
                        }
                    }
                }
            }
        }
    }
}
