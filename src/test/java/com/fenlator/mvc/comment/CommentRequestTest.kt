package com.fenlator.mvc.comment

import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.ui.CommentAdapter
import com.fenlator.Taps.views
import com.fenlator.common.unit.CommentContentUnit
import emoji.EmojiData
import androidx.recyclerview.widget.RecyclerView
import com.fenlator.R
import com.fenlator.Taps
import com.fenlator.databinding.AdapterCommentListBinding
import com.fenlator.main.MainActivity
import com.fenlator.main.account.FromLauncher
import com.fenlator.main.comment.CommentInfoActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import androidx.lifecycle.MutableLiveData
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.FmApp
import com.fenlator.mvc.account.login.phone.PhoneLoginViewModel
import kotlinx.coroutines.runBlocking
import java.time.Duration
import me.hgj.jetpackmvvm.state.ResultState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The comment rules: a reply hangs under its comment, a like counts once, only one's own comment can be deleted, and its replies go
 * with it. On a title's page a like shows on its row and is taken back, the input bar posts a comment and a reply; a comment's
 * replies show on its page, where the member's own reply is deleted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class CommentRequestTest {
    @Test
    fun repliesLikesAndDeletingOnlyOwnComments() = AppStart.withServer { server ->
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        val app = RuntimeEnvironment.getApplication() as FmApp
        assertTrue(runBlocking { PhoneLoginViewModel(app.userService).loginByPhone("13800000001", "secret123", "device").isSuccess() })
        val request = CommentRequest()
        fun <T> MutableLiveData<ResultState<T>>.after(call: () -> Unit): ResultState<T> {
            value = null
            call()
            idleUntil { value != null && value !is ResultState.Loading }
            return value!!
        }

        val posted = request.replyResult.after { request.v2CommentReply(1, 101, null, "Great first episode") }.data!!
        val reply = request.replyResult.after { request.v2CommentReply(1, 101, posted.commentId, "Agreed") }.data!!
        assertEquals(posted.commentId, reply.replyCommentId)
        repeat(2) { assertEquals(true, request.likeResult.after { request.v2CommentLike(1, posted.commentId!!) }.data) }
        assertEquals(1, server.store.comments.single { it.commentId == posted.commentId }.likeCount)

        val others = request.deleteResult.after { request.v2CommentDelete(1, 2L) }
        assertEquals("You can delete only your own comments", others.e)
        assertEquals(true, request.deleteResult.after { request.v2CommentDelete(1, posted.commentId!!) }.data)
        // The post goes with its replies; the comment list no longer holds it.
        assertTrue(server.store.comments.none { it.commentId == posted.commentId || it.commentId == reply.commentId })
        assertEquals(listOf(2L, 1L), request.commentListResult.after { request.requestCommentList(1, 101, 0, 1, 10) }.data!!.rows!!.map { it.commentId })
    }

    @Test
    fun onTheTitlesPageALikeShowsAndIsTakenBack() = AppStart.withServer { server ->
        val main = AppStart.run().last() as MainActivity
        AppStart.register(server, "13800004545", (main.application as FmApp).userService)
        val member = server.store.members.last().memberId
        val page = FromLauncher.titlePage(main)
        idleUntil { Taps.views(page.requireView()).any { it is TabLayout } }
        // The title's header scrolls away, so the tabs and comments have the screen.
        Taps.views(page.requireView()).filterIsInstance<AppBarLayout>().single().setExpanded(false, false)
        Taps.tap(Taps.views(page.requireView()).filterIsInstance<TabLayout>().single().getTabAt(1)!!.view)
        // The first comment's row (12 likes, one reply), as laid out in the comments tab.
        fun row(): AdapterCommentListBinding? = Taps.views(page.requireView()).filterIsInstance<RecyclerView>().filter { it.isShown }
            .flatMap { list -> (0 until list.childCount).mapNotNull { androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(list.getChildAt(it)) as? AdapterCommentListBinding } }
            .firstOrNull { it.root.isShown && it.commContent.text.toString() == "The storm scenes are amazing with headphones." }
        idleUntil(clock = true) { row() != null }
        fun likes() = server.store.comments.single { it.commentId == 1L }.likeCount
        // A like shows on the row once it is counted, and the next tap takes it back.
        Taps.tap(row()!!.commLink)
        idleUntil(clock = true) { likes() == 13 && row()?.commLinkNum?.text?.toString() == "13" }
        assertEquals("13", row()!!.commLinkNum.text.toString())
        Taps.tap(row()!!.commLink)
        idleUntil(clock = true) { likes() == 12 && row()?.commLinkNum?.text?.toString() == "12" }
        assertEquals("12", row()!!.commLinkNum.text.toString())
        assertTrue(member !in server.store.comments.single { it.commentId == 1L }.likedBy)

        // The input bar under the list (opaque, with its hint) posts a comment; a tap on a comment's text turns it into a reply to it.
        val input = Taps.views(page.requireView()).filterIsInstance<CommentContentUnit>().single().binding
        assertEquals(main.getString(R.string.content_comment_hint), input.commEdit.hint?.toString())
        assertTrue(input.root.background != null && input.commEmoji.drawable != null)
        // The server's handlers change its comments under the store's lock.
        fun comments() = synchronized(server.store) { server.store.comments.toList() }
        fun send(text: String) {
            input.commEdit.append(text)
            Taps.tap(input.commSend)
            idleUntil(clock = true) { comments().any { it.content.endsWith(text) && it.memberId == member } }
        }
        // The bar's emoji control opens its grid, and an emoji's tap goes into the comment.
        Taps.tap(input.commEmoji)
        Taps.tapText(input.commEmojiList, EmojiData.emojis[0])
        send("Loved the lamp scene")
        assertTrue(comments().any { it.content == EmojiData.emojis[0] + "Loved the lamp scene" })
        Taps.tap(row()!!.commContent)
        send("Same with mine")
        assertEquals(1L, comments().single { it.content == "Same with mine" }.replyCommentId)

        // The row's count of its replies shows under it (the list scrolled to it) and opens the comment's replies.
        idleUntil(clock = true) { row()?.commListNum?.text?.toString() == main.getString(R.string.view_all_replies, 2) }
        // A tap on the comment opens the keyboard for a reply; dismissed by the user, it stays closed through the layouts that follow.
        Taps.tap(row()!!.commContent)
        // Robolectric's activity keeps no focus of its own: it is told that the field has it, as a device's window reports.
        shadowOf(page.requireActivity()).setCurrentFocus(input.commEdit)
        val keyboard = main.getSystemService(InputMethodManager::class.java)
        keyboard.hideSoftInputFromWindow(input.commEdit.windowToken, 0)
        input.root.requestLayout()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(!shadowOf(keyboard).isSoftInputVisible)
        val count = row()!!.commListNum
        assertEquals(main.getString(R.string.view_all_replies, 2), count.text.toString())
        Taps.tap(count)
        val replies = Taps.opened(CommentInfoActivity::class.java)
        fun shown() = Taps.shown(replies.mDatabind.commList, TextView::class.java).map { it.text.toString() }
        idleUntil(clock = true) { "Agreed, the wind sounds real." in shown() && "Same with mine" in shown() }
        assertTrue(shown().toString(), "Agreed, the wind sounds real." in shown())
        // The member's own reply goes by its "more" menu's Delete.
        val adapter = replies.mDatabind.commList.adapter as CommentAdapter
        Taps.tap(views(replies.mDatabind.commList).first { it.id == R.id.moreIv && (it.parent.parent as View).findViewById<TextView>(R.id.contentTv).text.toString() == "Same with mine" })
        Taps.tap(adapter.morePopup!!.binding.commMoreDel)
        idleUntil(clock = true) { comments().none { it.content == "Same with mine" } }
        assertTrue(comments().none { it.content == "Same with mine" })
    }
}
