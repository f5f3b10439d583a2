package com.fenlator.mvc.benefit.home

import android.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.prefs.AppSettings
import com.fenlator.AppStart.idleUntil
import com.fenlator.R
import com.fenlator.common.MusicFragmentContainerActivity
import me.wcy.router.CRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 59: Mine's "/benefit" route opens the benefits page, which asks for the API domain while none is set. */
@RunWith(RobolectricTestRunner::class)
class BenefitHomeTest {

    @Test
    fun theBenefitsPageOpensFromItsRouteAndAsksForTheApiDomain() {
        AppSettings.instance.apiDomain2 = ""
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val mine = controller.setup().get()
        CRouter.build(mine).apply { url("/benefit"); start() }
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(MusicFragmentContainerActivity::class.java, intent).setup().get()
        idleUntil { ShadowDialog.getLatestDialog() != null }
        assertTrue("com.fenlator.mvc.benefit.home.BenefitHomeFragment" in activity.supportFragmentManager.fragments.map { it.javaClass.name })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.benefit_api_domain_set_tip), shadowOf(dialog).title.toString())
    }
}
