package com.fenlator.mvc.media.comment

import androidx.appcompat.app.AppCompatActivity
import app.prefs.AppSettings
import com.fenlator.AppStart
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 45: the player's and readers' comment sheet lists a title's comments and posts the member's, which goes first. */
@RunWith(RobolectricTestRunner::class)
class MediaCommentPopupTest {
    @Test
    fun listsTheCommentsAndPostsOne() = AppStart.withServer { server ->
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        val app = RuntimeEnvironment.getApplication() as FmApp
        assertTrue(runBlocking { PhoneLoginViewModel(app.userService).loginByPhone("13800000001", "secret123", "device").isSuccess() })
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_Fenlator)
        val popup = MediaCommentPopup(activity, 1, 101, 2)
        popup.a = PopupInfo().apply { popupHeight = MediaCommentPopup.calculatePopupHeight(activity) }
        popup.q()
        fun texts() = AppStart.visibleTexts(popup)
        idleUntil { texts().contains("Who has the logbook?!") }
        assertTrue(texts().toString(), texts().containsAll(listOf("The storm scenes are amazing with headphones.", "Who has the logbook?!")))

        popup.binding.commentEdit.setText("Loved the storm")
        popup.binding.commentSend.performClick()
        idleUntil { texts().contains("Loved the storm") }
        assertEquals("Loved the storm", server.store.comments.last().content)
        assertTrue(texts().indexOf("Loved the storm") < texts().indexOf("Who has the logbook?!"))
        assertEquals(activity.getString(R.string.comment_count_format, 3), popup.binding.commentTitle.text.toString())
    }
}
