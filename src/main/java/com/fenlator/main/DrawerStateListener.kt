/*
 * When the drawer opens, asks the dialog manager to show its next queued dialog, but only for an
 * authenticated user. Slide, close and state changes do nothing.
 */
package com.fenlator.main

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.fenlator.common.manager.DialogManager

class DrawerStateListener(private val activity: MainActivity) : DrawerLayout.DrawerListener {
    override fun onDrawerOpened(drawerView: View) {
        if (activity.userService.isAuthenticated()) {
            DialogManager.showNextIfReady()
        }
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    override fun onDrawerClosed(drawerView: View) {
    }

    override fun onDrawerStateChanged(newState: Int) {
    }
}
