/*
 * Loads an activity center screen: it fetches campaign data and lottery pools, then builds
 * campaign and lottery cards in code inside binding.container. onInitView sets up the status bar
 * and title-bar insets, then calls loadActivityCenter. loadActivityCenter filters rewards and
 * tasks by paid-currency support, groups them by task and campaign id, and passes those maps to
 * buildCampaignCard. A task button either claims through ActivityTaskClickListener or goes to
 * handleTaskClick, which opens a detail dialog or a confirm dialog that routes to the target from
 * resolveRoute. The companion's status and route helpers are public and read no fragment state.
 */
package com.fenlator.mvc.activity

import android.content.res.Configuration
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import device.DeviceIdHelper
import app.common.CommonUtils
import app.profile.RegionConfig
import com.fenlator.common.BaseUserPrefsFragment
import com.fenlator.common.CurrencyUtil
import com.fenlator.databinding.FragmentActivityCenterV3Binding
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch
import top.wangchenyan.common.ext.viewBindings
import top.wangchenyan.common.ext.findActivity

/**
 * 使用的 API：
 *  - ActivityApi.getActivityCenter(...) 获取活动列表、任务、任务状态、奖励
 *  - ActivityApi.getLotteryPools(...) 获取抽奖池
 */
class ActivityCenterFragment : BaseUserPrefsFragment() {

    private val binding by viewBindings<FragmentActivityCenterV3Binding>()

    // dp -> px, rounded to the nearest pixel
    private val Int.dp: Int
        get() = (this * resources.displayMetrics.density + 0.5f).toInt()

    private fun getColor(colorRes: Int): Int = ContextCompat.getColor(requireContext(), colorRes)

    /**
     * A new formatter bound to this fragment is built on each call and invoked once on the reward.
     */
    private fun formatReward(reward: ActivityRewardBean): String = ActivityRewardNameFormatter(this)(reward)

    private fun formatPrize(prize: ActivityLotteryPrizeBean): String = ActivityLotteryPrizeNameFormatter(this)(prize)

    override fun createContentView(): View = binding.root

    override fun onInitView() {
        super.onInitView()
        // Dark status-bar icons are requested unless the current UI mode is night.
        ImmersionBar.with(this)
            .statusBarDarkFont(
                (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES,
            )
            .init()
        // The title bar's top padding is replaced with the status-bar inset height. The insets are
        // returned unconsumed, so other listeners still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.titleBar) { view, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            view.setPadding(view.paddingLeft, statusBars.top, view.paddingRight, view.paddingBottom)
            insets
        }
        // Forces an insets pass so the listener runs even if insets were already dispatched before
        // it was attached.
        ViewCompat.requestApplyInsets(binding.titleBar)
        binding.back.setOnClickListener {
            requireActivity().finish()
        }
        loadActivityCenter()
    }

