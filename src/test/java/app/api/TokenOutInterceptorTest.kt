package app.api

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.common.CommonUtils
import appcontext.AppContextHolder
import com.blankj.utilcode.util.Utils
import com.fenlator.customer.service.v3.CustomerServiceV3Activity
import com.fenlator.net.NetFlows
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.AppPreferences
import top.wangchenyan.common.net.ApiResult

/** Job 4: an auth error in an API answer clears the session and shows the tip over the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TokenOutInterceptorTest {
    private lateinit var app: Application
    private lateinit var activity: AppCompatActivity
    private lateinit var collector: Job
    private var logouts = 0

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        AppContextHolder.context = app
        AppPreferences.prefs = app.getSharedPreferences("device", 0)
        AppPreferences.put("{\"memberId\":7}", "usr")
        collector = CoroutineScope(Dispatchers.Unconfined).launch { NetFlows.stateFlow.collect { logouts++ } }
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        activity = controller.setup().get()
        TokenOutInterceptor.appContext = activity
    }

    @After
    fun tearDown() {
        collector.cancel()
        TokenOutInterceptor.appContext = null
    }

    @Test
    fun aRejectedAccountIsSignedOutAndItsTipOpensAccountHelp() {
        val interceptor = TokenOutInterceptor()
        CommonUtils.checkResult(ApiResult<Any>(1008, "Account under review", null, 0), interceptor)
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(AppPreferences.prefs.getString("usr", null))
        assertEquals(1, logouts)
        val popup = interceptor.tipsPopup
        assertNotNull(popup)
        assertEquals("Account under review", popup!!.binding.simpleTips.text.toString())

        popup.binding.simpleRight.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(interceptor.tipsPopup)
        val started = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertEquals(CustomerServiceV3Activity::class.java.name, started.component?.className)
        assertEquals("ACCOUNT_HELP", started.getStringExtra("entryScene"))
    }

    @Test
    fun onlyAuthCodesSignOutAndCode1019ShowsNoTip() {
        val interceptor = TokenOutInterceptor()
        CommonUtils.checkResult(ApiResult<Any>(500, "Server busy", null, 0), interceptor)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("{\"memberId\":7}", AppPreferences.prefs.getString("usr", null))
        assertEquals(0, logouts)

        CommonUtils.checkResult(ApiResult<Any>(1019, "Session expired", null, 0), interceptor)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(AppPreferences.prefs.getString("usr", null))
        assertEquals(1, logouts)
        assertNull(interceptor.tipsPopup)
    }
}
