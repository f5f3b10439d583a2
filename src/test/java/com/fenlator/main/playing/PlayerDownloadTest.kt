package com.fenlator.main.playing

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.FmApp
import com.fenlator.R
import com.fenlator.main.account.FromLauncher
import com.fenlator.mvc.drama.detail.DramaDetailFragment
import com.fenlator.offline.OfflineAssetKey
import com.fenlator.offline.OfflineCacheRepository
import com.fenlator.offline.OfflineContentType
import com.fenlator.service.PlayMode
import com.fenlator.service.Playback
import com.fenlator.service.Playback.runUntil
import com.fenlator.utils.BusinessRouter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.Store
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import top.wangchenyan.common.ui.activity.FragmentContainerActivity
import top.wangchenyan.common.widget.TitleLayout

/** The Now Playing screen's download icon stores the episode playing: its task in the database, its audio fetched from the server into a file; a title page's download icon stores the whole title for an SVIP member, who logs in and restarts the app still logged in. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PlayerDownloadTest {
    @Test
    fun theDownloadIconStoresThePlayingEpisodeForOfflineUse() = AppStart.withServer { server ->
        Playback.start(server, "13800007777")
        AppSettings.isOfflineCacheWifiOnly = false
        // In repeat-one, so 10102 stays the current episode: the host plays faster than real time, and on a busy host
        // 10102 ran out while the screen was built and the icon cached 10103, heard as a trial (no permission, nothing stored).
        Playback.play(10102L, mode = PlayMode.RepeatOne)
        val activity = Robolectric.buildActivity(PlayingActivity::class.java).setup().get()
        // The member taps the icon once the screen shows the episode (the icon caches the screen's current episode).
        runUntil { activity.playerService.playbackStateLiveData.value?.mediaId == "1#10102" && activity.binding.songInfo.tvTitle.text.isNotEmpty() }
        assertEquals("1#10102", activity.playerService.playbackStateLiveData.value?.mediaId)
        activity.binding.controlLayout.ivDownload.performClick()

        val repository = OfflineCacheRepository()
        val key = OfflineAssetKey(1, 101L, 10102L, OfflineContentType.DRAMA_AUDIO)
        fun summary() = runBlocking { repository.getSummary(key) }
        runUntil { summary().isCompleted }
        assertEquals("last notice: ${ShadowToast.getTextOfLatestToast()}", listOf("COMPLETED", 100, 1), summary().let { listOf(it.status, it.progress, it.finishedCount) })
        // Besides its audio file the task keeps the episode's details as an inline row (they title it offline).
        val file = File(runBlocking { repository.loadTasks(key) }.single { !it.sourceUrl.startsWith("inline://") }.localPath)
        assertTrue(file.path, file.isFile)
        assertEquals(summary().downloadedBytes, file.length())
    }
}

/** In its own class and so its own test JVM: after the whole title's downloads, the app's static state (its download queue, its player) kept the test above from storing its episode. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TitleDownloadTest {
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }.orEmpty())

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aTitlePagesDownloadIconStoresTheWholeTitleForAnSvipMember() = AppStart.withServer { server ->
        Playback.start(server)
        AppSettings.isOfflineCacheWifiOnly = false
        val userService = (RuntimeEnvironment.getApplication() as FmApp).userService
        AppStart.register(server, "13800007878", userService)
        // The member's SVIP, as an operator grants it (the billing stand-in leaves orders unpaid).
        server.store.members.last().svipUntil = System.currentTimeMillis() + Store.DAY
        // The SVIP member logs in again (the login reads the member info) and starts the app from the launcher, still logged in.
        val main = FromLauncher.main(server, "13800007878")
        idleUntil { main.findViewById<TextView>(R.id.tv_username).text.toString() == "User7878" }
        assertEquals(listOf("User7878", 3), listOf(main.findViewById<TextView>(R.id.tv_username).text.toString(), userService.userFlow().value?.memberLevel))
        BusinessRouter.open(main, 1, 101L)
        var intent: Intent? = null
        idleUntil { intent = intent ?: generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.hasExtra(FragmentContainerActivity.EXTRA_FRAGMENT) }; intent != null }
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<out FragmentActivity>, intent).setup().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<DramaDetailFragment>().single()
        val icon = views(TitleLayout.find(page.requireView())!!).filterIsInstance<ImageView>()
            .single { it.contentDescription == page.getString(R.string.video_download_title) }
        com.fenlator.Taps.tap(icon)

        val repository = OfflineCacheRepository()
        // Every episode that the member may hear is stored; the paid one not bought (10104) is left out.
        val chapters = server.store.title(101L).chapters
        val expected = listOf("COMPLETED", "COMPLETED", "COMPLETED", "")
        fun stored() = chapters.map { runBlocking { repository.getSummary(OfflineAssetKey(1, 101L, it.chapterId, OfflineContentType.DRAMA_AUDIO)) }.status }
        runUntil { stored() == expected }
        assertEquals(expected, stored())
    }
}
