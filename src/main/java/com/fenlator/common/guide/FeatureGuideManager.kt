/*
 * Decides whether a guide popup may appear for a feature and scope, then builds, positions and
 * shows it beside an anchor view, with at most one guide active at a time. maybeShow posts work
 * onto the anchor, and tryShow runs its checks in order: trigger state, policy and eligibility,
 * stored history, lifecycle, anchor visibility with bounded retries, and the single active slot.
 * The active trigger, popup and guide key are held in fields guarded by lock, and whichever path
 * ends the guide clears them.
 */
package com.fenlator.common.guide

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.common.ToastUtils2
import java.lang.ref.WeakReference

/**
 * Lightweight entry point for binary-feature guide bubbles.
 *
 * Callers provide a [FeatureGuideSpec] plus an eligibility predicate. The manager handles
 * lifecycle gating, impression limits, cooldown checks, exposure tracking, and precise
 * anchor-based positioning for a single popup window.
 */
object FeatureGuideManager {
    /**
     * Guards activeControllerRef, activeHandleRef and activeGuideKey; the callbacks also take it
     * when they clear those fields.
     */
    val lock = Any()

    var preferenceStore: SharedPrefsGuideStore? = null

    @Volatile
    var configSource: FeatureGuideSingleton = FeatureGuideSingleton.INSTANCE

    @Volatile
    var eventSink: GuideAnalytics = GuideAnalytics
    /**
     * Weak references, so a trigger or popup that nothing else holds can be collected, and a
     * cleared reference then reads as no active guide.
     */
    var activeControllerRef: WeakReference<GuideTrigger>? = null
    var activeHandleRef: WeakReference<FeatureGuidePopup>? = null
    var activeGuideKey: String? = null

    /**
     * Attempts to show a guide after [FeatureGuideSpec.showDelayMs].
     *
     * The caller is responsible for defining [eligibility].
     */
    fun maybeShow(
        anchorView: View,
        lifecycleOwner: LifecycleOwner,
        spec: FeatureGuideSpec,
        scopeId: Long,
        eligibility: () -> Boolean,
        onPrimaryAction: () -> Unit,
    ): GuideTrigger {
        // The trigger is returned before any check runs, so callers get it even when the guide
        // never appears.
        val handle = GuideTrigger()
        anchorView.post(
            GuideShowTask(
                scopeId,
                eligibility,
                onPrimaryAction,
                anchorView,
                lifecycleOwner,
                handle,
                spec,
            ),
        )
        return handle
    }

