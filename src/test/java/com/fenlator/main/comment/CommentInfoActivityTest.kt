/*
 * Signs a member in, adds a reply straight to the server's comment store, and opens the comment's
 * screen with businessId and commentId extras. The test finds the reply's row in the
 * CommentAdapter, taps the row's more button and then the popup's delete. It checks that the reply
 * has left both the store and the list, comparing by identity (===) with the exact Comment object
 * it added.
 */
package com.fenlator.main.comment

import android.content.Intent
import android.view.View
import app.prefs.AppSettings
import app.ui.CommentAdapter
import com.fenlator.AppStart
import com.fenlator.Taps
import com.fenlator.AppStart.idleUntil
import com.fenlator.R
import com.fenlator.mvc.account.login.phone.PhoneLoginViewModel
import com.fenlator.mvc.account.service.UserServiceImpl
import comment.CommentBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.Comment

/** On a comment's screen (its replies), the member deletes her own reply through the reply's "more" menu. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CommentInfoActivityTest {
    @Test
    fun aMemberDeletesHerOwnReplyFromItsMoreMenu() = AppStart.withServer { server ->
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        // The delete goes to the server under this session, so the login must succeed before
        // anything else.
        assertTrue(runBlocking { PhoneLoginViewModel(UserServiceImpl()).loginByPhone("13800000001", "secret123", "device") }.isSuccess())
        // Ada (1001) answers the first comment on "The Lighthouse Keeper", under Ben's reply
        val mine = Comment(server.store.id(), 1001, 1, 101, null, 1, "Same here, Ben", 0, "2024-08-03 10:00:00")
        // The reply is in the store before the activity opens, so the first load lists it.
        server.store.comments += mine
        // as the title's comment list opens it (ClickDispatcher kind 4)
        val intent = Intent().putExtra("businessId", 101L).putExtra("commentId", 1L)
        val activity = Robolectric.buildActivity(CommentInfoActivity::class.java, intent).setup().get()
        val list = activity.mDatabind.commList
        val adapter = list.adapter as CommentAdapter
        // Each adapter item is cast to CommentBean, and the function lists their contents in
        // adapter order.
        fun contents() = adapter.data.map { (it as CommentBean).content }
        idleUntil { contents().contains("Same here, Ben") }

        // Adapter positions count the header rows, so the reply's data index is moved on by
        // headerLayoutCount: with one header, index 1 becomes position 2.
        fun holder() = list.findViewHolderForAdapterPosition(contents().indexOf("Same here, Ben") + adapter.headerLayoutCount)
        // The row may not be laid out yet, so the test waits until the RecyclerView has a holder
        // at that position.
        idleUntil(clock = true) { holder() != null }
        val row = holder()!!.itemView
        Taps.tap(row.findViewById<View>(R.id.moreIv))
        // morePopup exists only after the more button's tap, which is why the test reads it here.
        Taps.tap(adapter.morePopup!!.binding.commMoreDel)
        // The store and the screen update separately, so the test waits until both no longer hold
        // the reply.
        idleUntil { server.store.comments.none { it === mine } && !contents().contains("Same here, Ben") }
        assertTrue(server.store.comments.none { it === mine })
        // Only the other reply on this comment is left in the list.
        assertEquals(listOf("Agreed, the wind sounds real."), contents())
    }
}
