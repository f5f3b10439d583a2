/*
 * Edits a member's profile from the Mine tab and checks each change on the screen and in the
 * server's member record. The test changes the nickname and the birthday through dialogs, found by
 * id in the screen's decor view. The avatar takes two activity-result round trips. The first
 * answers the gallery pick with a PNG written to the cache directory; the second builds the crop
 * screen from the intent the editor started and hands its result back. The member object is
 * fetched from the store once, and its fields are then polled as the server changes them.
 */
package com.fenlator.main.account

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.widget.DatePicker
import android.widget.EditText
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.R
import com.fenlator.Taps
import com.fenlator.Taps.tap
import com.fenlator.main.other.CropImageActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The Mine tab's profile header opens the editor: nickname, birthday and a picked, cropped and uploaded avatar; each shows after the reload. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class EditProfileTest {
    @Test
    fun editsNicknameBirthdayAndAvatar() = AppStart.withServer { server ->
        val main = FromLauncher.main(server, "13800008888")
        val member = server.store.members.single { it.phonenumber == "13800008888" }
        tap(FromLauncher.mineTab(main).binding.headerAvatar)
        val screen = Taps.opened(MemberInfoActivity::class.java)
        val page = screen.mDatabind
        val decor = screen.window.decorView
        // Waits for the loaded profile, which shows "User8888" as the nickname for this phone.
        idleUntil { page.infoNameText.text == "User8888" }

        tap(page.infoName)
        // The dialog's confirm button does nothing until it has a listener, so the test waits for
        // one before clicking.
        idleUntil { decor.findViewById<android.view.View>(R.id.input_confirm)?.hasOnClickListeners() == true }
        decor.findViewById<EditText>(R.id.input_min_edit).setText("Nova")
        decor.findViewById<android.view.View>(R.id.input_confirm).performClick()
        idleUntil { page.infoNameText.text == "Nova" }
        // The store's userName proves the rename reached the server, not only the screen.
        assertEquals("Nova", member.userName)

        tap(page.infoBirthday)
        idleUntil { decor.findViewById<android.view.View>(R.id.calendar_submit)?.hasOnClickListeners() == true }
        // DatePicker months count from zero, so (1990, 4, 12) is 12 May 1990, stored below as
        // "1990-05-12".
        decor.findViewById<DatePicker>(R.id.date_picker).updateDate(1990, 4, 12)
        decor.findViewById<android.view.View>(R.id.calendar_submit).performClick()
        // Only the "05 12" ending of the shown text is checked, so the separators and the year's
        // format are left free.
        idleUntil { member.birthday != null && page.infoBirthdayText.text.endsWith("05 12") }
        assertEquals("1990-05-12", member.birthday)

        // The avatar: the gallery pick comes back, the crop screen uploads the square and hands back its upload id.
        tap(page.infoHeader)
        // Taking the gallery pick off the shadow's queue here makes the next read return the crop
        // screen's start.
        val pick = shadowOf(screen).nextStartedActivityForResult
        val picked = File(screen.cacheDir, "picked.png").apply {
            // Writes a 64 by 48, all-red, non-square bitmap as the picked image.
            outputStream().use { Bitmap.createBitmap(IntArray(64 * 48) { Color.RED }, 64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Returns the file's URI as the gallery would; the editor then starts the crop screen for
        // a result.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val cropStart = shadowOf(screen).nextStartedActivityForResult
        val crop = Robolectric.buildActivity(CropImageActivity::class.java, cropStart.intent).setup().get()
        // Confirming needs a cropped image, so the test waits until the crop view has one.
        idleUntil { crop.mDatabind.cropView.croppedImage != null }
        tap(crop.mDatabind.cropConfirm)
        idleUntil { crop.isFinishing }
        // Passes the crop screen's own result code and intent back to the editor, which then saves
        // the upload id.
        shadowOf(screen).receiveResult(cropStart.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        idleUntil { member.avatar != null }
        // A stored avatar path under /media/upload/ shows the uploaded file was set on the member.
        assertTrue(member.avatar!!.startsWith("/media/upload/"))
    }
}