    /**
     * Performs the actual eligibility, scope, cooldown, and anchor-visibility checks before a
     * popup instance is created. Successful presentation records an impression and emits an exposure.
     */
    fun tryShow(
        view: View,
        lifecycleOwner: LifecycleOwner,
        observer: DefaultLifecycleObserver?,
        spec: FeatureGuideSpec,
        scopeId: Long,
        eligibility: () -> Boolean,
        onPrimaryAction: () -> Unit,
        handle: GuideTrigger,
    ) {
        // Once the trigger is fired or ready (ready is set by dismissHandle), every later call
        // returns at once.
        if (handle.fired || handle.ready) {
            return
        }

        val resolvedScopeId = ToastUtils2.resolveScopeId(spec, scopeId)

        // A failing policy lookup falls back to a default GuidePolicy instead of aborting.
        val policy = runCatching { configSource.policyFor(spec) }.getOrElse { GuidePolicy() }
        // Null means 2, and values below 1 are raised to 1, so maxImpressions = 0 still allows one
        // showing.
        val impressionLimit = (policy.maxImpressions ?: 2).coerceAtLeast(1)
        // Default cooldown is one day.
        val cooldownMs = (policy.cooldownMs ?: 86_400_000L).coerceAtLeast(0L)
        // An exception from the caller's predicate counts as not eligible, and a null resolved
        // scope also blocks the guide.
        val shouldShow = resolvedScopeId != null &&
                policy.enabled &&
                runCatching { eligibility.invoke() }.getOrElse { false }

        if (!shouldShow || resolvedScopeId == null) {
            dismissHandle(handle, lifecycleOwner, observer)
            return
        }

        val store = getPreferenceStore(view)
        val state = store.loadState(spec, resolvedScopeId)
        val now = System.currentTimeMillis()

        // Example: with the one-day default, lastShownAt one hour ago gives 3_600_000 <
        // 86_400_000, so the trigger is finalized; a lastShownAt of 0 skips the cooldown test.
        if (state.completed
            || state.impressions >= impressionLimit
            || (
                    state.lastShownAt > 0L &&
                            cooldownMs > 0L &&
                            now - state.lastShownAt < cooldownMs
                    )
        ) {
            dismissHandle(handle, lifecycleOwner, observer)
            return
        }
        // Unlike the checks above, an unresumed host returns without finalizing the trigger, which
        // leaves it open for a later attempt.
        if (lifecycleOwner.lifecycle.currentState < Lifecycle.State.RESUMED) {
            return
        }
        val visibleRect = Rect()
        // The anchor must be attached, shown, not fully transparent and at least half visible in
        // each dimension, with no soft keyboard showing; missing root insets do not block.
        val anchorPresentable = view.isAttachedToWindow &&
                view.isShown &&
                !(view.alpha <= 0f) &&
                view.getGlobalVisibleRect(visibleRect) &&
                visibleRect.width() >= view.width / 2 &&
                visibleRect.height() >= view.height / 2 &&
                ViewCompat.getRootWindowInsets(view)
                    .let { it == null || !it.isVisible(WindowInsetsCompat.Type.ime()) }
        if (!anchorPresentable) {
            // The anchor is not presentable yet; retry a bounded number of times.
            val retries = handle.retryCount
            // A retryCount of 0 through 7 posts RetryShowTask one second later, so at most 8
            // retries run before the trigger is finalized.
            if (retries < 8) {
                handle.retryCount = retries + 1
                view.postDelayed(
                    RetryShowTask(view, lifecycleOwner, observer, spec, scopeId, eligibility, onPrimaryAction, handle),
                    1000L,
                )
            } else {
                dismissHandle(handle, lifecycleOwner, observer)
            }
            return
        }

        // The check and the claim share one lock, so two tryShow calls cannot both become active;
        // the slot counts as taken while a popup reference is still live.
        synchronized(lock) {
            if (getActiveController() != null) {
                dismissHandle(handle, lifecycleOwner, observer)
                return
            }
            activeControllerRef = WeakReference(handle)
            // recordAction compares against this key to tell whether the guide being acted on is
            // the one on screen.
            activeGuideKey = buildGuideKey(spec, resolvedScopeId)
        }

        // CloseCallback is passed as onDismiss and DismissCallback as onSilentDismiss; both the
        // primary path and the close path mark the guide completed.
        val primaryActionCallback = PrimaryActionCallback(spec, view, resolvedScopeId, onPrimaryAction)
        val dismissCallback = CloseCallback(spec, view, resolvedScopeId)
        val actionCallback = DismissCallback(spec, handle, lifecycleOwner, observer)

        val popup = FeatureGuidePopup(
            context = view,
            spec = spec,
            onPrimaryAction = primaryActionCallback,
            onDismiss = dismissCallback,
            onSilentDismiss = actionCallback
        )

        synchronized(lock) {
            activeHandleRef = WeakReference(popup)
        }

        val root = popup.contentView
        root.findViewById<TextView>(R.id.guide_title)!!.setText(spec.titleRes)
        root.findViewById<TextView>(R.id.guide_message)!!.setText(spec.messageRes)
        root.findViewById<TextView>(R.id.guide_primary_action)!!.also { actionView ->
            actionView.setText(spec.primaryActionRes)
            actionView.setOnClickListener(DispatchingClickListener0(0, popup))
        }
        root.findViewById<ImageView>(R.id.guide_dismiss)!!.setOnClickListener(
            DispatchingClickListener0(
                1,
                popup
            )
        )

        val popupWindow = popup.popupWindow
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = false
        popupWindow.elevation = popup.dp(10).toFloat()
        popupWindow.setOnDismissListener(FeatureGuideDismissListener(popup))

        // Width is the display width minus popup.dp(24), capped at popup.dp(280); measuring at
        // exactly that width with free height gives popupHeight before placement.
        var width = (view.resources.displayMetrics.widthPixels - popup.dp(24))
            .coerceAtMost(popup.dp(280))
        popupWindow.width = width
        root.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        val popupHeight = root.measuredHeight
        val rootView = view.rootView
        val willShow = if (width > 0 && popupHeight > 0 && rootView != null) {
            val anchorCoordinates = IntArray(2).apply { view.getLocationInWindow(this) }

            val margin = popup.dp(12)
            val gap = popup.dp(6)
            // Falls back to display metrics when the root view has not been laid out and reports a
            // size of 0.
            val screenWidth = rootView.width.takeIf { it > 0 } ?: view.resources.displayMetrics.widthPixels
            val screenHeight = rootView.height.takeIf { it > 0 } ?: view.resources.displayMetrics.heightPixels

            val preferredX = anchorCoordinates[0] + (view.width - width) / 2
            // The upper bound is floored at margin so the range never inverts on narrow screens.
            // Example: anchor x 100, anchor width 40 and popup width 280 give 100 + (40 - 280) / 2
            // = -20, which is clamped up to margin.
            var x = preferredX.coerceIn(margin, (screenWidth - width - margin).coerceAtLeast(margin))

            val yAbove = anchorCoordinates[1] - popupHeight - gap
            val yBelow = anchorCoordinates[1] + view.height + gap
            // Top placements go above only when the popup clears the top margin and otherwise flip
            // below; the bottom placement always goes below. y is then clamped like x.
            val showAbove = when (spec.placement) {
                FeatureGuidePlacement.AnchorTopRightOutside,
                FeatureGuidePlacement.AnchorTopCenterAdaptive -> yAbove >= margin
                FeatureGuidePlacement.AnchorBottomCenterAdaptive -> false
            }
            val y = (if (showAbove) yAbove else yBelow)
                .coerceIn(margin, (screenHeight - popupHeight - margin).coerceAtLeast(margin))

            // The visible arrow points toward the anchor: down when the popup sits above it, up
            // when below.
            root.findViewById<ImageView>(R.id.guide_arrow_down)!!.visibility =
                if (showAbove) View.VISIBLE else View.GONE
            root.findViewById<ImageView>(R.id.guide_arrow_up)!!.visibility =
                if (showAbove) View.GONE else View.VISIBLE

            runCatching {
                // The attach listener is removed again if showing throws, so a failed popup is not
                // left tied to the anchor; willShow is true only when the show succeeds.
                view.addOnAttachStateChangeListener(popup)
                popupWindow.showAtLocation(rootView, Gravity.TOP or Gravity.START, x, y)
                popup.setAbove(showAbove)
            }.onFailure {
                view.removeOnAttachStateChangeListener(popup)
            }.isSuccess
        } else {
            false
        }

        if (willShow) {
            // Counts this showing by incrementing keyPrefix_impressions and storing
            // keyPrefix_last_shown_at; apply writes them asynchronously.
            val prefsStore = getPreferenceStore(view) as SharedPrefsGuideStore
            val shownAt = System.currentTimeMillis()
            val keyPrefix = prefsStore.buildKey(spec, resolvedScopeId)
            val impressionsKey = keyPrefix + "_impressions"
            prefsStore.prefs.edit()
                .putInt(impressionsKey, prefsStore.prefs.getInt(impressionsKey, 0) + 1)
                .putLong(keyPrefix + "_last_shown_at", shownAt)
                .apply()
            trackEvent(
                spec = spec,
                event = FeatureGuideEvent2.Exposure,
                source = "anchored_popup",
                extra = mapOf("uptimeMs" to SystemClock.uptimeMillis().toString())
            )
        } else {
            // Releases the active slot only if this trigger still holds it, then finalizes the
            // trigger.
            synchronized(lock) {
                if (getActiveHandle() === handle) {
                    activeControllerRef = null
                    activeHandleRef = null
                    activeGuideKey = null
                }
            }
            dismissHandle(handle, lifecycleOwner, observer)
            return
        }
    }

