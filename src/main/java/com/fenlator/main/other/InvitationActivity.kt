/*
 * Shows an invite page: reward tiers for invitees who register and for invitees who pay, the
 * user's progress against them, a rotating feed of recent invite records, and actions to copy,
 * share or save the invite. initView first draws local fallback tiers and a sample feed.
 * loadActivityData then fetches the activity center and invite summary at the same time and
 * redraws with server data when a response arrives with code 200. The tier lists, the two counts
 * and the ticker state are shared fields, and every redraw reads them through renderTierRows.
 * Member info is observed separately in createObserver and handed to InvitationMemberUpdater.
 */
package com.fenlator.main.other

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.fenlator.main.WindowInsetsListener
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.fenlator.R
import com.fenlator.base.v2.BaseActivityV2
import com.fenlator.common.CurrencyUtil
import com.fenlator.databinding.ActivityUserInviteV3LayoutBinding
import com.fenlator.mvc.activity.ActivityApi
import com.fenlator.mvc.activity.ActivityCenterBean
import com.fenlator.mvc.activity.ActivityInviteRecordBean
import com.fenlator.mvc.activity.ActivityRewardBean
import com.fenlator.mvc.activity.ActivityTaskBean
import com.fenlator.mvc.member.MemberRequest
import com.fenlator.utils.DisplayUtils
import com.fenlator.main.other.InvitationMemberUpdater
import app.profile.RegionConfig
import device.DeviceIdHelper
import image.ImageSaver
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.c_2
import java.math.BigDecimal
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class InvitationActivity : BaseActivityV2<BaseViewModel, ActivityUserInviteV3LayoutBinding>() {

    /**
     * Owns the member info request; its infoState is observed in createObserver.
     */
    private val memberRequest = MemberRequest()

    /**
     * Bound to the main looper so the ticker runnable can touch views directly; onDestroy clears
     * it.
     */
    private val tickerHandler = Handler(Looper.getMainLooper())

    /**
     * Copy and share refuse to act while this is blank.
     */
    var inviteUrl = ""

    /**
     * Invitees counted as registered; compared with tier targets to mark tiers reached and to find
     * the next reward. Stays 0 until a summary loads.
     */
    var registeredCount = 0L

    private var paidCount = 0L

    /**
     * Sorted ascending by target when built from the server, and the fallback lists are already
     * ascending; updateNextReward relies on this order to find the nearest unmet tier.
     */
    private var registerTiers: List<InviteTier> = emptyList()

    private var paidTiers: List<InviteTier> = emptyList()

    /**
     * Lines currently cycled by the ticker; tickerIndex points at the one on screen.
     */
    var tickerItems: List<String> = emptyList()

    var tickerIndex = 0

    override fun initView(savedInstanceState: Bundle?) {
        // Fallback tiers are set before any rendering so the page is never drawn with empty rows
        // while the network loads.
        registerTiers = fallbackRegisterTiers()
        paidTiers = fallbackPaidTiers()
        applyTopSystemBarInset()
        // The icon is mutated before tinting so the tint does not leak into other users of the
        // same drawable.
        mDatabind.inviteToolbar.navigationIcon?.mutate()?.let { drawable ->
            DrawableCompat.setTint(drawable, ContextCompat.getColor(this, R.color.night_statusBarColor))
            mDatabind.inviteToolbar.navigationIcon = drawable
        }
        mDatabind.inviteToolbar.setNavigationOnClickListener(::onBackClick)
        mDatabind.tvCopyUrl.setOnClickListener(::onCopyClick)
        mDatabind.tvDownQrc.setOnClickListener(::onSaveCardClick)
        mDatabind.inviteNow.setOnClickListener(::onShareClick)
        mDatabind.inviteRegistrationRoute.text = CurrencyUtil.getLocalizedString(this, R.string.mine_pay_channel_frogcoin)
        renderTierRows(registerTiers, paidTiers)
        // Starts with sample text labelled as a sample; a summary with records replaces it later.
        startTicker(fallbackTickerItems(), realData = false)
        loadActivityData()
    }

    override fun createObserver() {
        // The observer is attached before the request starts so its result is not missed.
        memberRequest.infoState.observe(this) { state ->
            c_2.a(state, InvitationMemberUpdater(this))
        }
        memberRequest.v2MemberInfo()
    }

    private fun applyTopSystemBarInset() {
        val root = mDatabind.root
        // Captured once, so repeated inset dispatches add the bar height to the layout's own
        // padding instead of stacking on earlier results.
        val basePaddingTop = root.paddingTop
        ViewCompat.setOnApplyWindowInsetsListener(root) { insetsView, windowInsets ->
            val top = basePaddingTop + windowInsets.getInsets(
                WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.displayCutout()
            ).top
            insetsView.setPadding(insetsView.paddingLeft, top, insetsView.paddingRight, insetsView.paddingBottom)
            // Insets are returned unconsumed so child views still receive them.
            windowInsets
        }
        // Forces an inset pass now, in case insets were already dispatched before the listener was
        // set.
        ViewCompat.requestApplyInsets(root)
    }

    fun onBackClick(view: View) {
        finish()
    }

    fun onCopyClick(view: View) {
        copyInviteUrl()
    }

    private fun onSaveCardClick(view: View) {
        saveInviteCard()
    }

    fun onShareClick(view: View) {
        shareInviteUrl()
    }

    private fun loadActivityData() {
        // Both calls start before either is awaited, so they run concurrently. runCatching turns
        // any thrown failure into null, which leaves the current tiers, counts and ticker in
        // place.
        lifecycleScope.launch {
            val centerDeferred = async {
                runCatching {
                    ActivityApi.api.getActivityCenter(
                        siteId(),
                        CLIENT_TYPE,
                        "standard",
                        "com.fenlator",
                        DeviceIdHelper.getChannelId(),
                        "100",
                    )
                }.getOrNull()
            }
            val summaryDeferred = async {
                runCatching {
                    ActivityApi.api.getInviteSummary(
                        siteId(),
                        CLIENT_TYPE,
                        "standard",
                        "com.fenlator",
                        DeviceIdHelper.getChannelId(),
                        "100",
                    )
                }.getOrNull()
            }

            val center = centerDeferred.await()
            // Tiers are applied before the summary is awaited, so tiers can appear even if the
            // summary fails.
            center?.takeIf { response -> response.a() == 200 }?.b()?.let { activityCenter ->
                registerTiers = tiersFromCenter(activityCenter, REGISTER_EVENT).ifEmpty { fallbackRegisterTiers() }
                paidTiers = tiersFromCenter(activityCenter, PAID_EVENT).ifEmpty { fallbackPaidTiers() }
                renderTierRows(registerTiers, paidTiers)
            }

            val summary = summaryDeferred.await()
            summary?.takeIf { response -> response.a() == 200 }?.b()?.let { inviteSummary ->
                registeredCount = inviteSummary.registeredCount
                paidCount = inviteSummary.paidCount
                mDatabind.inviteNum.text = registeredCount.toString()
                mDatabind.paidInviteNum.text = paidCount.toString()
                // Redrawn here because the reached state and the next-reward gap depend on the
                // counts just loaded.
                renderTierRows(registerTiers, paidTiers)
                val records = inviteSummary.recentRecords.orEmpty().map { record -> recordText(record) }
                // The ticker is labelled as real data only when the server sent records.
                startTicker(records.ifEmpty { fallbackTickerItems() }, realData = records.isNotEmpty())
            }
        }
    }

    /**
     * Builds tiers for one trigger event from the invite campaign's tasks, each paired with its
     * reward by taskId. If two rewards share a taskId, associateBy keeps the last. Tasks with no
     * readable target are dropped, and so are frog_coin rewards when paid currency is unsupported.
     * A task with no matching reward still yields a tier, labelled as missing.
     */
    private fun tiersFromCenter(center: ActivityCenterBean, eventType: String): List<InviteTier> {
        val rewardsByTaskId = center.rewards.orEmpty().associateBy { reward -> reward.taskId }
        return center.tasks.orEmpty()
            .filter { task ->
                task.campaignId == INVITE_CAMPAIGN_ID && task.triggerEvent == eventType
            }
            .mapNotNull { task ->
                val target = taskTarget(task) ?: return@mapNotNull null
                val reward = rewardsByTaskId[task.taskId]
                if (!CurrencyUtil.isSupportsPaidCurrency() && reward?.rewardType == "frog_coin") {
                    null
                } else {
                    InviteTier(target, rewardLabel(reward))
                }
            }
            .sortedBy { tier -> tier.target }
    }

    // The target count is the numeric suffix of the task code.
    private fun taskTarget(task: ActivityTaskBean): Int? {
        // This code would otherwise parse "pay" and be dropped, so it is pinned to a target of 1.
        if (task.taskCode == "task_invite_first_pay") {
            return 1
        }
        val taskCode = task.taskCode ?: return null
        // The second argument returns the whole code when there is no underscore, which then fails
        // to parse unless it is all digits. Example: "task_invite_5" gives 5; "invite" gives null.
        return taskCode.substringAfterLast('_', taskCode).toIntOrNull()
    }

    private fun rewardLabel(reward: ActivityRewardBean?): String {
        if (reward == null) {
            return getString(R.string.activity_reward_missing)
        }
        // A value that cannot be parsed as a number becomes an empty string in the label rather
        // than failing.
        val value = reward.rewardValue
            ?.toBigDecimalOrNull()
            ?.let { number ->
                val normalized = if (number.signum() == 0) BigDecimal.ZERO else number.stripTrailingZeros()
                normalized.toPlainString()
            }
            .orEmpty()
        return when (reward.rewardType) {
            "vip_days" -> getString(R.string.activity_reward_vip, value)
            "svip_days" -> getString(R.string.activity_reward_svip, value)
            "frog_coin" -> CurrencyUtil.getLocalizedString(this, R.string.activity_reward_frogcoin, value)
            else -> CurrencyUtil.localizeCurrency(reward.rewardName ?: getString(R.string.activity_reward_missing))
        }
    }

    private fun recordText(record: ActivityInviteRecordBean): String {
        // A blank or missing time adds no prefix. Example: time "12:01", mask "a***" and an action
        // produce "12:01  a*** " followed by the action.
        val prefix = record.createTime?.takeIf { value -> value.isNotBlank() }?.let { "$it  " }.orEmpty()
        val action = CurrencyUtil.localizeCurrency(record.actionText ?: getString(R.string.invite_record_default_action))
        val mask = record.memberMask ?: getString(R.string.invite_record_default_member)
        return "$prefix$mask $action"
    }

    private fun saveInviteCard() {
        // The card layout is captured as a bitmap and written as JPEG; the success toast is shown
        // after saveBitmap returns, whatever the save did.
        ImageSaver.saveBitmap(
            ImageSaver.captureView(mDatabind.clQrc),
            Bitmap.CompressFormat.JPEG,
        )
        ToastUtils.showShort(getString(R.string.save_invite_card_success))
    }

    private fun shareInviteUrl() {
        if (inviteUrl.isBlank()) {
            ToastUtils.showShort(getString(R.string.inviation_now))
            return
        }
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, getString(R.string.invite_share_content, inviteUrl))
        }
        // The chooser lets the user pick the target app each time.
        startActivity(Intent.createChooser(intent, getString(R.string.invite_share_title)))
    }

    private fun copyInviteUrl() {
        if (inviteUrl.isBlank()) {
            ToastUtils.showShort(getString(R.string.inviation_now))
            return
        }
        val clipData = ClipData.newPlainText("copy", inviteUrl)
        (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(clipData)
        ToastUtils.showShort(getString(R.string.inviation_now_copy_ok))
    }

    private fun renderTierRows(registerTiers: List<InviteTier>, paidTiers: List<InviteTier>) {
        renderTierRow(mDatabind.registerTierContainer, registerTiers, registeredCount, paid = false)
        renderTierRow(mDatabind.paidTierContainer, paidTiers, paidCount, paid = true)
        updateNextReward(registerTiers, paidTiers)
        mDatabind.tvRule.text = buildRuleText(registerTiers, paidTiers)
    }

    private fun renderTierRow(container: LinearLayout, tiers: List<InviteTier>, currentCount: Long, paid: Boolean) {
        // Cells are rebuilt from scratch on every render, so calling this repeatedly does not
        // duplicate them.
        container.removeAllViews()
        // Only the first four tiers get a cell; since tiers are sorted ascending, those are the
        // four lowest targets. Each cell takes equal width through weight 1.
        tiers.take(4).forEach { tier ->
            val reached = currentCount >= tier.target
            val cell = LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
            }

            val target = TextView(cell.context).apply {
                text = if (reached) getString(R.string.invite_tier_achieved) else tier.target.toString()
                gravity = Gravity.CENTER
                textSize = if (reached) 10f else 14f
                typeface = Typeface.DEFAULT_BOLD
                setTextColor(if (reached) ContextCompat.getColor(context, R.color.nightBtnTextColor) else ContextCompat.getColor(context, R.color.colorTextTitleVIP))
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    // Reached circles use a different color for the paid row than for the register
                    // row.
                    setColor(if (reached) ContextCompat.getColor(context, if (paid) R.color.colorBttom else R.color.activityProgressLineColor) else ContextCompat.getColor(context, R.color.colorNoselect))
                }
                layoutParams = LinearLayout.LayoutParams(dp(38), dp(38))
                contentDescription = if (reached) {
                    getString(R.string.activity_tier_done_desc, tier.target)
                } else {
                    getString(R.string.activity_tier_locked_desc, tier.target)
                }
            }
            cell.addView(target)

            val reward = TextView(cell.context).apply {
                text = tier.reward
                gravity = Gravity.CENTER
                maxLines = 2
                textSize = 10f
                setTextColor(ContextCompat.getColor(context, if (reached) R.color.colorTextDes else R.color.colorTextTitleVIP))
                setPadding(dp(2), dp(7), dp(2), 0)
            }
            cell.addView(reward)
            container.addView(cell)
        }
    }

    /**
     * Picks the nearest unmet tier in each row and shows whichever needs fewer invites. Example: 2
     * registered with tiers 1, 3, 5 gives gap 1; 0 paid with first tier 1 also gives gap 1;
     * minByOrNull keeps the first on a tie, so the register text wins. If both rows are complete
     * or empty, the completion text is shown.
     */
    private fun updateNextReward(registerTiers: List<InviteTier>, paidTiers: List<InviteTier>) {
        val registerNext = registerTiers.firstOrNull { tier -> registeredCount < tier.target }?.let { tier ->
            val registered = tier.target - registeredCount.toInt()
            NextReward(registered, getString(R.string.activity_next_reward_register, registered, tier.reward))
        }
        val paidNext = paidTiers.firstOrNull { tier -> paidCount < tier.target }?.let { tier ->
            val paid = tier.target - paidCount.toInt()
            NextReward(paid, getString(R.string.activity_next_reward_paid, paid, tier.reward))
        }
        mDatabind.nextRewardText.text = listOfNotNull(registerNext, paidNext)
            .minByOrNull { nextReward -> nextReward.gap }
            ?.text
            ?: getString(R.string.activity_next_reward_complete)
    }

    private fun buildRuleText(registerTiers: List<InviteTier>, paidTiers: List<InviteTier>): String {
        // Each tier becomes its target, a fixed joining phrase and its reward, and the pieces are
        // joined with "、", for example "1人得X、3人得Y".
        val registerDesc = registerTiers.joinToString("、") { tier -> "${tier.target}人得${tier.reward}" }
        val paidDesc = paidTiers.joinToString("、") { tier -> "${tier.target}人得${tier.reward}" }
        return getString(R.string.invite_activity_rule_summary, registerDesc, paidDesc)
    }

    private fun fallbackRegisterTiers(): List<InviteTier> {
        // Without paid currency support there are no register tiers, since all of them pay in frog
        // coin.
        if (!CurrencyUtil.isSupportsPaidCurrency()) return emptyList()
        return listOf(
            InviteTier(1, CurrencyUtil.getLocalizedString(this, R.string.activity_reward_frogcoin, "10")),
            InviteTier(3, CurrencyUtil.getLocalizedString(this, R.string.activity_reward_frogcoin, "30")),
            InviteTier(5, CurrencyUtil.getLocalizedString(this, R.string.activity_reward_frogcoin, "60")),
            InviteTier(10, CurrencyUtil.getLocalizedString(this, R.string.activity_reward_frogcoin, "150")),
        )
    }

    private fun fallbackPaidTiers(): List<InviteTier> = listOf(
        InviteTier(1, getString(R.string.activity_reward_vip, "1")),
        InviteTier(3, getString(R.string.activity_reward_vip, "3")),
        InviteTier(5, getString(R.string.activity_reward_svip, "2")),
        InviteTier(10, getString(R.string.activity_reward_svip, "7")),
    )

    private fun fallbackTickerItems(): List<String> = listOf(getString(R.string.invite_feed_fallback))

    /**
     * Replaces the ticker contents and restarts the cycle from the first item. Pending posts are
     * removed first so only one loop is ever scheduled. A single item stays static, and an empty
     * list shows empty text.
     */
    private fun startTicker(items: List<String>, realData: Boolean) {
        tickerItems = items
        tickerIndex = 0
        mDatabind.inviteTicker.text = tickerItems.firstOrNull().orEmpty()
        mDatabind.tickerSource.text = getString(if (realData) R.string.mine_invite_record_count else R.string.invite_feed_sample_label)
        tickerHandler.removeCallbacks(tickerRunnable)
        if (tickerItems.size > 1) {
            tickerHandler.postDelayed(tickerRunnable, TICKER_INTERVAL_MS)
        }
    }

    /**
     * Advances cyclically, fades out over 120 ms, swaps the text at the end of the fade, then
     * fades back in over 180 ms. Example: with 3 items, the index goes 0, 1, 2, 0. It reposts
     * itself every 2800 ms until startTicker or onDestroy removes it.
     */
    private val tickerRunnable = object : Runnable {
        override fun run() {
            if (tickerItems.isNotEmpty()) {
                tickerIndex = (tickerIndex + 1) % tickerItems.size
                mDatabind.inviteTicker.animate()
                    .alpha(0f)
                    .setDuration(120)
                    .withEndAction {
                        mDatabind.inviteTicker.text = tickerItems[tickerIndex]
                        mDatabind.inviteTicker.animate().alpha(1f).setDuration(180).start()
                    }
                    .start()
            }
            tickerHandler.postDelayed(this, TICKER_INTERVAL_MS)
        }
    }

    private fun dp(value: Int): Int = DisplayUtils.dpToPx(this, value.toFloat())

    override fun onDestroy() {
        // Removes the ticker loop so it does not keep touching views after destruction.
        tickerHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Sent as the first argument of both activity requests.
     */
    fun siteId(): Long = RegionConfig.siteId

    /**
     * One threshold of invitees and the label of the reward unlocked at it.
     */
    data class InviteTier(
        val target: Int,
        val reward: String,
    )

    /**
     * gap is how many more invitees reach the tier; updateNextReward shows the text with the
     * smallest gap.
     */
    private data class NextReward(
        val gap: Int,
        val text: String,
    )

    companion object {
        private const val CLIENT_TYPE = "android"
        private const val INVITE_CAMPAIGN_ID = 2030000000000410004L
        private const val REGISTER_EVENT = "REGISTER_SUCCESS"
        private const val PAID_EVENT = "ORDER_PAID"
        private const val TICKER_INTERVAL_MS = 2800L

        /** Pads the view's top by offset plus the status bar or cutout, as the page pads its root. */
        fun applyInsets(offset: Int, view: View, insets: WindowInsetsCompat): WindowInsetsCompat =
            WindowInsetsListener(offset, 0).onApplyWindowInsets(view, insets)
    }
}
