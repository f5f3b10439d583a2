/*
 * Signs a member in by phone against the local server, then drives DramaDetailViewModel for title
 * 101 and checks its subscribe state against the store's subscriptions under key 1001. The first
 * episode that view model loaded is then handed to CollectMenuItem on a plain activity, and the
 * test waits for that chapter to appear in the store's chapter favourites. Login must come first,
 * because the view model is built on the app's user service.
 */
package com.fenlator.mvc.drama.detail.viewmodel

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.FmApp
import com.fenlator.common.dialog.dramamenu.items.CollectMenuItem
import com.fenlator.mvc.account.login.phone.PhoneLoginViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The title page's subscribe toggle follows the server's state; an episode's "favourite" bookmarks the chapter. */
@RunWith(RobolectricTestRunner::class)
class SubscribeAndBookmarkTest {
    @Test
    fun subscribeTwiceTogglesAndCollectBookmarksTheChapter() = AppStart.withServer { server ->
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        val app = RuntimeEnvironment.getApplication() as FmApp
        // Login goes through the app's own user service, the same instance the view model gets
        // next, so the subscribe calls run under that session.
        assertTrue(runBlocking { PhoneLoginViewModel(app.userService).loginByPhone("13800000001", "secret123", "device").isSuccess() })
        val viewModel = DramaDetailViewModel(app.userService)
        viewModel.dramaId = 101L
        runBlocking {
            assertTrue(viewModel.loadSongsAndTags(1, 1).isSuccess())
            assertEquals(false, viewModel.detail.value!!.isSubscribed())
            // subscribe() toggles: the first call turns the detail's state from false to true, and
            // the second turns it back to false.
            assertTrue(viewModel.subscribe().isSuccess())
            assertEquals(true, viewModel.detail.value!!.isSubscribed())
            // The store keys subscriptions by member and then by title, so after one subscribe key
            // 1001 holds exactly title 101.
            assertEquals(setOf(101L), server.store.subscriptions[1001]!!.keys)
            assertTrue(viewModel.subscribe().isSuccess())
            assertEquals(false, viewModel.detail.value!!.isSubscribed())
        }

        // CollectMenuItem needs a lifecycle scope, so a bare AppCompatActivity is built and set up
        // only to supply one.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val episode = viewModel.songList.value.first()
        CollectMenuItem(activity.lifecycleScope, episode).onClick(View(activity))
        // The click launches its request in that scope without waiting for it, so the test idles
        // until the store shows the chapter.
        idleUntil { server.store.chapterFavorites[1001]?.containsKey(episode.chapterId) == true }
        assertTrue(server.store.chapterFavorites[1001]!!.containsKey(episode.chapterId))
    }
}
