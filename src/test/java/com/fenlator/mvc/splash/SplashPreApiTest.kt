package com.fenlator.mvc.splash

import android.os.Looper
import com.fenlator.AppStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashPreApiTest {

    @Test
    fun theDomainListFromTheConfigAddressNamesTheServerThatAnswersIt() = AppStart.withServer { server ->
        // The app's context is looked up on the main thread first, as the app's start does; the
        // list's answers arrive on the main thread, which the test drives.
        top.wangchenyan.common.a()
        @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
        val candidates = GlobalScope.async(Dispatchers.IO) { SplashPreApi.instance.apiDomains() }
        while (!candidates.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val domains = runBlocking { candidates.await() }
        assertEquals(listOf("http://127.0.0.1:${server.boundPort}/"), domains.map { it.domain })
        assertEquals(System.getProperty("fenlator.configUrl"), domains.single().sourceUrl)
    }
}
