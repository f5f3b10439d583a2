/*
 * Drives MediaCommentPopup on a bare, themed activity against the local server, without showing it
 * through the popup framework: the test sets the popup's info by hand and calls q() to build its
 * content. A helper signs a member in first, so the sheet's actions run as that member. Tests read
 * the sheet through its binding and adapter and check each action both in the store's comments and
 * in the shown texts, waiting after every tap because requests finish asynchronously. The paging
 * test measures and lays out the list by hand so that a scroll can reach its end.
 */
package com.fenlator.mvc.media.comment

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.Taps
import com.fenlator.AppStart.idleUntil
import com.fenlator.FmApp
import com.fenlator.R
import com.fenlator.mvc.account.login.phone.PhoneLoginViewModel
import com.lxj.xpopup.core.PopupInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.Comment

/**
 * The player's and readers' comment sheet lists a title's comments with their replies, posts the
 * member's comment (which goes first), replies under a comment and likes one, each reaching the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MediaCommentPopupTest {
    /** Signs the member in and opens the comment sheet of title 101. */
    private fun openSignedInSheet(port: Int): MediaCommentPopup {
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:$port/"
        val app = RuntimeEnvironment.getApplication() as FmApp
        // Login runs through the app's user service before the popup is built, so the sheet's
        // requests carry that session.
        assertTrue(runBlocking { PhoneLoginViewModel(app.userService).loginByPhone("13800000001", "secret123", "device").isSuccess() })
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_Fenlator)
        val popup = MediaCommentPopup(activity, 1, 101, 2)
        // The popup info is assigned by hand, with the height from calculatePopupHeight. q() then
        // builds the content on the current activity.
        popup.a = PopupInfo().apply { popupHeight = MediaCommentPopup.calculatePopupHeight(activity) }
        popup.q()
        return popup
    }

    @Test
    fun listsPostsRepliesAndLikes() = AppStart.withServer { server ->
        val popup = openSignedInSheet(server.boundPort)
        val activity = popup.context
        fun texts() = AppStart.visibleTexts(popup.binding.commentList)
        // Finds a comment's adapter position by its content and returns that view holder's view.
        // The !! fails if that row is not currently bound.
        fun row(content: String): View = popup.binding.commentList.findViewHolderForAdapterPosition(
            popup.adapter.currentList.indexOfFirst { it.content == content })!!.itemView
        // Types the text and taps send, then waits for three things: the store holds the text, a
        // shown text ends with it, and loading has finished. A reply line ends with the text after
        // a prefix.
        fun send(text: String) {
            popup.binding.commentEdit.setText(text)
            Taps.tap(popup.binding.commentSend)
            // A new top-level comment is shown alone until page one has loaded again.
            idleUntil { server.store.comments.any { it.content == text } && texts().any { it.endsWith(text) } && !popup.loading }
        }
        idleUntil { texts().contains("Who has the logbook?!") }
        // Replies render through comment_reply_line with author and text, so the expected line is
        // built from the same resource.
        val replyLine = activity.getString(R.string.comment_reply_line, "Ben", "Agreed, the wind sounds real.")
        assertTrue(texts().toString(), texts().containsAll(listOf("The storm scenes are amazing with headphones.", replyLine)))

        send("Loved the storm")
        // The new comment is listed above the older "Who has the logbook?!".
        assertTrue(texts().toString(), texts().indexOf("Loved the storm") < texts().indexOf("Who has the logbook?!"))
        // A successful send clears the input field.
        assertEquals("", popup.binding.commentEdit.text.toString())
        // The header count is one more than the popup's last constructor argument, 2.
        assertEquals(activity.getString(R.string.comment_count_format, 3), popup.binding.commentTitle.text.toString())

        // Tapping reply on that row makes the next send a reply to it, which the store records as
        // replyCommentId 2.
        Taps.tap(row("Who has the logbook?!").findViewById<View>(R.id.comment_reply))
        send("Page 40")
        assertEquals(2L, server.store.comments.single { it.content == "Page 40" }.replyCommentId)
        // The reply shows in a reply line ending with ": Page 40".
        assertTrue(texts().toString(), texts().any { it.endsWith(": Page 40") })

        Taps.tap(row("Who has the logbook?!").findViewById<View>(R.id.comment_like))
        // The like raises comment 2's count in the store to 6. The row then shows 6, and its like
        // icon is selected.
        idleUntil { server.store.comments.single { it.commentId == 2L }.likeCount == 6 }
        idleUntil { texts().contains("6") }
        assertTrue(row("Who has the logbook?!").findViewById<View>(R.id.comment_like).isSelected)
    }

    @Test
    fun eachPostedCommentRaisesTheTitleCount() = AppStart.withServer { server ->
        val popup = openSignedInSheet(server.boundPort)
        val activity = popup.context
        idleUntil { AppStart.visibleTexts(popup.binding.commentList).contains("Who has the logbook?!") }
        // Each post waits until its text is shown before the next one is sent, so the two requests
        // never overlap.
        for (text in listOf("First note", "Second note")) {
            popup.binding.commentEdit.setText(text)
            Taps.tap(popup.binding.commentSend)
            idleUntil { AppStart.visibleTexts(popup.binding.commentList).any { it.endsWith(text) } }
        }
        // Two posts on top of the starting count of 2 give 4.
        assertEquals(activity.getString(R.string.comment_count_format, 4), popup.binding.commentTitle.text.toString())
    }

    /** Paging: the sheet shows a page of eight and, once its list is scrolled to the end, the next page after it; a short page is the last. */
    @Test
    fun scrollingToTheEndLoadsTheNextPage() = AppStart.withServer { server ->
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        // ten comments on "Dragon Night Shift", Note 9 the most liked
        repeat(10) { server.store.comments += Comment(server.store.id(), 1002, 1, 103, null, null, "Note $it", it, "2024-08-01 10:00:0$it") }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_Fenlator)
        // Title 103 with a count of 10 matches the ten comments added above.
        val popup = MediaCommentPopup(activity, 1, 103, 10)
        popup.a = PopupInfo().apply { popupHeight = MediaCommentPopup.calculatePopupHeight(activity) }
        popup.q()
        fun contents() = popup.adapter.currentList.map { it.content }
        // The first page holds eight comments, ordered by like count: Note 9 (9 likes) down to
        // Note 2 (2 likes).
        idleUntil { contents().size == 8 }
        assertEquals((9 downTo 2).map { "Note $it" }, contents())

        val list = popup.binding.commentList
        // The list is measured and laid out by hand at 1080 by 600 so that scrollBy can move it to
        // the end.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 600)
        list.scrollBy(0, 10_000)
        // Reaching the end loads page two, which appends Note 1 and Note 0 after the first eight.
        idleUntil { contents().size == 10 }
        assertEquals((9 downTo 0).map { "Note $it" }, contents())
        // Page two returned only two comments, fewer than eight, so noMore is set.
        assertTrue(popup.noMore)
    }
}
