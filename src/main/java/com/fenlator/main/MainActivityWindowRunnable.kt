/*
 * Runs one of two deferred main-screen steps: mode 0 sets the window to -1 (MATCH_PARENT) in both
 * dimensions unless the activity is finishing or destroyed, and any other mode clears
 * selectingTab.
 */
package com.fenlator.main

/**
 * 主界面异步控制
 */
class MainActivityWindowRunnable(
    val activity: MainActivity,
    val mode: Int,
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.window.setLayout(-1, -1)
                }
            }
            else -> activity.selectingTab = false
        }
    }
}
