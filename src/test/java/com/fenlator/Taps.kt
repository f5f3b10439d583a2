package com.fenlator

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.fenlator.AppStart.idleUntil
import com.fenlator.mvc.activity.ActivityGuidePopup
import com.google.android.material.appbar.AppBarLayout
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A user's taps on what a screen shows: a view is tapped only once it is shown, has a size and lies on the screen. */
object Taps {
    /** Whether [view] is shown with a size, and on the screen. */
    fun onScreen(view: View): Boolean {
        val rect = Rect()
        val metrics = view.resources.displayMetrics
        return view.isShown && view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(rect) &&
            rect.left >= 0 && rect.top >= 0 && rect.right <= metrics.widthPixels && rect.bottom <= metrics.heightPixels
    }

    /** Waits (layout passes running) until [view] is on the screen, scrolled to where need be, then taps it. */
    fun tap(view: View) {
        idleUntil(clock = true) { view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true); dragHeader(view); onScreen(view) }
        assertTrue("$view is not on the screen", onScreen(view))
        view.performClick()
    }

    /** A row in a collapsing header below its page's shown part is dragged up, as a user's swipe moves the header (its bar's offset). */
    private fun dragHeader(view: View) {
        val bar = generateSequence(view.parent) { it.parent }.filterIsInstance<AppBarLayout>().firstOrNull() ?: return
        val behavior = (bar.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? AppBarLayout.Behavior ?: return
        val location = IntArray(2).also(view::getLocationOnScreen)
        val shown = Rect().also { if (!(bar.parent as View).getGlobalVisibleRect(it)) return }
        val below = location[1] + view.height - shown.bottom
        if (below > 0) behavior.topAndBottomOffset = maxOf(-bar.totalScrollRange, behavior.topAndBottomOffset - below)
    }

    /** [root] and the views under it. */
    fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }.orEmpty())

    /** Waits until [root] shows [text] and taps it (the tappable view that holds it). */
    fun tapText(root: View, text: String) {
        fun find() = views(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString().trim() == text }
        idleUntil(clock = true) { find() != null }
        var view: View = find() ?: error("no \"$text\" on the screen: ${shown(root, TextView::class.java).map { it.text }}")
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        tap(view)
    }

    /** The views under [root] of [type] that are on the screen. */
    fun <T : View> shown(root: View, type: Class<T>): List<T> = views(root).filter { type.isInstance(it) && onScreen(it) }.map(type::cast)

    /** Closes the activity guide that the home page may show over [activity], as the back key does. */
    fun closeGuide(activity: Activity) {
        fun guide() = views(activity.window.decorView).firstOrNull { it is ActivityGuidePopup && it.isShown }
        idleUntil(seconds = 3, clock = true) { guide() != null }
        guide()?.let { popup ->
            popup.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            popup.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        }
        idleUntil(clock = true) { guide() == null }
    }

    /** The screen of [type] that a tap started, launched as the phone does. */
    fun <T : Activity> opened(type: Class<T>): T {
        val app = RuntimeEnvironment.getApplication()
        fun typeOf(intent: Intent) = app.packageManager.resolveActivity(intent, 0)?.activityInfo
            .let { it?.targetActivity ?: it?.name ?: intent.component?.className }
        var intent: Intent? = null
        idleUntil(clock = true) {
            intent = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { typeOf(it) == type.name }
            intent != null
        }
        return Robolectric.buildActivity(type, intent!!).setup().get()
    }
}
