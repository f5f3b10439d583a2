/*
 * Exercises favourites and folders at two levels against the local server. The first test signs in
 * and calls the favourite and folder functions directly, then reads folders and favourites back
 * through ListenViewModel's LiveData. It uses a helper that clears the value, runs a load and
 * waits for a non-Loading result. The second test opens the Mine tab from the launcher, reaches
 * the pager's last tab and switches ListenFragment to its favourites tab. It then creates a folder
 * through FavoritesOperatePopup and checks both the list and the store.
 */
package com.fenlator.mvc.mine

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.FmApp
import com.fenlator.main.account.FromLauncher
import com.fenlator.mvc.account.login.phone.PhoneLoginViewModel
import app.ui.item.ImageItemProvider
import com.fenlator.common.popup.FavoritesOperatePopup
import com.fenlator.mvc.drama.v2FolderCreate
import com.fenlator.mvc.mine.home.ListenFragment
import com.fenlator.Taps
import com.fenlator.mvc.drama.v2FolderEdit
import com.fenlator.mvc.quickenjoy.QuickEnjoyActionRepository
import com.fenlator.mvc.quickenjoy.cancelFavorite
import com.fenlator.mvc.quickenjoy.favorite
import kotlinx.coroutines.runBlocking
import me.hgj.jetpackmvvm.state.ResultState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A favourite goes to the default folder; a folder is created with a title, renamed, listed; a favourite is removed.
 * The Mine tab's favourites page lists the folders and creates one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class FavoriteFoldersTest {
    @Test
    fun favouriteCreateRenameListAndRemove() = AppStart.withServer { server ->
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        val app = RuntimeEnvironment.getApplication() as FmApp
        val repository = QuickEnjoyActionRepository()
        val viewModel = ListenViewModel()
        // Clears the LiveData first so a stale result cannot end the wait. It then returns the
        // data of the first state that is set and not Loading.
        fun <T> MutableLiveData<ResultState<T>>.after(call: () -> Unit): T? {
            value = null
            call()
            idleUntil { value != null && value !is ResultState.Loading }
            return value!!.data
        }
        runBlocking {
            assertTrue(PhoneLoginViewModel(app.userService).loginByPhone("13800000001", "secret123", "device").isSuccess())
            // Favouriting title 101 puts it in the default folder.
            assertEquals(true, repository.favorite(1, 101).data)
            // Creating the folder "Bedtime" with 201 puts that title in the new folder.
            assertEquals(true, v2FolderCreate(2, 201, "Bedtime", "", 0).data)
            // The create call returns only a success flag, so the folder id is read back from the
            // store's folders under key 1001.
            val folderId = server.store.folders[1001]!!.single { it["folderName"].asString == "Bedtime" }["folderId"].asLong
            assertEquals(true, v2FolderEdit(folderId, "Night", "For late hours").data)
        }
        val folders = viewModel.folderListData.after { viewModel.loadFolderList(1, 20) }!!.getRows()!!
        // Default counts the radio title 101. The renamed folder, Night, has no radio titles.
        assertEquals(listOf("Default" to 1, "Night" to 0), folders.map { it.getFolderName() to it.getRadioCount() })
        // Radio and novel counts together, with null taken as 0, give one item per folder. That
        // means 201 is counted in Night as a novel.
        assertEquals(listOf(1, 1), folders.map { (it.getRadioCount() ?: 0) + (it.getNovelCount() ?: 0) })
        // Favourites across both folders are compared as a set, so their order is not fixed.
        assertEquals(setOf(101L, 201L), viewModel.favoriteListData.after { viewModel.loadFavoriteList(0, 1, 20) }!!.rows!!.map { it.businessId }.toSet())

        assertEquals(true, runBlocking { repository.cancelFavorite(1, 101).data })
        // After 101 is cancelled, only 201 remains.
        assertEquals(listOf(201L), viewModel.favoriteListData.after { viewModel.loadFavoriteList(0, 1, 20) }!!.rows!!.map { it.businessId })
    }

    @Test
    fun theMineTabsFavouritesListFoldersAndCreateOne() = AppStart.withServer { server ->
        val (_, mine) = FromLauncher.mineTab()
        // setExpanded(false, false) collapses the app bar at once, without animation.
        mine.binding.appBar.setExpanded(false, false)
        // The Mine pager's last tab (scrolled to) holds the favourites page.
        val tabs = mine.binding.tabLayout
        val favourites = tabs.getTabAt(tabs.tabCount - 1)!!
        assertEquals("Favourites", favourites.text)
        // The tab row is scrolled to the last tab's right edge, and the test waits until that tab
        // is on screen before tapping it.
        tabs.scrollTo(favourites.view.right, 0)
        idleUntil(clock = true) { Taps.onScreen(favourites.view) }
        Taps.tap(favourites.view)
        var page: ListenFragment? = null
        // Waits until the pager's current page is a shown ListenFragment whose catalogue has rows,
        // so its binding is ready to use.
        idleUntil(clock = true) { page = mine.currentPage as? ListenFragment; page?.view?.isShown == true && page!!.mDatabind.listenCatalogue.childCount > 0 }
        val binding = page!!.mDatabind
        // Its own "Favourites" tab lists the member's folders (the default one) and offers a new one.
        Taps.tap(binding.listenMax.getTabAt(1)!!.view)
        // Reads folder names from the list adapter. An adapter of another type, or none, gives an
        // empty list.
        fun folders() = (binding.listenList.adapter as? ImageItemProvider)?.data.orEmpty().map { it.getFolderName() }
        idleUntil(clock = true) { folders().isNotEmpty() && binding.listenList.childCount > 0 }
        assertEquals(listOf("Default"), folders())
        assertTrue(AppStart.visibleTexts(binding.listenList).contains("Default"))
        Taps.tap(binding.listenAdd)
        var popup: FavoritesOperatePopup? = null
        // Searches the activity's view tree depth first and returns the first
        // FavoritesOperatePopup found.
        fun find(view: View): FavoritesOperatePopup? = view as? FavoritesOperatePopup
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        idleUntil(clock = true) { popup = find(page!!.requireActivity().window.decorView); popup?.binding?.createSubmit?.isShown == true }
        popup!!.binding.createName.setText("Bedtime")
        Taps.tap(popup!!.binding.createSubmit)
        // The new folder follows Default in the list, and the store holds the same two folders in
        // the same order.
        idleUntil(clock = true) { folders() == listOf("Default", "Bedtime") }
        assertEquals(listOf("Default", "Bedtime"), server.store.folders[1001L]!!.map { it["folderName"].asString })
    }
}
