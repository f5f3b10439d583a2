/*
 * Lets the volume keys page the comic reader while volumeKeyNavigation is on. Volume up scrolls
 * back and volume down scrolls forward, each after the auto-scroll pause is extended.
 */
package com.fenlator.mvc.comic.player

import android.view.KeyEvent
import android.view.View
import androidx.core.view.ViewCompat

/**
 * 音量键监听：开启音量键翻页时拦截音量键用于滚动，
 * 否则放行交给系统处理。
 */
class VolumeKeyListener(private val fragment: ComicPlayerFragment): ViewCompat.OnUnhandledKeyEventListenerCompat {
    override fun onUnhandledKeyEvent(v: View, event: KeyEvent): Boolean {
        // Returning false passes the event on, so key-up events are never consumed, even when the
        // matching key-down was.
        if (!fragment.readerSettings.volumeKeyNavigation || event.action != KeyEvent.ACTION_DOWN) {
            return false
        }
        when (event.keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                // Holding the key sends repeated ACTION_DOWN events, and each one extends the
                // pause and scrolls again.
                fragment.extendAutoScrollPause()
                fragment.scrollBackward()
                return true
            }

            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                fragment.extendAutoScrollPause()
                fragment.scrollForward()
                return true
            }

            else -> {
                return false
            }
        }
    }
}