    /**
     * Example: scopeId 42 and spec.key tip give 42:tip:1.
     */
    fun buildGuideKey(spec: FeatureGuideSpec, scopeId: String): String = "$scopeId:${spec.key}:1"

    /**
     * Logs Click and dismisses the popup only when this spec and scope are the guide on screen,
     * but stores completion either way.
     */
    fun recordAction(view: View, spec: FeatureGuideSpec, scopeId: Long, source: String) {
        val resolvedScopeId = ToastUtils2.resolveScopeId(spec, scopeId) ?: return
        val store = getPreferenceStore(view)
        val currentGuideKey = buildGuideKey(spec, resolvedScopeId)
        val shouldDismissActive = activeGuideKey == currentGuideKey

        if (shouldDismissActive) {
            trackEvent(spec, FeatureGuideEvent2.Click, source)
        }

        val alreadyCompleted = store.loadState(spec, resolvedScopeId).completed
        // Completion is stored and reported once, so repeated actions emit no further Complete
        // events.
        if (!alreadyCompleted) {
            store.markCompleted(spec, resolvedScopeId)
            trackEvent(spec, FeatureGuideEvent2.Complete, source)
        }

        if (shouldDismissActive) {
            // The PrimaryAction reason keeps DismissCallback from logging a second Close event.
            activeHandleRef?.get()?.dismiss(FeatureGuideDismissReason.PrimaryAction)
        }
    }

    fun getActiveHandle(): GuideTrigger? = activeControllerRef?.get()

    fun getActiveController(): FeatureGuidePopup? = activeHandleRef?.get()

    fun dismissHandle(
        handle: GuideTrigger,
        lifecycleOwner: LifecycleOwner,
        observer: DefaultLifecycleObserver?
    ) {
        // The ready flag makes repeat calls return early, so the observer is removed at most once
        // per trigger.
        if (handle.ready) {
            return
        }
        handle.ready = true
        handle.callback = null
        observer?.let { lifecycleOwner.lifecycle.removeObserver(it) }
    }

    fun getPreferenceStore(view: View): FeatureGuideCallback {
        // Double-checked creation: the first caller's view context builds the store, and later
        // views reuse it.
        return preferenceStore ?: synchronized(this) {
            preferenceStore ?: SharedPrefsGuideStore(view.context).also {
                preferenceStore = it
            }
        }
    }

    fun trackEvent(
        spec: FeatureGuideSpec,
        event: FeatureGuideEvent2,
        source: String,
        extra: Map<String, String> = emptyMap()
    ) {
        // Analytics failures are swallowed, so logging never interrupts showing or dismissing a
        // guide.
        runCatching {
            eventSink.logEvent(
                FeatureGuideEvent(
                    type = event,
                    guideKey = spec.key,
                    scope = spec.scope,
                    source = source,
                    extra = extra,
                )
            )
        }
    }
}
