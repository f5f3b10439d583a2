/*
 * Simulates process starts by calling FmApp's attachBaseContext on the Robolectric application,
 * then checks which stored state survives. A profile that differs from the stored one clears the
 * account preferences, the cache and the database, and drops the stored API domain while keeping
 * the dark mode setting. A second start with the same profile leaves everything in place.
 */
package com.fenlator

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** A start under another install profile wipes the state that belonged to the old one (preferences, database, cache); the same profile keeps it. */
@RunWith(RobolectricTestRunner::class)
class InstallProfileTest {

    @Test
    fun aChangedInstallProfileWipesTheScopedStateAndRecordsTheCurrentOne() {
        val app = RuntimeEnvironment.getApplication()
        fun prefs(name: String) = app.getSharedPreferences(name, Context.MODE_PRIVATE)
        // Seeds a stored profile unlike the app's own, so the next start sees a changed profile.
        prefs("app_install_profile").edit().putString("brand_id", "other").putString("region_code", "cn").putString("site_id", "7").commit()
        prefs("music_account").edit().putString("cookie", "old").commit()
        prefs("music_config").edit().putString("api_domain", "http://old.example/").putString("darkMode", "1").commit()
        val cached = java.io.File(app.cacheDir, "cover.png").apply { writeBytes(ByteArray(8)) }
        // Only existence is checked, so eight zero bytes suffice; mkdirs is needed because the
        // databases folder may not exist yet.
        val database = app.getDatabasePath("music.db").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(8)) }

        // The next process start runs the prolog before anything reads the stored state.
        start(app)

        assertTrue(prefs("music_account").all.isEmpty())
        assertFalse(cached.exists() || database.exists())
        assertFalse(prefs("music_config").contains("api_domain"))
        assertEquals("1", prefs("music_config").getString("darkMode", null))
        // The start overwrites the stored profile with the current one: site 22 in region global.
        assertEquals("22", prefs("app_install_profile").getString("site_id", null))
        assertEquals("global", prefs("app_install_profile").getString("region_code", null))
    }

    private fun start(app: android.app.Application) =
        ReflectionHelpers.callInstanceMethod<Unit>(FmApp(), "attachBaseContext", ClassParameter.from(Context::class.java, app))

    @Test
    fun theSameInstallProfileKeepsTheStoredState() {
        val app = RuntimeEnvironment.getApplication()
        // The first start records the current profile, so the writes below belong to it and the
        // second start must keep them.
        start(app)
        app.getSharedPreferences("music_account", Context.MODE_PRIVATE).edit().putString("cookie", "kept").commit()
        val cached = java.io.File(app.cacheDir, "cover.png").apply { writeBytes(ByteArray(8)) }
        start(app)
        assertEquals("kept", app.getSharedPreferences("music_account", Context.MODE_PRIVATE).getString("cookie", null))
        assertTrue(cached.exists())
    }
}
