/*
 * Runs the domain dialog in a bare AppCompat activity. Each test clears the stored domain, opens
 * the dialog through ApiDomainDialogAction, types into its field, taps confirm through Taps.tap
 * (which first waits for the button to be on the screen), and then reads AppSettings back. A
 * refused entry leaves the dialog showing and the domain unchanged. An accepted one stores the
 * domain, clears AccountPrefs.login and leaves a different dialog as the latest.
 */
package com.fenlator.common

import com.fenlator.Taps
import android.app.Dialog
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.model2.LoginData
import app.prefs.AppSettings
import com.fenlator.mvc.account.AccountPrefs
import com.fenlator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The API domain is set by hand in the domain dialog, which drops the stored account and asks for a restart; a malformed address is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ApiDomainDialogTest {

    @Test
    fun confirmStoresAWellFormedDomainAndRefusesOneWithoutScheme() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Cleared first, so a refusal shows up as the stored value staying exactly as set here.
        AppSettings.apiDomain = ""
        ApiDomainDialogAction(activity).invoke()
        // The latest dialog is the one the action has just shown, since nothing else in this test
        // opens a dialog.
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val field = dialog.findViewById<EditText>(R.id.domain_edit_text_0256)
        val confirm = dialog.findViewById<TextView>(R.id.btnLeft)

        // This entry has no scheme, so the dialog must stay open and store nothing.
        field.setText("127.0.0.1:8080/")
        Taps.tap(confirm)
        assertTrue(dialog.isShowing)
        assertEquals("", AppSettings.apiDomain)

        // The login expires an hour from now, in epoch seconds (milliseconds / 1000 + 3600), so
        // its removal below comes from the domain change and not from expiry.
        AccountPrefs.login = LoginData(System.currentTimeMillis() / 1000 + 3600, false, false, "token", "refresh")
        field.setText("http://127.0.0.1:8080/")
        Taps.tap(confirm)
        // Runs the posted work, so the dismissal and the restart prompt happen before the checks.
        ShadowLooper.idleMainLooper()
        assertEquals("http://127.0.0.1:8080/", AppSettings.apiDomain)
        // The session belonged to the old server.
        assertNull(AccountPrefs.login)
        // the domain dialog closes and the restart prompt stands in its place
        assertTrue(!dialog.isShowing)
        // A different dialog is now the latest one: the restart prompt.
        assertNotSame(dialog, ShadowDialog.getLatestDialog())
    }

    @Test
    fun confirmRefusesADomainWithoutTheTrailingSlash() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        AppSettings.apiDomain = ""
        ApiDomainDialogAction(activity).invoke()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        // It differs from the domain accepted in the first test only by the missing trailing
        // slash.
        dialog.findViewById<EditText>(R.id.domain_edit_text_0256).setText("http://127.0.0.1:8080")
        Taps.tap(dialog.findViewById<TextView>(R.id.btnLeft))
        assertTrue(dialog.isShowing)
        assertEquals("", AppSettings.apiDomain)
    }
}
