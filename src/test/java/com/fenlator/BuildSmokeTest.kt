package com.fenlator

import org.robolectric.RuntimeEnvironment
import com.fenlator.utils.DisplayUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The build's own check: the app's resources load through R, and the compiled app code runs on the host. */
@RunWith(RobolectricTestRunner::class)
class BuildSmokeTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun readsAppResourceThroughR() {
        assertEquals(context.packageName, "com.fenlator")
        assertEquals(context.getString(R.string.app_name), context.applicationInfo.loadLabel(context.packageManager))
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun appCodeRunsOnTheHost() {
        assertEquals(21, DisplayUtils.dpToPx(context, 10.3f))
    }
}
