package com.fenlator

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Each test starts the app as a new process would. Robolectric keeps one class loader for many tests, so
 * Media3's registry of live sessions (static, one per session id) would still hold the session of the
 * MusicService that the previous test's FmApp bound, and the next MusicService could not open its own.
 * A process that ends takes its sessions with it: the registry is emptied before each test's application.
 */
class FreshProcess : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val session = Class.forName("androidx.media3.session.MediaSession", true, Thread.currentThread().contextClassLoader)
        val sessions = session.getDeclaredField("SESSION_ID_TO_SESSION_MAP").apply { isAccessible = true }
        synchronized(session.getDeclaredField("STATIC_LOCK").apply { isAccessible = true }.get(null)) {
            (sessions.get(null) as MutableMap<*, *>).clear()
        }
    }
}
