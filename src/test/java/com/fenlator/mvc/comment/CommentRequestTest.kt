package com.fenlator.mvc.comment

import androidx.lifecycle.MutableLiveData
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.FmApp
import com.fenlator.mvc.account.login.phone.PhoneLoginViewModel
import kotlinx.coroutines.runBlocking
import me.hgj.jetpackmvvm.state.ResultState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 45's rules: a reply hangs under its comment, a like counts once, only one's own comment can be deleted, and its replies go with it. */
@RunWith(RobolectricTestRunner::class)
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
}