    fun loadActivityCenter() {
        // The work runs in the fragment's lifecycleScope, so it is cancelled when that lifecycle
        // ends.
        lifecycleScope.launch {
            showLoading()
            // Both requests run one after the other inside one runCatching. A throw from either
            // one, including the lottery call, fails the whole load.
            val result = runCatching {
                ActivityApi.getApi().getActivityCenter(
                    siteId = RegionConfig.siteId,
                    platform = "android",
                    packageFlavor = "standard",
                    applicationId = "com.fenlator",
                    channel = DeviceIdHelper.getChannelId(),
                    version = "100",
                ) to ActivityApi.getApi().getLotteryPools(
                    siteId = RegionConfig.siteId,
                    platform = "android",
                    packageFlavor = "standard",
                    applicationId = "com.fenlator",
                    channel = DeviceIdHelper.getChannelId(),
                    version = "100",
                )
            }
            val centerResult = result.getOrNull()?.first
            val lotteryResult = result.getOrNull()?.second
            // Only the center response's a() is compared with 200. The lottery response gets no
            // such check; its b() is used if present, and an empty list otherwise.
            if (!result.isSuccess || centerResult?.a() != 200) {
                binding.emptyView.visibility = View.VISIBLE
                // The exception message is passed when there is one; otherwise centerResult?.d()
                // is passed.
                H(result.exceptionOrNull()?.message ?: centerResult?.d())
                return@launch
            }
            val data = centerResult?.b()
            val lotteryData = lotteryResult?.b().orEmpty()
            val campaigns = data?.campaigns.orEmpty()
            // When paid currency is unsupported, rewards with rewardType "frog_coin" are dropped
            // before grouping.
            val rewardsByTaskId = data?.rewards.orEmpty()
                .filter { CurrencyUtil.isSupportsPaidCurrency() || it.rewardType != "frog_coin" }
                .groupBy { it.taskId }
            // A task is hidden only when paid currency is unsupported and every one of its raw
            // rewards was filtered out. Example: task 7 with only a frog_coin reward is dropped,
            // while task 8 with no rewards at all is kept.
            val tasksByCampaignId = data?.tasks.orEmpty()
                .filter { task ->
                    CurrencyUtil.isSupportsPaidCurrency() ||
                        data?.rewards.orEmpty().none { it.taskId == task.taskId } ||
                        rewardsByTaskId[task.taskId].orEmpty().isNotEmpty()
                }
                .groupBy { it.campaignId }
            // If two statuses share a taskId, the later one wins.
            val statusesByTaskId = data?.taskStatuses.orEmpty().associateBy { it.taskId }
            // Clears earlier cards, because this public method can be called again and would
            // otherwise add duplicates.
            binding.container.removeAllViews()
            // Campaign cards come first, in response order, followed by one card per lottery pool.
            campaigns.forEach { campaign ->
                binding.container.addView(
                    buildCampaignCard(
                        campaign = campaign,
                        tasks = tasksByCampaignId[campaign.campaignId].orEmpty(),
                        rewardsByTaskId = rewardsByTaskId,
                        statusesByTaskId = statusesByTaskId,
                    ),
                )
            }
            lotteryData.forEach { pool ->
                binding.container.addView(buildLotteryCard(pool))
            }
            // The empty view shows only when both lists are empty, even if the response succeeded.
            binding.emptyView.visibility = if (campaigns.isEmpty() && lotteryData.isEmpty()) View.VISIBLE else View.GONE
            dismissLoading()
        }
    }

