package com.fenlator.mvc.drama.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenlator.mvc.home.v3.HomeBannerActionHandler
import com.fenlator.mvp.viewbinder.find.BannerBinder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.common.util.concurrent.ListenableFuture as p_2
import com.zhpan.bannerview.BannerViewPager
import androidx.media3.common.MediaMetadata
import session.CommandResult
import session.ControllerImpl
import session.PlayerState
import session.RecoveryOptions
import session.SessionBinder
import session.SessionConnection
import session.SessionCore
import session.SessionStub
import session.StateMerger
import top.wangchenyan.common.widget.pager.TabLayoutPager
import util.DataUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.common.util.concurrent.Futures

/**
 * One class serves several callback interfaces. Which casts of target and data succeed depends on
 * the constructor used and, for d, on kind.
 */
class DramaListener : BannerViewPager.b_2, TabLayoutMediator.TabConfigurationStrategy, ControllerImpl.Task,
    SessionConnection.RemoteTask, SessionStub.CommandHandler {
    val target: Any
    val data: Any
    val kind: Int

    constructor(target: Any, kind: Int, data: Any) {
        this.kind = kind
        this.target = target
        this.data = data
    }

    /**
     * The banner constructor sets kind 1, so d dispatches to the binder's click listener.
     */
    constructor(data: ArrayList<*>, target: BannerBinder) {
        kind = 1
        this.data = data
        this.target = target
    }

    override fun onCommand(options: RecoveryOptions, caller: SessionCore.Caller, i: Int): Any {
        // A closed session answers at once with a CommandResult of -100, and target is not called.
        return if (options.isClosed()) Futures.immediateFuture(CommandResult(-100)) else DataUtils.transformAsync(
            (target as SessionStub.CommandHandler).onCommand(options, caller, i) as p_2<*>,
            HomeBannerActionHandler(options, caller, data as SessionStub.Command)
        )
    }

    override fun d(i: Int, view: View?): Unit {
        when (kind) {
            0 -> DramaFragmentV2.forwardItemClick(target as DramaFragmentV2, data as ArrayList<*>, view, i)
            else -> {
                val list = data as ArrayList<*>
                target as BannerBinder
                // Positions outside the list are ignored instead of throwing.
                if (i in list.indices) {
                    val item = list.get(i)
                    target.clickListener.invoke(item)
                }
            }
        }
    }

    override fun onCallbackEvent(binder: SessionBinder, i: Int): Unit {
        val controller = target as ControllerImpl
        val bundle = (data as MediaMetadata).toBundle()
        binder.sendCommand(controller.stub, i, bundle)
    }

    override fun onConfigureTab(tab: TabLayout.Tab, i: Int): Unit {
        target as TabLayoutPager
        data as top.wangchenyan.common.widget.pager.a_2
        val tabViewWrapper = target.j.value
        // The title is the non-empty entry from b at this position, then the page's m(), then an
        // empty string.
        val pageTitle = data.b?.getOrNull(i)?.takeIf { it.isNotEmpty() }
            ?: (data.a[i] as? top.wangchenyan.common.widget.pager.b_2)?.m() ?: ""
        val pageIcon = target.g.getOrNull(i)
        val textView = TextView(tabViewWrapper.a.context).apply {
            // 16 is Gravity.CENTER_VERTICAL, and -2 is WRAP_CONTENT in both dimensions.
            gravity = 16
            layoutParams = ViewGroup.LayoutParams(-2, -2)
            text = pageTitle
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the size is in dp.
            setTextSize(1, tabViewWrapper.b.invoke().toFloat())
            setTextColor(tabViewWrapper.c.invoke().toInt())
            if (pageIcon != null) {
                compoundDrawablePadding = SizeUtils.dp2px(5.0f)
                // pageIcon is used as a drawable resource id in the left slot. A 0 in the other
                // slots leaves them empty.
                setCompoundDrawablesWithIntrinsicBounds(pageIcon, 0, 0, 0)
            }
        }
        tab.f = textView
        tab.c()
    }

    override fun dispatchStateChange(controller: ControllerImpl): Unit {
        // A disconnected controller drops the update entirely.
        if (!controller.isConnected()) {
            return
        }
        var newState = target as PlayerState
        var exclusions = data as PlayerState.Exclusions
        // Merge with a state that is still waiting to be applied.
        val pendingState = controller.pendingState
        if (pendingState != null) {
            val pendingExclusions = controller.pendingExclusions
            // Merging happens only when both pending values exist. Otherwise the pending state is
            // discarded by the clearing below.
            if (pendingExclusions != null) {
                val merged = StateMerger.merge(
                    pendingState,
                    pendingExclusions,
                    newState,
                    exclusions,
                    controller.availableCommands
                )
                newState = merged.first as PlayerState
                exclusions = merged.second as PlayerState.Exclusions
            }
        }
        // Pending values are cleared first so each is consumed once. They are stored again below
        // if requests remain.
        controller.pendingState = null
        controller.pendingExclusions = null

        if (controller.pendingRequests.isNotEmpty()) {
            // Requests are still pending: keep the merged state for later.
            controller.pendingState = newState
            controller.pendingExclusions = exclusions
            return
        }

        // Merge into the current state and report what changed.
        val previousState = controller.state
        val currentState = StateMerger.merge(
            previousState, PlayerState.Exclusions.NONE,
            newState,
            exclusions,
            controller.availableCommands
        ).first as PlayerState
        controller.state = currentState

        // Each reason is non-null only when its part changed. Position is compared with newState,
        // and the other parts with the merged currentState.
        val positionReason =
            if (previousState.oldPosition == newState.oldPosition && previousState.newPosition == newState.newPosition) null
            else currentState.discontinuityReason
        val itemReason =
            if (!DataUtils.areEqual(previousState.currentItem(), currentState.currentItem())) currentState.itemTransitionReason
            else null
        val timelineReason =
            if (previousState.timeline != currentState.timeline) currentState.timelineChangeReason else null
        // A change in the reason alone also counts, even when playWhenReady is unchanged.
        val playWhenReadyReason =
            if (previousState.playWhenReadyChangeReason != currentState.playWhenReadyChangeReason ||
                previousState.playWhenReady != currentState.playWhenReady
            ) currentState.playWhenReadyChangeReason else null
        controller.notifyStateChanged(
            previousState,
            currentState,
            timelineReason,
            playWhenReadyReason,
            positionReason,
            itemReason
        )
    }
}
