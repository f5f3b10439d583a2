/*
 * Shows a customer-service entry on the main screen and schedules an invite popup, both driven by
 * entry rules the repository returns when it registers the visitor. attach runs registration in
 * the activity's lifecycle coroutine, takes the first floating rule and the first invite rule, and
 * posts the invite on a main-thread handler after the rule's delay. detach undoes all of it: it
 * cancels the job, clears pending posts, removes the view and dismisses the dialog. The host,
 * scene, entry view and dialog are shared state, and the invite is also limited by a cooldown and
 * a daily count kept in shared preferences.
 */
package com.fenlator.customer.service.v3

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.fenlator.R
import com.fenlator.databinding.DialogCustomerServiceInviteV3Binding
import com.fenlator.main.MainActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CustomerServiceEntryCoordinator {
    private val repository = CustomerServiceRepository()
    private val handler = Handler(Looper.getMainLooper())
    private var host: FragmentActivity? = null
    private var scene: String = "PROFILE"
    private var configJob: Job? = null
    private var entryView: View? = null
    private var inviteDialog: Dialog? = null
    private var inviteShown = false

    fun attach(activity: MainActivity, entryScene: String) {
        // Re-attaching to the same activity while an entry view exists does nothing. attach itself
        // never creates that view, so this early return only applies after showFloatingEntry was
        // called directly.
        if (host === activity && entryView != null) return
        detach()
        host = activity
        scene = entryScene
        // The floating entry is switched off here; only the invite popup can be scheduled.
        val floatingEntryEnabled = false
        configJob = activity.lifecycleScope.launch {
            // Any exception from registration turns into null, so the coroutine ends without
            // applying any rules.
            val bootstrap = runCatching {
                repository.registerVisitor(
                    entryScene = entryScene,
                    sourcePage = SOURCE_PAGE_MAIN,
                    sourceUrl = null,
                    context = mapOf("entryConfigOnly" to true)
                )
            }.getOrNull() ?: return@launch
            // The host may have been replaced or cleared by detach while registration was
            // suspended. The identity check drops results meant for an older activity.
            if (host !== activity) return@launch
            val rules = bootstrap.entryRules
            // Only the first rule of each type is used; later duplicates are ignored.
            val floatingRule = rules.firstOrNull { it.entryType == ENTRY_TYPE_FLOATING }
            val inviteRule = rules.firstOrNull { it.entryType == ENTRY_TYPE_INVITE }
            if (floatingEntryEnabled && floatingRule != null) {
                showFloatingEntry(floatingRule)
            } else {
                removeEntryView()
            }
            // Clears invite posts left from an earlier attach, so at most one invite is pending.
            handler.removeCallbacksAndMessages(null)
            if (inviteRule != null && inviteRule.triggerType in SUPPORTED_INVITE_TRIGGERS) {
                // The value is used as milliseconds for both trigger types; for example, 3000
                // shows the invite after 3 s, and a negative value is clamped to 0.
                val delay = inviteRule.triggerValue.coerceAtLeast(0).toLong()
                handler.postDelayed({ showInviteDialog(inviteRule) }, delay)
            }
        }
    }

    /**
     * With expectedHost, an older activity's teardown can't clear the state of a newer attachment.
     * With null, the check is skipped.
     */
    fun detach(expectedHost: FragmentActivity? = null) {
        if (expectedHost != null && host !== expectedHost) return
        configJob?.cancel()
        configJob = null
        handler.removeCallbacksAndMessages(null)
        removeEntryView()
        // Dismissing also fires the dialog's dismiss listener, which clears the same reference.
        inviteDialog?.dismiss()
        inviteDialog = null
        host = null
    }

    /**
     * Opens the full page with the current scene; it does nothing once detached.
     */
    fun openFromFloatingEntry() {
        val activity = host ?: return
        activity.startActivity(
            Intent(activity, CustomerServiceV3Activity::class.java)
                .putExtra("entryScene", scene)
                .putExtra("sourcePage", SOURCE_PAGE_FLOATING)
        )
    }

    fun removeEntryView() {
        (entryView?.parent as? android.view.ViewGroup)?.removeView(entryView)
        entryView = null
    }

    /**
     * The label falls back to a string resource when the rule, its title, or a non-blank title is
     * missing.
     */
    fun showFloatingEntry(rule: CustomerServiceEntryRule?) {
        val activity = host ?: return
        removeEntryView()
        val view = TextView(activity).apply {
            text = rule?.display?.title?.takeIf(String::isNotBlank) ?: activity.getString(R.string.customer_service_v3_entry_title)
            contentDescription = activity.getString(R.string.customer_service_v3_entry_desc)
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(activity, R.color.customer_service_v3_text_inverse))
            textSize = 12f
            elevation = activity.dpToPx(8).toFloat()
            background = GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                intArrayOf(
                    ContextCompat.getColor(activity, R.color.customer_service_v3_gradient_start),
                    ContextCompat.getColor(activity, R.color.customer_service_v3_gradient_end)
                )
            ).apply { cornerRadius = activity.dpToPx(28).toFloat() }
            setOnClickListener { openFromFloatingEntry() }
        }
        // Movement beyond this distance counts as a drag rather than a tap.
        val touchSlop = ViewConfiguration.get(activity).scaledTouchSlop
        // These locals are captured by the listener and keep their values across the events of one
        // gesture.
        var downRawX = 0f
        var downRawY = 0f
        var dragX = 0f
        var dragY = 0f
        var dragging = false
        // Returning true on DOWN means the view's own click detection never runs, so a tap is
        // turned into performClick on UP.
        view.setOnTouchListener { button, event ->
            val parent = button.parent as? View ?: return@setOnTouchListener false
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downRawX = event.rawX
                    downRawY = event.rawY
                    dragX = button.x
                    dragY = button.y
                    dragging = false
                    // Stops ancestors from intercepting the gesture while the finger is down.
                    button.parent?.requestDisallowInterceptTouchEvent(true)
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    val deltaX = event.rawX - downRawX
                    val deltaY = event.rawY - downRawY
                    // A drag latches once either axis exceeds the slop; with a slop of 24 px, a
                    // move of (10, 30) starts dragging.
                    if (!dragging && (kotlin.math.abs(deltaX) > touchSlop || kotlin.math.abs(deltaY) > touchSlop)) {
                        dragging = true
                    }
                    if (dragging) {
                        // Keeps the button inside its parent: with a 1080 px parent and a 144 px
                        // button, x stays in 0..936. The lower bound on the maximum keeps coerceIn
                        // from throwing when the button is larger than the parent.
                        button.x = (dragX + deltaX).coerceIn(
                            0f,
                            (parent.width.toFloat() - button.width.toFloat()).coerceAtLeast(0f)
                        )
                        button.y = (dragY + deltaY).coerceIn(
                            0f,
                            (parent.height.toFloat() - button.height.toFloat()).coerceAtLeast(0f)
                        )
                    }
                    // MOVE is consumed only while dragging.
                    dragging
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    button.parent?.requestDisallowInterceptTouchEvent(false)
                    // A CANCEL, or an UP after dragging, never clicks.
                    if (!dragging && event.actionMasked == MotionEvent.ACTION_UP) button.performClick()
                    true
                }
                else -> false
            }
        }
        // Every position other than LEFT_BOTTOM, including the default, goes on the end side.
        // Either way the button is centered vertically with an 8 dp margin.
        val side = if (rule?.display?.position == POSITION_LEFT_BOTTOM) Gravity.START else Gravity.END
        val params = FrameLayout.LayoutParams(
            activity.dpToPx(48),
            activity.dpToPx(48),
            side or Gravity.CENTER_VERTICAL
        ).apply {
            if (side == Gravity.START) marginStart = activity.dpToPx(8) else marginEnd = activity.dpToPx(8)
        }
        activity.addContentView(view, params)
        entryView = view
    }

    /**
     * The gates are checked in this order: host present, not shown yet, resumed and focused,
     * cooldown passed, daily limit not reached.
     */
    private fun showInviteDialog(rule: CustomerServiceEntryRule) {
        val activity = host ?: return
        // The flag is never reset, not even by detach, so this coordinator shows at most one
        // invite.
        if (inviteShown) return
        // When the activity is not resumed or lacks focus, the invite is skipped and not
        // rescheduled.
        if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) || !activity.hasWindowFocus()) return
        val preferences = activity.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        // The version is part of the key, so a new rule version starts a fresh cooldown and count;
        // code X at version 2 gives "X_v2".
        val key = "${rule.ruleCode}_v${rule.ruleVersion}"
        val closedAt = preferences.getLong("${KEY_INVITE_CLOSED_AT}_$key", 0)
        // The cooldown is in seconds. If the popup was closed 10 minutes ago and the cooldown is
        // 3600, then 600000 < 3600000 and the invite is skipped. With no close on record the
        // stored value is 0, so this check passes.
        if (System.currentTimeMillis() - closedAt < rule.cooldownSeconds * 1000L) return
        // One counter per calendar day in the device's default time zone; Locale.US keeps the
        // digits ASCII.
        val dateKey = "${KEY_INVITE_DAILY_COUNT}_${key}_${SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())}"
        val todayCount = preferences.getInt(dateKey, 0)
        // A limit of 0 or less means no daily cap. With a limit of 2, a count of 2 blocks the
        // invite.
        if (rule.dailyLimit > 0 && todayCount >= rule.dailyLimit) return
        val binding = DialogCustomerServiceInviteV3Binding.inflate(activity.layoutInflater)
        // Only non-blank texts replace the layout's defaults.
        rule.display.title?.takeIf(String::isNotBlank)?.let { binding.inviteTitle.text = it }
        rule.display.description?.takeIf(String::isNotBlank)?.let { binding.inviteMessage.text = it }
        rule.display.primaryActionText?.takeIf(String::isNotBlank)?.let { binding.inviteOpen.text = it }
        val secondaryText = rule.display.secondaryActionText?.takeIf(String::isNotBlank)
        binding.inviteNotNow.visibility = if (secondaryText == null) {
            View.GONE
        } else {
            View.VISIBLE
        }
        secondaryText?.let { binding.inviteNotNow.text = it }
        val dialog = Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.root)
            // Touches outside don't dismiss the popup, but the dialog is still cancelable.
            setCanceledOnTouchOutside(false)
            window?.apply {
                setBackgroundDrawableResource(android.R.color.transparent)
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setGravity(Gravity.BOTTOM)
            }
        }
        // Only this button records a close time, so no other way of dismissing starts the
        // cooldown.
        binding.inviteClose.setOnClickListener {
            preferences.edit().putLong("${KEY_INVITE_CLOSED_AT}_$key", System.currentTimeMillis()).apply()
            dialog.dismiss()
        }
        binding.inviteOpen.setOnClickListener {
            dialog.dismiss()
            openFromFloatingEntry()
        }
        // Dismisses the dialog and opens the full page with the knowledge flag set.
        binding.inviteNotNow.setOnClickListener {
            openFullPageFromInvite(dialog, activity, this)
        }
        // Runs on every kind of dismissal.
        dialog.setOnDismissListener {
            clearInviteDialog(this, dialog)
        }
        inviteDialog = dialog
        inviteShown = true
        // The daily count goes up when the popup is shown, whatever the user does next.
        preferences.edit().putInt(dateKey, todayCount + 1).apply()
        dialog.show()
        // Repeats the full-width, wrap-height sizing once show() has created the window.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    companion object {
        const val EXTRA_OPEN_KNOWLEDGE = "openKnowledge"
        private const val PREFERENCES_NAME = "customer_service_v3_entry"
        private const val KEY_INVITE_CLOSED_AT = "invite_closed_at"
        private const val KEY_INVITE_DAILY_COUNT = "invite_daily_count"
        private const val SOURCE_PAGE_MAIN = "MAIN_ACTIVITY"
        private const val SOURCE_PAGE_FLOATING = "ANDROID_FLOATING_ENTRY"
        private const val ENTRY_TYPE_FLOATING = "FLOATING"
        private const val ENTRY_TYPE_INVITE = "INVITE_POPUP"
        private const val POSITION_LEFT_BOTTOM = "LEFT_BOTTOM"
        private val SUPPORTED_INVITE_TRIGGERS = setOf("PAGE_ENTER", "DWELL_TIME")

        /**
         * Truncates toward zero; 48 dp at density 2.75 gives 132 px.
         */
        private fun FragmentActivity.dpToPx(value: Int): Int =
            (value * resources.displayMetrics.density).toInt()

        /**
         * Java callers see this as handleDialogButtonClick. It reads the coordinator's private
         * scene, which the companion object can access.
         */
        @JvmStatic @JvmName("handleDialogButtonClick") fun openFullPageFromInvite(
            dialog: Dialog,
            activity: FragmentActivity,
            coordinator: CustomerServiceEntryCoordinator
        ) {
            dialog.dismiss()
            activity.startActivity(
                Intent(activity, CustomerServiceV3Activity::class.java)
                    .putExtra("entryScene", coordinator.scene)
                    .putExtra(EXTRA_OPEN_KNOWLEDGE, true)
            )
        }

        /**
         * The identity check keeps the dismissal of an older dialog from clearing a newer
         * reference.
         */
        @JvmStatic fun clearInviteDialog(
            coordinator: CustomerServiceEntryCoordinator,
            dialog: Dialog
        ) {
            if (coordinator.inviteDialog === dialog) {
                coordinator.inviteDialog = null
            }
        }
    }
}
