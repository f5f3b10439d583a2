/*
 * Logs a member in on the "phone" through the API, then opens the login screen, switches it to QR
 * login, reads the confirm address from the shown QR bitmap and posts to it with the phone's
 * token. The page polls the server on the main looper, so the test advances that looper's clock
 * and also sleeps briefly so replies from the network can arrive. The API domain must be set
 * first, because the phone's calls go through it. The run ends with the login activity closing and
 * a stored token that is not the phone's.
 */
package com.fenlator.mvc.account.login.qrcode

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.Taps
import com.fenlator.AppStart.idleUntil
import com.fenlator.R
import com.fenlator.mvc.account.AccountPrefs
import com.fenlator.mvc.account.ComLoginBody
import com.fenlator.mvc.account.LoginApi
import com.fenlator.mvc.account.SendCodeBody
import com.fenlator.mvc.account.login.LoginContainerActivity
import com.fenlator.mvc.account.login.phone.PhoneLoginFragment
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The login page's QR icon shows a QR code of a new key, polled until a logged-in phone that scanned it confirms; then the page closes, logged in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class QrLoginTest {
    /** What a phone's camera reads from the QR code that [image] shows. */
    private fun scan(image: ImageView): String {
        val bitmap: Bitmap = (image.drawable as BitmapDrawable).bitmap
        // getPixels fills one ARGB int per pixel, row by row, using a stride of the bitmap's
        // width; a 300 by 300 bitmap gives 90000 ints.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // HybridBinarizer thresholds the luminance to black and white before QRCodeReader decodes
        // it; if no code is found the decode throws, which fails the test.
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }

    @Test
    fun theQrPagePollsUntilAPhoneConfirmsThenLogsIn() = AppStart.withServer { server ->
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        // The phone: a member who is logged in elsewhere.
        val phoneToken = runBlocking {
            LoginApi.getApi().sendCode(SendCodeBody(account = "13800004444"))
            // The server stores a pair for each number, and its first item is the code; the login
            // only succeeds because sendCode ran just before it.
            LoginApi.getApi().doLogin(ComLoginBody("86", "CN", "13800004444", server.store.codes["13800004444"]!!.first, "phone", null, 1L)).data!!.token
        }
        val login = Robolectric.buildActivity(LoginContainerActivity::class.java).setup().get()
        // Only the child managers of the top-level fragments are searched, so a page attached
        // straight to the activity is not found.
        fun <T> page(type: Class<T>) = login.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance(type).firstOrNull()
        idleUntil { page(PhoneLoginFragment::class.java)?.view != null }
        Taps.tap(page(PhoneLoginFragment::class.java)!!.binding.imageView10)
        // The safe cast keeps the test waiting while the image still holds some other kind of
        // drawable.
        idleUntil { (page(QrCodeLoginFragment::class.java)?.view?.findViewById<ImageView>(R.id.qrcode_image)?.drawable as? BitmapDrawable)?.bitmap != null }
        val qr = page(QrCodeLoginFragment::class.java)!!.requireView()
        val url = scan(qr.findViewById(R.id.qrcode_image))
        // Passing the URL as the message shows it whenever the prefix check fails.
        assertTrue(url, url.startsWith("http://127.0.0.1:${server.boundPort}/login/qr/confirm?key="))

        // Not yet scanned: the page keeps polling and shows the server's word.
        val looper = shadowOf(Looper.getMainLooper())
        // Two seconds of looper time let any scheduled poll fire, the sleep lets its reply come
        // back, and the final idle runs the posted result.
        looper.idleFor(Duration.ofSeconds(2)); Thread.sleep(300); looper.idle()
        idleUntil { qr.findViewById<TextView>(R.id.tips_text).text.isNotEmpty() }
        assertEquals("Waiting for the code to be scanned", qr.findViewById<TextView>(R.id.tips_text).text.toString())
        // An empty POST with the phone's token as Authorization confirms the key; the response is
        // closed unread.
        OkHttpClient().newCall(Request.Builder().url(url).header("Authorization", phoneToken)
            .post(ByteArray(0).toRequestBody()).build()).execute().close()
        // Each round adds up to 2 seconds of looper time and stops once the activity closes, so
        // there are at most 50 rounds, or 100 seconds.
        repeat(50) { if (!login.isClosing && !login.isFinishing) { looper.idleFor(Duration.ofSeconds(2)); Thread.sleep(100) } }
        assertTrue(login.isClosing || login.isFinishing)
        // A different token shows that the page stored a login of its own and not the phone's
        // session.
        assertNotEquals(phoneToken, AccountPrefs.login!!.token)
    }
}
