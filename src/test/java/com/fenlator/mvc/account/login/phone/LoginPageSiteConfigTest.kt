package com.fenlator.mvc.account.login.phone

import android.text.Spanned
import android.webkit.WebView
import com.fenlator.AppStart
import com.fenlator.AppStart.idleUntil
import com.fenlator.R
import com.fenlator.main.BrowserV2Activity
import com.fenlator.mvc.account.login.LoginContainerActivity
import com.fenlator.mvc.splash.home.viewmodel.SplashViewModel
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The login page reads the site's config: its agreement links open in the in-app browser, one-click login follows the server's switch. */
@RunWith(RobolectricTestRunner::class)
class LoginPageSiteConfigTest {

    /** The splash loads the site config from the server; then the login page opens. */
    private fun openLoginPage(server: server.Server): PhoneLoginFragment {
        val splash = SplashViewModel()
        idleUntil { splash.domainFlow.value != null }
        val activity = Robolectric.buildActivity(LoginContainerActivity::class.java).setup().get()
        fun page() = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }
            .filterIsInstance<PhoneLoginFragment>().firstOrNull { it.view != null }
        // The site's agreement addresses are read first, then the login methods and the code options (managed by the site).
        idleUntil { page()?.userAgreementUrl?.startsWith("http://127.0.0.1:${server.boundPort}/") == true && page()!!.regionOptions.managed }
        return page()!!
    }

    @Test
    fun anAgreementLinkOpensTheServersPageInTheInAppBrowser() = AppStart.withServer { server ->
        val page = openLoginPage(server)
        val text = page.binding.textView8.text as Spanned
        val link = text.getSpans(0, text.length, LegalLinkSpan::class.java).first { it.agreement.title == page.getString(R.string.agreement_user) }
        link.onClick(page.binding.textView8)
        val intent = shadowOf(page.requireActivity()).nextStartedActivity
        val url = "http://127.0.0.1:${server.boundPort}/pages/user-agreement.html"
        assertEquals(url, intent.getStringExtra("url"))

        val browser = Robolectric.buildActivity(BrowserV2Activity::class.java, intent).setup().get()
        assertEquals(url, shadowOf(browser.findViewById<WebView>(R.id.browser_page)).lastLoadedUrl)
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { assertEquals(200, it.code) }
    }

    @Test
    fun oneClickLoginIsOfferedOnlyWhenTheServerEnablesIt() = AppStart.withServer { server ->
        assertFalse(openLoginPage(server).uiConfig.fusionOneClickEnabled)
        server.store.site.getAsJsonArray("loginMethods").last().asJsonObject.addProperty("isEnabled", true)
        val page = openLoginPage(server)
        assertTrue(page.uiConfig.fusionOneClickEnabled)
        // Its SDK is a sign-in stand-in that reports one-click login unavailable: the page keeps code login.
        assertNull(page.fusionAuthHelper?.business)
        assertTrue(page.binding.textView4.isShown)
    }
}
