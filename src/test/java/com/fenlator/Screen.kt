package com.fenlator

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.fenlator.AppStart.idleUntil
import com.fenlator.main.MainActivity
import org.junit.Assert.assertTrue

/** A user's view of a screen: only a view that shows, has a size and lies on the screen can be seen and tapped. */
object Screen {
    fun onScreen(view: View): Boolean {
        val rect = Rect()
        val root = view.rootView
        return view.isShown && view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(rect) &&
            rect.intersect(0, 0, root.width, root.height)
    }

    /** The view under [root] that shows [text] on the screen, if any. */
    fun find(root: View, text: String): TextView? = when {
        root is TextView && root.text.toString() == text && onScreen(root) -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    fun tap(view: View) {
        assertTrue("not on the screen: $view", onScreen(view))
        view.performClick()
    }

    /** Taps the text [text] under [root] where it shows (the clickable view that holds it). */
    fun tap(root: View, text: String) {
        var view: View = find(root, text) ?: error("\"$text\" is not on the screen; it shows ${AppStart.visibleTexts(root)}")
        while (!view.isClickable && view.parent is View) view = view.parent as View
        tap(view)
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
}
