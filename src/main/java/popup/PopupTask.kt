/*
 * A Runnable whose type picks one of three jobs. Type 0 animates a popup's content back to
 * translationY 0 over 100 ms. Type 1 lifts the content above the focused EditText, or by a fixed
 * offset, depending on the popup kind. Any other type drains a queue in a loop, logs timings at
 * FINE, and hands itself back to q when a run throws. payload is cast without a check for each
 * type, so a mismatched payload throws ClassCastException.
 */
package popup

import Hb.h_2
import android.view.animation.LinearInterpolator
import android.widget.EditText
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lxj.xpopup.impl.PartShadowPopupView
import g0.c_2
import utils.ScreenUtils
import yb.a_2
import yb.d_2
import yb.e_2
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.reflect.jvm.internal.impl.types.d0_2

/**
 * 按 type 执行：弹窗复位、弹窗随输入框上移，或循环运行队列中的任务
 *
 */
class PopupTask(val type: Int, val payload: Any) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                //拿到弹窗
                var pop = (payload as h_2)
                var popupView = pop.a as BasePopupView
                // Position, attach and bubble-attach popups are skipped here, matching type 1,
                // which never moves them, so there is nothing to reset.
                if (popupView is PositionPopupView || popupView is AttachPopupView || popupView is BubbleAttachPopupView) {
                    return
                }
                // A full-screen popup whose content view reports transient state, such as a
                // running animation, is left alone rather than interrupted.
                if (popupView is FullScreenPopupView && popupView.popupContentView.hasTransientState()) {
                    return
                }

                popupView.popupContentView.animate()
                    .translationY(0f)
                    .setInterpolator(LinearInterpolator())
                    .setDuration(100)
                    .start()
            }
            1 -> {
                val popupView = payload as BasePopupView
                // The run returns quietly when the popup's a is null, and a's moveUpToKeyboard
                // flag gates the whole move.
                val popupInfo = popupView.a ?: return
                //如果有输入框，弹窗跹到输入框上方
                if (!popupInfo.moveUpToKeyboard) return
                if (popupView is PositionPopupView || popupView is AttachPopupView || popupView is BubbleAttachPopupView) {
                    return
                }
                var focusView: EditText? = null
                val allViews = ArrayList<EditText>()
                // Every EditText under the popup is collected, and the first focused one becomes
                // the anchor; with none focused, focusViewTop stays 0.
                ScreenUtils.findAllEditText(allViews, popupView)
                for (view in allViews) {
                    if (view.isFocused) {
                        focusView = view
                        break
                    }
                }
                var h = popupView.popupContentView.height
                var w = popupView.popupContentView.width
                //优先考虑impl view的宽高
                if (popupView.popupImplView != null) {
                    // Math.min keeps h from exceeding either the content height or the impl view's
                    // measured height.
                    h = Math.min(h, popupView.popupImplView.measuredHeight)
                    w = Math.min(w, popupView.popupImplView.measuredWidth)
                }
                // y is the popup's measured height, not a screen coordinate.
                val y = popupView.measuredHeight
                var focusViewTop = 0
                if (focusView != null) {
                    val location = IntArray(2)
                    focusView.getLocationInWindow(location)
                    // Despite its name, focusViewTop is the bottom edge of the focused field in
                    // window coordinates: its top plus its measured height.
                    focusViewTop = location[1] + focusView.measuredHeight
                }
                // dy stays 0 for popup kinds not matched below, so their content animates back to
                // translationY 0; the animation sets an absolute -dy, so repeated runs do not
                // stack.
                var dy = 0
                if (popupView is FullScreenPopupView || popupView is DrawerPopupView) {
                    // Subtracting the current translationY accounts for an earlier shift. Example:
                    // field bottom 900, defaultOffset 50, y 800 and translationY -40 give
                    // 900+50-800+40 = 190.
                    dy =
                        (focusViewTop + ScreenUtils.defaultOffset - y - popupView.popupContentView.translationY).toInt()
                    if (focusView == null || dy <= 0) {
                        dy = 0 //没有输入框或dy<=0时，额外高度为0
                    }
                } else if (popupView is CenterPopupView) {
                    // The division is integer division. Example: y 1000, h 600 and defaultOffset
                    // 50 give 50+800-1000 = -150, which is clamped to 0; with h 1000 the result is
                    // 50.
                    dy = Math.max(
                        0,
                        ScreenUtils.defaultOffset + (y + h) / 2 - y
                    ) //居中弹窗，如果高度可以容纳，则不移动。如果不可以容纳，则移除高度。
                } else if (popupView is BottomPopupView) {
                    dy = ScreenUtils.defaultOffset //底部弹窗，整体上移 defaultOffset
                } else if (popupView is PartShadowPopupView) {
                    dy = (focusViewTop + ScreenUtils.defaultOffset - y - popupView.popupContentView
                        .translationY).toInt()
                    if (focusView == null || dy <= 0) {
                        dy = 0 //没有输入框或dy<=0时，额外高度为0
                    }
                }

                //执行弹窗移动
                popupView.popupContentView.animate()
                    .translationY(-dy.toFloat())
                    .setDuration(180)
                    .setInterpolator(c_2())
                    .start()
            }
            else -> {
                val q = payload as e_2
                while (true) {
                    // Each pass takes the next a_2 from q.c() while holding q's monitor, and the
                    // whole run ends when that is null.
                    val lockedQueue: a_2 = synchronized(q) { q.c() } ?: return
                    val logger: Logger = q.b
                    // A null c here throws NullPointerException before anything is logged or run.
                    val lockedTaskQueue: d_2 = lockedQueue.c!!
                    val loggable = logger.isLoggable(Level.FINE)
                    // startNanos is read only when loggable, so the -1 never reaches the elapsed
                    // time.
                    var startNanos = -1L
                    if (loggable) {
                        startNanos = System.nanoTime()
                        d0_2.f(
                            logger, lockedQueue, lockedTaskQueue, "starting"
                        )
                    }
                    // When e_2.a throws, completed stays false, the outer finally logs a failed
                    // run, and the exception leaves run, ending the loop.
                    var completed = false
                    try {
                        var didRun = false
                        try {
                            e_2.a(q, lockedQueue)
                            didRun = true
                        } finally {
                            // 任务抛出异常时，重新提交本 Runnable 以继续处理
                            if (!didRun) {
                                // The resubmission takes the same lock on q that is held when
                                // fetching the next item.
                                synchronized(q) {
                                    q.a.a(q, this)
                                }
                            }
                        }
                        completed = true
                    } finally {
                        if (loggable) {
                            val elapsed = d0_2.i(System.nanoTime() - startNanos)
                            if (completed) {
                                d0_2.f(
                                    logger, lockedQueue, lockedTaskQueue, "finished run in $elapsed"
                                )
                            } else {
                                d0_2.f(
                                    logger, lockedQueue, lockedTaskQueue, "failed a run in $elapsed"
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
