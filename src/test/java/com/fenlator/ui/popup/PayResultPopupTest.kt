/*
 * Shows the payment result popup for an unpaid order on a themed activity. It checks that the
 * failure text and button label are shown and the success text is hidden. One tap on the button
 * must call resultCallBack exactly once and detach the popup.
 */
package com.fenlator.ui.popup

import com.fenlator.Taps
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.fenlator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PayResultPopupTest {

    @Test
    fun anUnpaidOrderShowsTheFailureAndItsButtonHandsOnTheResultAndCloses() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup because AppCompat views need an AppCompat theme when they
        // are inflated.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        var results = 0
        val popup = PayResultPopup(activity, "order-1", false)
        popup.resultCallBack = { results++ }
        popup.show()

        val submit = popup.findViewById<TextView>(R.id.tvSubmit)
        assertEquals(activity.getString(R.string.pay_fail_txt), submit.text.toString())
        assertEquals(View.VISIBLE, popup.findViewById<View>(R.id.tvFailTxt).visibility)
        assertEquals(View.GONE, popup.findViewById<View>(R.id.tvSuccessTxt).visibility)

        Taps.tap(submit)
        assertEquals(1, results)
        // A null parent means the popup removed itself from the window's view tree.
        assertNull(popup.parent)
    }
}
