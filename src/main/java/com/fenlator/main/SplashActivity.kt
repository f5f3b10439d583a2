/*
 * Shows SplashFragment full screen with the action bar and system bars hidden. When the fragment
 * reports that its countdown has finished, the activity opens MainActivity exactly once and closes
 * itself with a fade. The bars are hidden again each time the window regains focus.
 */
package com.fenlator.main

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import com.fenlator.mvc.splash.home.SplashFragment
import kotlinx.coroutines.Job

@SuppressLint("CustomSplashScreen")
class SplashActivity : HiltSplashBaseActivity(), SplashFragment.OnCountdownListener {
    /**
     * Guards against the countdown callback arriving more than once, which would otherwise start
     * MainActivity twice.
     */
    var navigated = false

    override fun onCountdownFinished(countdownJob: Job?) {
        // Also skips navigation when the activity is already finishing for another reason.
        if (navigated || isFinishing) {
            return
        }
        navigated = true
        // Stops the countdown so it cannot fire again after navigation. A null job is simply
        // skipped.
        countdownJob?.cancel()
        startActivity(Intent(this, MainActivity::class.java))
        finish()
        // Called after finish so the switch to MainActivity fades instead of using the default
        // animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    // Hide System Bars
    fun hideSystemBars() {
        // On API 30 and above the window insets controller is used; if it is null, nothing is
        // hidden. Older releases fall back to the deprecated visibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = window.insetsController
            if (controller != null) {
                controller.hide(WindowInsets.Type.systemBars())
                // A swipe from the edge shows the bars only briefly, and they hide again on their
                // own.
                controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_act)

        val splashFragment = SplashFragment()
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.splashFragment,splashFragment)
            // Commits even if the activity's state has already been saved, instead of throwing.
            commitAllowingStateLoss()
        }

        // Hide actionBar
        supportActionBar?.hide()

        // Hide StatusBar
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        hideSystemBars()

    }

    /**
     * The system can bring the bars back while focus is elsewhere, so hiding is reapplied whenever
     * focus returns.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemBars()
        }
    }
}
