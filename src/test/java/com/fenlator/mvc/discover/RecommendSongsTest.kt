/*
 * Points the API's second domain at a local test server on its bound port, fetches the recommended
 * songs through the discover service, and checks their ids in a fixed order and the first song's
 * name.
 */
package com.fenlator.mvc.discover

import app.prefs.AppSettings
import com.fenlator.AppStart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication

/** The day's recommended songs (RecommendSongFragment's list) come from recommend/songs, most played first. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RecommendSongsTest {
    @Test
    fun recommendedSongsAreTheServersSongsMostPlayedFirst() = AppStart.withServer { server ->
        RuntimeEnvironment.getApplication()
        AppSettings.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        // The response and its data are forced non-null, so a missing body or data fails the test
        // with an exception, not an assertion.
        val songs = runBlocking { DiscoverApi.getService().getRecommendSongs() }!!.data!!.dailySongs
        assertEquals(listOf(10203L, 10101L, 10102L, 10201L), songs.map { it.id })
        assertEquals("The Old Capital", songs.first().name)
    }
}
