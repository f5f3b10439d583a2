package com.fenlator.mvc.account.login.qrcode

import android.net.Uri
import android.os.Looper
import app.prefs.AppSettings
import com.fenlator.AppStart
import com.fenlator.mvc.account.AccountPrefs
import com.fenlator.mvc.account.ComLoginBody
import com.fenlator.mvc.account.LoginApi
import com.fenlator.mvc.account.SendCodeBody
import com.fenlator.mvc.account.service.UserServiceImpl
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 11: the QR page polls its key until a logged-in phone confirms it, then logs in as that member. */
@RunWith(RobolectricTestRunner::class)
class QrLoginTest {
    @Test
    fun pollsUntilConfirmedThenLogsIn() = AppStart.withServer { server ->
        AppSettings.instance.apiDomain2 = "http://127.0.0.1:${server.boundPort}/"
        // The phone: a member who is logged in elsewhere.
        val phoneToken = runBlocking {
            LoginApi.getApi().sendCode(SendCodeBody(account = "13800004444"))
            LoginApi.getApi().doLogin(ComLoginBody("86", "CN", "13800004444", server.store.codes["13800004444"]!!.first, "phone", null, 1L)).data!!.token
        }
        val viewModel = QrcodeLoginViewModel(UserServiceImpl())
        viewModel.refresh()
        val looper = shadowOf(Looper.getMainLooper())
        repeat(100) { if (viewModel.qrUrl.value == null) { looper.idle(); Thread.sleep(50) } }
        val key = Uri.parse(viewModel.qrUrl.value!!).getQueryParameter("key")!!
        // Not yet scanned: the page keeps polling and shows the server's word.
        looper.idleFor(Duration.ofSeconds(2)); Thread.sleep(300); looper.idle()
        assertEquals("Waiting for the code to be scanned", viewModel.hint.value)
        OkHttpClient().newCall(Request.Builder().url(viewModel.qrUrl.value!!).header("Authorization", phoneToken)
            .post(ByteArray(0).toRequestBody()).build()).execute().close()
        repeat(50) { if (!viewModel.loggedIn.value) { looper.idleFor(Duration.ofSeconds(2)); Thread.sleep(100) } }
        assertTrue(viewModel.loggedIn.value)
        assertTrue(AccountPrefs.login!!.token != phoneToken && key.isNotEmpty())
    }
}
