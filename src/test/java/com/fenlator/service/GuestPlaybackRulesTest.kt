/*
 * Starts the app against the server with no phone given, so no member signs in, then tries a like
 * of episode 10101 and a 5,000 ms progress report for title 101. Each call must fail, the like
 * must not be kept locally, and the server's stored likes and history must both stay empty, which
 * shows neither call reached it.
 */
package com.fenlator.service

import androidx.appcompat.app.AppCompatActivity
import com.fenlator.AppStart
import com.fenlator.mvc.account.service.UserServiceImpl
import com.fenlator.service.likesong.LikeSongProcessorImpl
import com.fenlator.service.report.ReportProcessorImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** For a guest: a like and a progress report fail without reaching the server; the like is not kept. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GuestPlaybackRulesTest {
    @Test
    fun aGuestsLikeAndProgressReportStayOffTheServer() = AppStart.withServer { server ->
        Playback.start(server)
        // The AppCompat theme is set before setup, since the like call is given this activity.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        }.setup().get()
        val likes = LikeSongProcessorImpl(UserServiceImpl())
        assertFalse(runBlocking { likes.like(activity, 10101L) }.isSuccess())
        assertFalse(likes.isLiked(10101L))
        assertFalse(runBlocking { ReportProcessorImpl(UserServiceImpl()).report(101L, 10101L, 5_000L, 5f) }.isSuccess())
        // Checks the server's own store, not just the client's results.
        assertTrue(server.store.likes.isEmpty() && server.store.history.isEmpty())
    }
}
