package com.fenlator.mvc.mine

import androidx.lifecycle.MutableLiveData
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.FmApp
import com.fenlator.mvc.account.login.phone.PhoneLoginViewModel
import com.fenlator.mvc.drama.v2FolderCreate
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

/** Job 47: a favourite goes to the default folder; a folder is created with a title, renamed, listed; a favourite is removed. */
@RunWith(RobolectricTestRunner::class)
class FavoriteFoldersTest {
    @Test
    fun favouriteCreateRenameListAndRemove() = AppStart.withServer { server ->
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        val app = RuntimeEnvironment.getApplication() as FmApp
        val repository = QuickEnjoyActionRepository()
        val viewModel = ListenViewModel()
        fun <T> MutableLiveData<ResultState<T>>.after(call: () -> Unit): T? {
            value = null
            call()
            idleUntil { value != null && value !is ResultState.Loading }
            return value!!.data
        }
        runBlocking {
            assertTrue(PhoneLoginViewModel(app.userService).loginByPhone("13800000001", "secret123", "device").isSuccess())
            assertEquals(true, repository.favorite(1, 101).data)
            assertEquals(true, v2FolderCreate(2, 201, "Bedtime", "", 0).data)
            val folderId = server.store.folders[1001]!!.single { it["folderName"].asString == "Bedtime" }["folderId"].asLong
            assertEquals(true, v2FolderEdit(folderId, "Night", "For late hours").data)
        }
        val folders = viewModel.folderListData.after { viewModel.loadFolderList(1, 20) }!!.getRows()!!
        assertEquals(listOf("Default" to 1, "Night" to 0), folders.map { it.getFolderName() to it.getRadioCount() })
        assertEquals(listOf(1, 1), folders.map { (it.getRadioCount() ?: 0) + (it.getNovelCount() ?: 0) })
        assertEquals(setOf(101L, 201L), viewModel.favoriteListData.after { viewModel.loadFavoriteList(0, 1, 20) }!!.rows!!.map { it.businessId }.toSet())

        assertEquals(true, runBlocking { repository.cancelFavorite(1, 101).data })
        assertEquals(listOf(201L), viewModel.favoriteListData.after { viewModel.loadFavoriteList(0, 1, 20) }!!.rows!!.map { it.businessId })
    }
}
