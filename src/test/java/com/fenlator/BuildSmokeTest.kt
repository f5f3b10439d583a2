package com.fenlator

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BuildSmokeTest {
    @Test
    fun readsAppResourceThroughR() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals("Fenlator", context.getString(R.string.app_name))
    }
}
