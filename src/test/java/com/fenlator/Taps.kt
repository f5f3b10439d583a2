package com.fenlator

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.os.SystemClock
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.fenlator.AppStart.idleUntil
import com.fenlator.main.MainActivity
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

    /** Waits (layout passes running) until [view] is on the screen, scrolled to where need be; fails if it is not. */
    fun assertOnScreen(view: View) {
        idleUntil(clock = true) { view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true); dragHeader(view); onScreen(view) }
        val name = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        assertTrue("${name ?: view} is not on the screen", onScreen(view))
    }

    /** Waits until [view] is on the screen as [assertOnScreen] does, then taps it. */
    fun tap(view: View) {
        assertOnScreen(view)
        view.performClick()
    }

    /** A finger's tap at the centre of [view], once it is on the screen: the window's views pass it to whatever lies on top there. */
    fun touch(view: View) {
        assertOnScreen(view)
        val at = IntArray(2).also(view::getLocationOnScreen)
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        // The view's click runs as a posted message, as on a phone.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A finger's swipe on [view] at [x] (its own coordinates) from [fromY] to [toY], in 20 moves over a third of a second. */
    fun swipe(view: View, x: Float, fromY: Float, toY: Float) {
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float, at: Long) = MotionEvent.obtain(start, start + at, action, x, y, 0).also { view.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, fromY, 0)
        for (step in 1..20) touch(MotionEvent.ACTION_MOVE, fromY + step * (toY - fromY) / 20f, step * 16L)
        touch(MotionEvent.ACTION_UP, toY, 340)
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

    /** The view under [root] that shows [text] on the screen, if any. */
    fun find(root: View, text: String): TextView? =
        views(root).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text && onScreen(it) }

    /**
     * Waits until [root] shows [text] and taps it on the screen: the view that answers the tap and holds it (one with a
     * click listener, or a clickable one with its own click, as a tab or a radio button has).
     */
    fun tapText(root: View, text: String) {
        fun find() = views(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString().trim() == text }
        fun answers(view: View) = view.hasOnClickListeners() ||
            view.isClickable && view.javaClass.getMethod("performClick").declaringClass != View::class.java
        idleUntil(clock = true) { find() != null }
        val shown: TextView = find() ?: error("no \"$text\" on the screen: ${AppStart.visibleTexts(root)}")
        var view: View = shown
        while (!answers(view) && view.parent is View) view = view.parent as View
        assertOnScreen(shown)
        tap(view)
    }

    /** The colour behind [view]: the first solid background from it up (a tint, a plain colour, a shape's fill as now shown), else the window's. */
    fun backColour(view: View): Int = generateSequence(view) { it.parent as? View }.filter { it.background != null }.firstNotNullOfOrNull {
        (it.backgroundTintList?.defaultColor ?: (it.background.current as? ColorDrawable)?.color ?: (it.background.current as? GradientDrawable)?.color?.defaultColor)
            ?.takeIf { colour -> Color.alpha(colour) != 0 }
    } ?: TypedValue().also { view.context.theme.resolveAttribute(android.R.attr.windowBackground, it, true) }.data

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

    /**
     * The drawer's quick-menu grid as a user reaches it: the main screen's menu icon opens the drawer, which is
     * scrolled down to the grid under its header once the server's menu is laid out.
     */
    fun quickMenu(main: MainActivity): ViewGroup {
        openDrawer(main)
        val grid = main.findViewById<ViewGroup>(R.id.drawer_menu_grid)
        idleUntil { grid.childCount > 0 }
        val scroll = main.findViewById<ScrollView>(R.id.drawer_scroll)
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        idleUntil { onScreen(grid) }
        return grid
    }

    /** The main screen's drawer, opened by its menu icon as a user does. */
    fun openDrawer(main: MainActivity) {
        tap(main.findViewById(R.id.menu_icon_07d0))
        val drawer = main.findViewById<DrawerLayout>(R.id.layout_main_drawer)
        // The drawer slides in frame by frame (computeScroll, which a drawn frame calls; the host draws none).
        idleUntil(clock = true) { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.START) }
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
