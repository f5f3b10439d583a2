/*
 * Picks one activity guide popup for the home screen and carries out its primary button. loadGuide
 * asks the activity API in a fixed order and turns the first usable answer into an
 * ActivityGuideBean; applyTaskStatus adjusts a guide to the current task progress. dismissedKey
 * and shownKey build per-day keys from the same identity chain. handlePrimary sends a sign-in,
 * reward or lottery request in a coroutine, then works out a navigation target through
 * routeKeyTargets, normalizeRoute and resolveTaskRoute. Every API call passes the same site,
 * platform, package and channel fields, and the disabled flag is the only shared state.
 */
package com.fenlator.mvc.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import com.blankj.utilcode.util.ToastUtils
import com.fenlator.common.CurrencyUtil
import com.fenlator.main.MainActivity
import com.fenlator.mvc.discover.DiscoverApi
import device.DeviceIdHelper
import app.profile.RegionConfig
import me.wcy.router.CRouter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ActivityGuideManager {
    /**
     * Volatile so a change made on one thread is seen by scheduleGuide on any other; while it is
     * true, nothing new is scheduled.
     */
    @Volatile
    var disabled = false

    /**
     * Does nothing off the home screen. The delayed check runs in the lifecycle scope, so it is
     * cancelled together with its owner.
     */
    fun scheduleGuide(context: Context, scope: LifecycleCoroutineScope, source: String, isHome: Boolean, delayMillis: Long) {
        if (!isHome || disabled) return
        // The guide popup sets disabled while it shows; its GuidePopupClickListener clears it when
        // the guide is dismissed, so the next scheduled guide can show.
        scope.launch { ShowIfNeededContinuation(delayMillis, context, source, scope).invoke(this) }
    }

    /**
     * Picks the guide to show: the server exposure guide first, then a lottery pool
     * with remaining chances, then the most relevant unfinished activity task.
     */
    suspend fun loadGuide(source: String): ActivityGuideBean? {
        // runCatching turns a network or parse error into null, so any failure falls through to
        // the lottery step. A response passes only with code 200 and non-null data, with isOpen
        // not false and status not 0; a null status also passes. The copy fills each main field
        // from its other names, so popupId falls back to guideId and then id, and displayType
        // defaults to "bottom_sheet".
        val exposureGuide = runCatching {
            ActivityApi.getApi().getExposureGuide(
                source,
                RegionConfig.siteId,
                "android",
                "standard",
                "com.fenlator",
                getChannelId2(),
                "100"
            )
        }.getOrNull()?.takeIf { it.code == 200 }?.data?.takeIf { bean ->
            bean.isOpen != false && bean.status != 0
        }?.let { bean ->
            bean.copy(
                popupId = bean.popupId ?: bean.guideId ?: bean.id,
                title = bean.title ?: bean.popupTitle,
                subtitle = bean.subtitle ?: bean.subTitle ?: bean.desc,
                imageUrl = bean.imageUrl ?: bean.picUrl ?: bean.coverUrl,
                primaryText = bean.primaryText ?: bean.btnText,
                secondaryText = bean.secondaryText ?: bean.cancelText,
                actionType = bean.actionType ?: bean.type,
                actionValue = bean.actionValue ?: bean.routePath ?: bean.url,
                displayType = bean.displayType ?: "bottom_sheet"
            )
        }
        // A server guide ends the search here, after applyTaskStatus has had a chance to rewrite
        // its action from task progress.
        exposureGuide?.let { return applyTaskStatus(it) }

        // Takes the first pool whose remainingChance is above 0, with null counted as 0; a failed
        // call gives an empty list and so null.
        val drawablePool = runCatching {
            ActivityApi.getApi().getLotteryPools(
                RegionConfig.siteId,
                "android",
                "standard",
                "com.fenlator",
                getChannelId2(),
                "100"
            )
        }.getOrNull()?.takeIf { it.code == 200 }?.data.orEmpty()
            .firstOrNull { (it.remainingChance ?: 0) > 0 }
        if (drawablePool != null) {
            // The id is the negated absolute hash of "lottery_<poolCode>", so it is zero or
            // negative. The frequencyKey is per pool, so shown and dismissed keys track each pool
            // on its own.
            return ActivityGuideBean(
                campaignId = drawablePool.campaignId,
                poolCode = drawablePool.poolCode,
                id = -abs(("lottery_${drawablePool.poolCode}").hashCode().toLong()),
                source = source,
                title = "${drawablePool.poolName ?: "幸运抽奖"}待开启",
                subtitle = if (CurrencyUtil.getSiteConfig().enabled) "你还有 ${drawablePool.remainingChance ?: 0} 次抽奖机会，奖励可能是${CurrencyUtil.getCurrencyName()}、VIP 或 SVIP" else "你还有 ${drawablePool.remainingChance ?: 0} 次抽奖机会，奖励可能是 VIP 或 SVIP",
                primaryText = "立即抽奖",
                secondaryText = "残忍放弃",
                actionType = "lottery_draw",
                actionValue = "/activity/center",
                frequencyKey = "fallback_lottery_${drawablePool.poolCode}"
            )
        }

        // When the activity center fails or is not 200, no guide is returned at all.
        val center = runCatching {
            ActivityApi.getApi().getActivityCenter(
                RegionConfig.siteId,
                "android",
                "standard",
                "com.fenlator",
                getChannelId2(),
                "100"
            )
        }.getOrNull()
            ?.takeIf { it.code == 200 }
            ?.data ?: return null
        // associateBy keeps the last status when one taskId appears more than once.
        val statusMap = center.taskStatuses.orEmpty().associateBy { it.taskId }
        val rewardMap = center.rewards.orEmpty()
            .filter { CurrencyUtil.getSiteConfig().enabled || it.rewardType != "frog_coin" }
            .groupBy { it.taskId }
        // With the currency on, every task passes the first filter. Otherwise a task passes if
        // there are no rewards, if it has no rewards of its own, or if it keeps one after
        // frog_coin rewards were removed, so a task with only frog_coin rewards is dropped. Next,
        // tasks at progressStatus 2 or more are dropped (a missing status counts as 0), and the
        // lowest sort wins (null counts as 0). sortedBy is stable, so ties keep the server's
        // order.
        val task = center.tasks.orEmpty()
            .filter { task ->
                CurrencyUtil.getSiteConfig().enabled
                        || center.rewards.orEmpty().isEmpty()
                        || center.rewards.orEmpty().any { reward -> reward.taskId == task.taskId }.not()
                        || rewardMap[task.taskId].orEmpty().isNotEmpty()
            }
            .filter { task -> (statusMap[task.taskId]?.progressStatus ?: 0) < 2 }
            .sortedBy { it.sort ?: 0 }
            .firstOrNull() ?: return null
        val status = statusMap[task.taskId]
        // Only the first remaining reward of the task is shown.
        val reward = rewardMap[task.taskId].orEmpty().firstOrNull()
        val rewardText = reward?.let {
            val rewardLabel = CurrencyUtil.localizeCurrency(
                when (it.rewardType) {
                    "frog_coin" -> if (CurrencyUtil.getSiteConfig().enabled) CurrencyUtil.getCurrencyName() else ""
                    "vip_days" -> "VIP天"
                    "svip_days" -> "SVIP天"
                    "coupon" -> "优惠券"
                    "lottery_chance" -> "抽奖资格"
                    else -> it.rewardName.orEmpty()
                }
            )
            // A non-blank value goes before the label: rewardValue "3" with type "vip_days" gives
            // "3" followed by the localized "VIP天". With a blank value, only the label is used.
            it.rewardValue?.takeIf { value -> value.isNotBlank() }?.let { value -> "$value$rewardLabel" } ?: rewardLabel
        }.orEmpty()
        // A taskCode containing "sign" changes the title and the button text, not the action.
        val loginCheckinTask = task.taskCode.orEmpty().contains("sign")
        // Tasks at 2 or more were filtered out above, so finished means progress is at least 1 and
        // below 2.
        val finished = (status?.progressStatus ?: 0) >= 1
        // A finished task becomes task_receive. Otherwise the task's own actionType is used, then
        // landing_page if a route resolves, else activity_center. actionValue falls back to
        // "/activity/center", while routePath stays null when there is no route.
        return ActivityGuideBean(
            campaignId = task.campaignId,
            taskId = task.taskId,
            cycleKey = status?.cycleKey,
            id = -abs(("task_${task.taskId}").hashCode().toLong()),
            source = source,
            title = if (loginCheckinTask) "签到送${rewardText.ifBlank { if (CurrencyUtil.getSiteConfig().enabled) CurrencyUtil.getCurrencyName() else "活动奖励" }}" else task.taskName ?: "活动奖励待领取",
            subtitle = when {
                // Finished wins over reward text, so a claimable task never shows the reward
                // amount here.
                finished -> "任务已完成，奖励正在等你领取"
                rewardText.isNotBlank() -> "完成任务即可获得${rewardText}奖励"
                else -> "完成任务即可获得活动奖励"
            },
            primaryText = if (finished) "立即领取" else if (loginCheckinTask) "立即签到" else "去完成",
            secondaryText = "残忍放弃",
            actionType = if (finished) "task_receive" else task.actionType ?: if (resolveTaskRoute(task).isNotBlank()) "landing_page" else "activity_center",
            actionValue = resolveTaskRoute(task).ifBlank { "/activity/center" },
            routeKey = task.routeKey,
            routePath = resolveTaskRoute(task).ifBlank { null },
            frequencyKey = "fallback_task_${task.taskId}"
        )
    }

    /**
     * Only a guide that has a taskId and whose action resolves to activity_center, or to an empty
     * string, is changed. Every failure or missing task returns the guide as it was.
     */
    suspend fun applyTaskStatus(guide: ActivityGuideBean): ActivityGuideBean {
        val taskId = guide.taskId ?: return guide
        val actionType = resolveActionType(guide)
        if (actionType.isNotBlank() && actionType != "activity_center") return guide
        val center = runCatching {
            ActivityApi.getApi().getActivityCenter(
                RegionConfig.siteId,
                "android",
                "standard",
                "com.fenlator",
                getChannelId2(),
                "100"
            )
        }.getOrNull()?.takeIf { it.code == 200 }?.data ?: return guide
        val task = center.tasks.orEmpty().firstOrNull { it.taskId == taskId } ?: return guide
        val status = center.taskStatuses.orEmpty().firstOrNull { it.taskId == taskId }
        // An already claimed task is left as is.
        if ((status?.progressStatus ?: 0) >= 2) return guide
        // A finished task switches to task_receive, but keeps the guide's own primaryText when it
        // has one.
        if ((status?.progressStatus ?: 0) >= 1) {
            return guide.copy(
                actionType = "task_receive",
                taskId = task.taskId,
                cycleKey = status?.cycleKey,
                primaryText = guide.primaryText ?: "立即领取"
            )
        }
        // With no resolvable route the guide is returned unchanged.
        val route = resolveTaskRoute(task)
        if (route.isBlank()) return guide
        return guide.copy(
            actionType = task.actionType ?: "landing_page",
            actionValue = route,
            routePath = route,
            routeKey = task.routeKey,
            taskId = task.taskId,
            primaryText = guide.primaryText ?: "去完成"
        )
    }

    /**
     * Never null, so the isNotBlank check in applyTaskStatus fails only when the server sends an
     * empty string.
     */
    fun resolveActionType(guide: ActivityGuideBean): String = guide.actionType ?: guide.type ?: "activity_center"

    fun isAlive(context: Context): Boolean {
        // A context that is not an Activity is treated as alive.
        val activity = context as? Activity ?: return true
        return !activity.isFinishing && !activity.isDestroyed
    }

    private fun getChannelId2(): String = DeviceIdHelper.getChannelId()

    /**
     * The key leaves out the source, so a dismissal counts for that guide across all sources for
     * the rest of the day. The date comes from the device's default time zone, so the key changes
     * at local midnight.
     */
    fun dismissedKey(guide: ActivityGuideBean): String {
        val identity = frequencyIdentity(guide, "unknown")
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        return "activity_guide_android_dismissed/$identity/$date"
    }

    /**
     * Unlike dismissedKey, this key includes the source twice: as a path segment and as the
     * fallback identity.
     */
    fun shownKey(guide: ActivityGuideBean, source: String): String {
        val identity = frequencyIdentity(guide, source)
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        return "activity_guide_android_shown/$source/$identity/$date"
    }

    /**
     * The first non-null wins. For example, a guide with only taskId 7 and id -5 gives 7, which is
     * turned into text when the key is built.
     */
    private fun frequencyIdentity(guide: ActivityGuideBean, fallback: String): Any =
        guide.frequencyKey ?: guide.taskId ?: guide.popupId ?: guide.guideId ?: guide.id ?: guide.campaignId ?: fallback

    fun handlePrimary(context: Context, scope: CoroutineScope, guide: ActivityGuideBean) {
        val actionType = resolveActionType(guide)
        // Sign-in only calls the service and shows a toast, then returns without navigating.
        if (actionType == "sign_in" || guide.routeKey == "sign_in") {
            scope.launch {
                runCatching { DiscoverApi.getService().signIn() }
                    .onSuccess { response ->
                        val signed = response.code == 200 && response.data?.success == true
                        // The server message is used unless it is blank or the generic success
                        // text. Any response that is not a success is reported as already signed
                        // in.
                        val message = response.msg?.takeIf { it.isNotBlank() && it != "操作成功" }
                            ?: if (signed) "签到成功" else "今日已签到"
                        ToastUtils.showShort(message)
                    }
                    .onFailure { ToastUtils.showShort("签到失败，请稍后重试") }
            }
            return
        }

        // Reward requests run in the background while navigation continues below.
        scope.launch {
            // Copied to a local so the null check allows the smart cast in the receive call.
            val taskId = guide.taskId
            if (actionType == "task_receive" && taskId != null) {
                runCatching {
                    ActivityApi.getApi().receiveTask(
                        ActivityTaskReceiveBody(
                            RegionConfig.siteId,
                            taskId,
                            guide.cycleKey,
                            "android",
                            "standard",
                            "com.fenlator",
                            getChannelId2(),
                            "100"
                        )
                    )
                }.onSuccess { result ->
                    if (result.code == 200) ToastUtils.showShort("奖励已领取") else ToastUtils.showShort("领取失败，请稍后重试")
                }.onFailure { ToastUtils.showShort("领取失败，请稍后重试") }
                return@launch
            }
            // The `?: ""` only satisfies the type, because the condition already ensures a
            // non-blank poolCode.
            if (actionType == "lottery_draw" && !guide.poolCode.isNullOrBlank()) {
                runCatching {
                    ActivityApi.getApi().drawLottery(
                        ActivityLotteryDrawBody(
                            RegionConfig.siteId,
                            guide.poolCode ?: "",
                            "android",
                            "standard",
                            "com.fenlator",
                            getChannelId2(),
                            "100"
                        )
                    )
                }.onSuccess { result ->
                    if (result.code == 200) {
                        // A failed or non-200 draw shows no toast.
                        val prizeName = result.data?.record?.prizeName ?: "奖励"
                        ToastUtils.showShort("抽中$prizeName")
                    }
                }
                return@launch
            }
            // reward_notice only shows a toast, and navigation below still runs.
            if (actionType == "reward_notice") {
                ToastUtils.showShort(guide.subtitle ?: guide.title ?: "奖励已到账")
            }
        }

        val routePath = guide.routePath ?: guide.actionValue
        // The activity center cases come first. After them, a routeKey from the table wins over
        // the route path, for example routeKey "coupon_list" gives "/coupon/list" and routePath
        // "/goods" gives "/buy/vip".
        val target = if (actionType == "activity_center" || guide.routeKey == "activity_center" || routePath == "/message-activity") {
            "/activity/center"
        } else {
            guide.routeKey?.let { routeKeyTargets()[it] }
                ?: routePath?.takeIf { it.isNotBlank() }?.let { normalizeRoute(it) }
                ?: ""
        }
        // An unknown routeKey and no usable path leave the user where they are.
        if (target.isBlank()) return
        if (target == "/activity/center") {
            CRouter.build(context).apply {
                url("/activity/center")
                start()
            }
            return
        }
        // Web addresses open inside the /pay/browser route with the address passed as the "url"
        // extra.
        if (target.startsWith("http://") || target.startsWith("https://")) {
            CRouter.build(context).apply {
                url("/pay/browser")
                intent.putExtra("url", target)
                start()
            }
            return
        }
        // "main_page:tab_mine" starts MainActivity with targetPageId "tab_mine". CLEAR_TOP with
        // SINGLE_TOP reuses a MainActivity already in the task and clears the screens above it.
        if (target.startsWith("main_page:")) {
            val intent = Intent(context, MainActivity::class.java)
                .putExtra("targetPageId", target.removePrefix("main_page:"))
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
            return
        }
        // Any other slash path is routed as is; every other target is ignored.
        if (target.startsWith("/")) {
            CRouter.build(context).apply {
                url(target)
                start()
            }
        }
    }

    /** Maps server web paths to app routes; unknown paths pass through only if they are URLs or routes. */
    private fun normalizeRoute(route: String?): String? {
        // Only exact matches are mapped, so "/home?x=1" is not mapped and passes through
        // unchanged. Input without a leading slash or scheme, such as "home", gives null.
        val path = route?.trim()?.ifBlank { null } ?: return null
        val mapped = mapOf(
            "/home" to "main_page:nav_find",
            "/goods" to "/buy/vip",
            "/member" to "/buy/vip",
            "/buy/vip" to "/buy/vip",
            "/goods-frog-coin" to "/buy/vip",
            "/profile-invitation" to "main_page:tab_mine",
            "/profile-coupon-list" to "/coupon/list",
            "/profile-setting" to "/settings",
            "/message-activity" to "/activity/center"
        )[path]
        if (mapped != null) return mapped
        if (path.startsWith("http://") || path.startsWith("https://")) return path
        return if (path.startsWith("/")) path else null
    }

    /**
     * Returns the routePath, then the actionValue, then the routeKey table, then the triggerEvent
     * table, then the activity center for activity_center tasks. An empty string means no route,
     * and callers check for that with isBlank.
     */
    private fun resolveTaskRoute(task: ActivityTaskBean): String {
        val route = normalizeRoute(task.routePath) ?: normalizeRoute(task.actionValue)
        if (!route.isNullOrBlank()) return route
        task.routeKey?.let { key ->
            routeKeyTargets()[key]?.let { return it }
        }
        task.triggerEvent?.let { event ->
            mapOf(
                "SIGN_IN" to "main_page:nav_find",
                "LOGIN_DAILY" to "main_page:nav_find",
                "APP_VERSION_FIRST_LOGIN" to "main_page:nav_find",
                "CROSS_CLIENT_ANDROID_FIRST_LOGIN" to "main_page:nav_find",
                "FROG_COIN_RECHARGE_PAID" to "/buy/vip",
                "VIP_PAID" to "/buy/vip",
                "SVIP_PAID" to "/buy/vip",
                "ORDER_PAID" to "main_page:tab_mine",
                "SET_PASSWORD_FIRST_TIME" to "/settings"
            )[event]?.let { return it }
        }
        return if (task.actionType == "activity_center") "/activity/center" else ""
    }

    /**
     * The map is built again on every call, and keys are matched exactly.
     */
    private fun routeKeyTargets(): Map<String, String> = mapOf(
        "home" to "main_page:nav_find",
        "sign_in" to "main_page:nav_find",
        "lottery_draw" to "/activity/center",
        "vip_center" to "/buy/vip",
        "frog_coin_recharge" to "/buy/vip",
        "invite" to "main_page:tab_mine",
        "coupon_list" to "/coupon/list",
        "settings" to "/settings",
        "activity_center" to "/activity/center"
    )
}
