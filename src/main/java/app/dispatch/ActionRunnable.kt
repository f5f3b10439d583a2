/*
 * Runs one deferred action picked by an integer kind, casting the untyped target to the type that
 * branch needs; a target of the wrong type throws ClassCastException. Kind 0 hands a Context to a
 * new executor, kind 5 redraws an Activity's window, kind 8 moves focus to the phone-login field
 * and shows the keyboard, and kind 13 settles a slide captcha drag as success or failure. Every
 * other kind does nothing.
 */
package app.dispatch

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.Toolbar
import com.fenlator.mvc.account.login.phone.PhoneLoginFragment
import com.fenlator.widget.AnimationUpdater
import com.fenlator.widget.SlideCaptchaView
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.lxj.xpopup.impl.InputConfirmPopupView
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import app.dispatch2.ActionRunnable as DeferredRunnable
import androidx.work.impl.constraints.controllers.ConstraintController

/**
 * Runs one of several deferred actions, chosen by [kind], on [target].
 */
class ActionRunnable(
    val kind: Int,
    val target: Any?,
) : Runnable {

    override fun run() {
        val target = target
        when (kind) {
            0 -> {
                // Core size 0, maximum 1 and an unbounded queue mean the pool starts at most one
                // thread, and only when a task arrives; keep-alive 0 lets that thread end as soon
                // as it is idle. A new pool is built on each run.
                ThreadPoolExecutor(
                    0,
                    1,
                    0L,
                    TimeUnit.MILLISECONDS,
                    LinkedBlockingQueue(),
                ).execute(
                    TaskRunnable(0, target as Context),
                )
            }
            1, 2, 3, 4 -> {
                // Library internal merged into this class; the library runs its own copy.
            }
            5 -> {
                // Invalidating the decor view schedules a redraw of the whole window.
                val activity = target as Activity
                activity.window.decorView.invalidate()
            }
            6 -> {
                // Library internal merged into this class; the library runs its own copy.
            }
            8 -> {
                val fragment = target as PhoneLoginFragment
                // Focus moves to editText2 first, and then showKeyboardFor is called for that same
                // field.
                fragment.binding.editText2.requestFocus()
                fragment.showKeyboardFor(fragment.binding.editText2)
            }
            13 -> {
                val view = target as SlideCaptchaView
                // Absolute gap between the slider and the target. For example, offset 120 and
                // targetX 130 give 10, and with tolerance 10 that counts as success because the
                // check is inclusive.
                val distance = Math.abs(view.sliderOffset - view.targetX)
                if (distance <= view.tolerance) {
                    view.verified = true
                    view.failed = false
                    view.currentText = view.successText
                    view.invalidate()
                    view.captchaListener?.onSuccess()
                    // Two seconds after success, the kind 15 runnable from app.dispatch2 is posted
                    // on the view's main handler.
                    view.mainHandler.postDelayed(DeferredRunnable(15, view), 2000)
                } else {
                    view.verified = false
                    view.failed = true
                    view.currentText = view.failText
                    view.invalidate()
                    view.captchaListener?.onFailure()
                    // A running animator is cancelled before it is replaced, so two animators
                    // never drive the view at the same time.
                    if (view.animator != null && view.animator.isRunning) {
                        view.animator.cancel()
                    }
                    // The failure animation runs from 0 to 1 over 500 ms with deceleration, and
                    // each frame is passed to AnimationUpdater kind 0 for this view.
                    view.animator = ValueAnimator.ofFloat(0f, 1f)
                    view.animator.setDuration(500L)
                    view.animator.setInterpolator(DecelerateInterpolator())
                    view.animator.addUpdateListener(
                        AnimationUpdater(0, view),
                    )
                    view.animator.start()
                    // TaskRunnable kind 11 is posted for one second later, after the 500 ms
                    // failure animation would have finished.
                    view.mainHandler.postDelayed(TaskRunnable(11, view), 1000)
                }
                // Dragging is cleared in both outcomes, after the listener has been told.
                view.dragging = false
            }
            else -> {
                // Library internal merged into this class; the library runs its own copy.
            }
        }
    }
}