    private fun buildCampaignCard(
        campaign: ActivityCampaignBean,
        tasks: List<ActivityTaskBean>,
        rewardsByTaskId: Map<Long?, List<ActivityRewardBean>>,
        statusesByTaskId: Map<Long?, ActivityTaskStatusBean>,
    ): LinearLayout {
        val context = requireContext()
        // This card uses the same background, corner radius, padding and bottom margin as
        // buildLotteryCard.
        val card = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(14.dp, 14.dp, 14.dp, 14.dp)
            background = GradientDrawable().apply {
                setColor(getColor(2131099791))
                cornerRadius = 8.dp.toFloat()
            }
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                bottomMargin = 12.dp
            }
        }
        card.addView(
            TextView(context).apply {
                text = campaign.campaignName.orEmpty()
                textSize = 16f
                setTextColor(getColor(2131099802))
                typeface = Typeface.DEFAULT_BOLD
            },
        )
        // The remark line is added only when the remark is non-null and not blank.
        campaign.remark?.takeIf { it.isNotBlank() }?.let { remark ->
            card.addView(
                TextView(context).apply {
                    text = remark
                    textSize = 12f
                    setTextColor(getColor(2131099803))
                    setPadding(0, 4.dp, 0, 0)
                },
            )
        }
        // If buildCampaignTags returns nothing, the joined string is empty and no tag line is
        // added.
        buildCampaignTags(campaign).joinToString(" · ").takeIf { it.isNotBlank() }?.let { tags ->
            card.addView(
                TextView(context).apply {
                    text = tags
                    textSize = 12f
                    setTextColor(getColor(2131099758))
                    setPadding(0, 8.dp, 0, 4.dp)
                },
            )
        }
        // Reward names are joined with " / ". When a task has no remaining rewards, the fixed
        // fallback text is shown instead.
        tasks.forEach { task ->
            val rewardText = rewardsByTaskId[task.taskId].orEmpty()
                .joinToString(" / ") { formatReward(it) }
                .ifBlank { "完成后发放奖励" }
            val status = statusesByTaskId[task.taskId]
            // Progress appears only when the target is above 1. Example: target 5 with progress 7
            // shows "进度 5/5", and a target of 1 shows no progress.
            val targetValue = status?.targetValue?.toInt()?.takeIf { it > 1 }
            val progressText = targetValue?.let {
                with(StringBuilder()) {
                    append("进度 ")
                    append((status?.progressValue ?: 0).coerceAtMost(it))
                    append("/")
                    append(it)
                    toString()
                }
            }
            // rewardText is never null, so the status line always starts with the reward text and
            // ends with the progress text when it exists.
            val statusText = listOfNotNull(rewardText, progressText).joinToString(" · ")
            val rowContext = requireContext()
            val row = LinearLayout(rowContext).apply {
                orientation = LinearLayout.HORIZONTAL
                setGravity(Gravity.CENTER_VERTICAL)
                setPadding(0, 8.dp, 0, 0)
            }
            // The zero width with weight 1 gives this column all the leftover width, which pushes
            // the button to the row's right edge.
            val textColumn = LinearLayout(rowContext).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            }
            textColumn.addView(
                TextView(rowContext).apply {
                    text = "• " + task.taskName.orEmpty()
                    textSize = 14f
                    setTextColor(getColor(2131099802))
                },
            )
            textColumn.addView(
                TextView(rowContext).apply {
                    text = statusText
                    textSize = 12f
                    setTextColor(getColor(2131099803))
                    setPadding(0, 3.dp, 8.dp, 0)
                },
            )
            row.addView(textColumn)
            val claimable = isClaimable(status)
            val claimed = isClaimed(status)
            row.addView(
                TextView(rowContext).apply {
                    // Claimable means progressStatus is 1 and claimed means it is 2 or higher. Any
                    // other value, or a null status, shows the "去完成" label.
                    text = when {
                        claimable -> "领取"
                        claimed -> "已领取"
                        else -> "去完成"
                    }
                    gravity = Gravity.CENTER
                    textSize = 12f
                    typeface = Typeface.DEFAULT_BOLD
                    setTextColor(getColor(if (claimed) 2131099779 else 2131099774))
                    background = GradientDrawable().apply {
                        setColor(
                            when {
                                claimable -> getColor(2131099758)
                                claimed -> getColor(2131099778)
                                else -> getColor(2131099758)
                            },
                        )
                        cornerRadius = 6.dp.toFloat()
                    }
                    // Claimed tasks get a disabled button, so handleTaskClick is not reached from
                    // them. A claimable task's button claims its reward.
                    isEnabled = !claimed
                    setPadding(10.dp, 6.dp, 10.dp, 6.dp)
                    // isClaimable is already true only for a non-null status, but the explicit
                    // null check lets the compiler smart-cast status for the listener constructor.
                    if (claimable && status != null) {
                        setOnClickListener(ActivityTaskClickListener(this@ActivityCenterFragment, task, status))
                    } else {
                        setOnClickListener {
                            handleTaskClick(task, status)
                        }
                    }
                },
            )
            card.addView(row)
        }
        return card
    }

    private fun buildLotteryCard(pool: ActivityLotteryPoolBean): LinearLayout {
        val context = requireContext()
        val card = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(14.dp, 14.dp, 14.dp, 14.dp)
            background = GradientDrawable().apply {
                setColor(getColor(2131099791))
                cornerRadius = 8.dp.toFloat()
            }
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                bottomMargin = 12.dp
            }
        }
        card.addView(
            TextView(context).apply {
                text = pool.poolName.orEmpty()
                textSize = 16f
                setTextColor(getColor(2131099802))
                typeface = Typeface.DEFAULT_BOLD
            },
        )
        card.addView(
            TextView(context).apply {
                // A null remainingChance is treated as 0 here, and again for the button's color
                // and enabled state.
                text = "剩余 ${pool.remainingChance ?: 0} 次"
                textSize = 12f
                setTextColor(getColor(2131099758))
                setPadding(0, 6.dp, 0, 0)
            },
        )
        // Prizes use the same frog_coin filter as rewards. If none are left, the prize line is
        // left out.
        pool.prizes.orEmpty().filter { CurrencyUtil.isSupportsPaidCurrency() || it.rewardType != "frog_coin" }.takeIf { it.isNotEmpty() }?.let { prizes ->
            card.addView(
                TextView(context).apply {
                    text = prizes.joinToString(" / ") { formatPrize(it) }
                    textSize = 12f
                    setTextColor(getColor(2131099803))
                    setPadding(0, 8.dp, 0, 0)
                },
            )
        }
        card.addView(
            TextView(context).apply {
                text = "抽一次"
                gravity = Gravity.CENTER
                textSize = 14f
                typeface = Typeface.DEFAULT_BOLD
                setTextColor(getColor(2131099774))
                background = GradientDrawable().apply {
                    setColor(getColor(if ((pool.remainingChance ?: 0) > 0) 2131099758 else 2131099778))
                    cornerRadius = 7.dp.toFloat()
                }
                // A disabled view does not fire its click listener, so a pool with no chances left
                // never reaches drawLotteryCoroutine.
                isEnabled = (pool.remainingChance ?: 0) > 0
                setPadding(0, 9.dp, 0, 9.dp)
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    topMargin = 12.dp
                }
                // Tapping draws once from the pool.
                setOnClickListener {
                    // A null poolCode makes the tap do nothing. Otherwise each tap starts its own
                    // coroutine.
                    pool.poolCode?.let { code -> lifecycleScope.launch { drawLotteryCoroutine(code) } }
                }
            },
        )
        return card
    }

    /**
     * Order matters. Claimable tasks only get a toast (their button claims through ActivityTaskClickListener).
     * Claimed tasks do nothing. Tasks without a usable route open a detail dialog. Only tasks with
     * a route get the confirm dialog, followed by navigation.
     */
    private fun handleTaskClick(task: ActivityTaskBean, status: ActivityTaskStatusBean?) {
        if (isClaimable(status)) {
            Toast.makeText(requireContext(), "明细中的奖励会由系统自动发放", Toast.LENGTH_SHORT).show()
            return
        }
        if (isClaimed(status)) return
        // A route that resolves to null or blank opens the detail dialog, including routes that
        // resolveRoute rejected.
        val route = resolveRoute(task.routePath)
        if (route.isNullOrBlank()) {
            DialogUtils.showLiveAlertEnhanced(
                requireContext(),
                task.taskName.orEmpty(),
                buildTaskDetailText(task, status, hasRoute = false),
                "关闭",
                GravityCompat.START,
            )
            return
        }
        // The confirm dialog receives the resolved route rather than task.routePath, so legacy
        // paths are already mapped.
        DialogUtils.showTaskConfirmDialog(
            data = TaskEntryUi(
                title = task.taskName.orEmpty(),
                description = buildTaskDetailText(task, status, hasRoute = true),
                route = route,
                entryLabel = "打开",
            ),
            onContinue = {
                CommonUtils.routeTask(
                    route = route,
                    foreignLinkSuffix = null,
                    backAction = {
                        val currentActivity = requireContext().findActivity()
                        if (currentActivity is AppCompatActivity) {
                            currentActivity.supportFragmentManager.popBackStack()
                        } else {
                            requireActivity().finish()
                        }
                    }
                )
            },
        )
    }

    private fun buildTaskDetailText(
        task: ActivityTaskBean,
        status: ActivityTaskStatusBean?,
        hasRoute: Boolean,
    ): String {
        // A null status or null target becomes 0, which skips the progress line unless the status
        // itself is null.
        val targetValue = status?.targetValue?.toInt() ?: 0
        val progressText = when {
            status == null -> "任务尚未开始"
            // Example: target 3 with progress 1 gives "当前进度：1/3". Progress above the target is
            // capped at the target.
            targetValue > 1 -> "当前进度：${(status.progressValue ?: 0).coerceAtMost(targetValue)}/$targetValue"
            else -> null
        }
        return buildString {
            append(task.remark.orEmpty())
            if (progressText != null) {
                // The two line breaks leave a blank line between the remark and the progress text.
                appendLine()
                appendLine()
                append(progressText)
            }
            if (isClaimable(status)) {
                appendLine()
                append("奖励会由系统领取后自动发放")
            }
            if (!hasRoute) {
                appendLine()
                append("暂无可直接跳转的入口，请稍后重试")
            }
        }
    }

    /**
     * Each value is trimmed, and it is dropped if it is null, empty or "all" in any letter case.
     * Example: type "invite", scope "ALL", brand " x " gives ["邀请", "x"].
     */
    private fun buildCampaignTags(campaign: ActivityCampaignBean): List<String> =
        listOf(
            campaign.campaignType.toDisplayLabel(),
            campaign.clientScope,
            campaign.appBrand,
        )
            .mapNotNull { it?.trim()?.takeIf { text -> text.isNotEmpty() && !text.equals("all", ignoreCase = true) } }

    /**
     * Known campaign types map to short labels. Any other non-null string is returned unchanged.
     */
    private fun String?.toDisplayLabel(): String? = when (this) {
        null -> null
        "first_recharge" -> "首充"
        "invite" -> "邀请"
        "launch" -> "新版"
        "lottery" -> "抽奖"
        "new_user" -> "新人"
        "peak" -> "高峰"
        "account_growth" -> "账号"
        "coupon_auto" -> "券"
        "sign_in" -> "签到"
        else -> this
    }

    companion object {
        /**
         * Stands in for a missing status or progressStatus, so such tasks count as neither
         * claimable nor claimed.
         */
        private const val DEFAULT_INT = 0

        fun isClaimable(status: ActivityTaskStatusBean?): Boolean =
            (status?.progressStatus ?: DEFAULT_INT) == 1

        fun isClaimed(status: ActivityTaskStatusBean?): Boolean =
            (status?.progressStatus ?: DEFAULT_INT) >= 2

        /**
         * Legacy paths are looked up after trimming, and only a lookup miss falls through to the
         * prefix checks.
         */
        fun resolveRoute(route: String?): String? {
            // Null, empty or whitespace-only input returns null at once.
            val cleanRoute = route?.trim()?.takeIf { it.isNotBlank() } ?: return null
            val legacyRouteMap = mapOf(
                "/home" to "main_page:nav_find",
                "/goods" to "/buy/vip",
                "/member" to "/buy/vip",
                "/buy/vip" to "/buy/vip",
                "/goods-frog-coin" to "/buy/vip",
                "/profile-invitation" to "main_page:tab_mine",
                "/profile-coupon-list" to "/coupon/list",
                "/profile-setting" to "/settings",
                "/message-activity" to "/activity/center",
            )
            legacyRouteMap[cleanRoute]?.let { return it }
            // Example: " /goods " maps to "/buy/vip", "/foo" passes through unchanged, and "home"
            // returns null because it has no scheme or leading slash.
            return when {
                cleanRoute.startsWith("http://") || cleanRoute.startsWith("https://") -> cleanRoute
                cleanRoute.startsWith("/") -> cleanRoute
                else -> null
            }
        }
    }
}
