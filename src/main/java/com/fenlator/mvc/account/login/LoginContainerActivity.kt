/*
 * Hosts the login flow as a panel that slides up from the bottom. On a fresh start the content
 * view is pushed down by its height and LoginRouteFragment is placed in it; that fragment later
 * calls back to slide it to zero. finish is overridden to slide the panel down first and then call
 * the real finish, with isClosing blocking re-entry while the slide runs. After recreation the
 * fragment manager restores the content, and hasAnimatedIn is set so it is not slid in again.
 */
package com.fenlator.mvc.account.login

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.commit
import com.fenlator.R
import com.fenlator.mvc.account.AccountPrefs
import config.LanguageManager

class LoginContainerActivity : LoginBaseActivity() {

    lateinit var animatedContent: View

    var isClosing = false

    var hasAnimatedIn = false

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context so resources resolve with the language chosen in LanguageManager.
        super.attachBaseContext(LanguageManager.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_container)

        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightStatusBars =
                resources.getBoolean(R.bool.dsl_light_system_bar_function_light)
        }

        animatedContent = findViewById<View>(R.id.v_anima)!!
        // Only left, right and bottom are padded; the top inset is not applied to this view.
        ViewCompat.setOnApplyWindowInsetsListener(animatedContent) { view, insets ->
            val safeInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(
                left = safeInsets.left,
                right = safeInsets.right,
                bottom = safeInsets.bottom
            )
            insets
        }
        ViewCompat.requestApplyInsets(animatedContent)
        if (savedInstanceState == null) {
            // Before the first layout the view height is 0, so getContentHeight falls back to the
            // decor or screen height to start fully off screen.
            animatedContent.translationY = getContentHeight()
            supportFragmentManager.commit {
                replace(R.id.v_anima, LoginRouteFragment())
            }
        } else {
            hasAnimatedIn = true
        }
        // Turns off the window animation; the slide is done by the view itself.
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        if (::animatedContent.isInitialized) {
            animatedContent.animate().cancel()
        }
        super.onDestroy()
    }

    override fun finish() {
        // A second finish while the slide-down runs is ignored, so the end action runs once.
        if (isClosing) return
        // A page closed with a login in place reports it to the caller that opened it for a result.
        if (AccountPrefs.login != null) setResult(RESULT_OK)
        // With no layout yet there is nothing to slide, so the activity closes directly.
        if (!::animatedContent.isInitialized || animatedContent.height == 0) {
            finishWithoutAnimation()
            return
        }
        isClosing = true
        animatedContent.animate()
            .translationY(animatedContent.height.toFloat())
            .setDuration(300)
            .setInterpolator(AccelerateInterpolator())
            .withEndAction { finishWithoutAnimation() }
            .start()
    }

    override fun finishAfterTransition() {
        // Routed through finish so the slide-down and result handling also apply here.
        finish()
    }

    fun finishWithoutAnimation() {
        // Calls the real finish, skipping the override, and turns off the window exit animation.
        super.finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Picks the first positive height: the view, then the decor view, then the screen; e.g. before
     * layout with view 0 and decor 2400, it returns 2400.
     */
    fun getContentHeight(): Float {
        val viewHeight = animatedContent.height
        return when {
            viewHeight > 0 -> viewHeight.toFloat()
            window.decorView.height > 0 -> window.decorView.height.toFloat()
            else -> resources.displayMetrics.heightPixels.toFloat()
        }
    }
}
