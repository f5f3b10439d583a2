package app.insets

import L1.z_2

import android.os.Build
import android.view.View

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat

class EdgeToEdgeInsets(activity: top.wangchenyan.common.ui.activity.BaseActivity) : SystemBarController {
    val view: View = activity.findViewById<View>(android.R.id.content)
    val insetsController = WindowInsetsControllerCompat(activity.window, view)
    val scrimDrawable = InsetScrimDrawable()
    var statusInsetEnabled = true
    var navigationInsetEnabled = false

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            z_2.f(activity.window)
        }
        // In the overlay the scrim is drawn above the content and sized only by the bounds set
        // below.
        view.overlay.add(scrimDrawable)

        // Listen for view layout change to set drawing bounds for the inset drawable.
        if (view.isLaidOut && !view.isLayoutRequested) {
            // A layout listener would not fire until the next layout, so bounds are set now.
            scrimDrawable.setBounds(0, 0, view.width, view.height)
        }
        view.addOnLayoutChangeListener(InsetsLayoutListener(this))

        // Set up a callback that applies the insets as view padding.
        ViewCompat.d_2.u(
            view,
            CallbackAdapter(0, this),
        )

        // Request insets to be posted to view immediately after attaching listener.
        ViewCompat.c_2.c(view)

        // Apply bar appearance configuration for default state.
        setLightAppearance(true)
    }

    override fun setSideColor(color: Int) {
        scrimDrawable.sideColor = color
        // Colour changes need only a redraw, not a new layout.
        view.invalidate()
    }

    override fun setStatusInsetEnabled(enabled: Boolean) {
        statusInsetEnabled = enabled
        // Only the flag changes here; the padding follows once the insets callback runs again.
        view.requestLayout()
    }

    override fun enableNavigationInset() {
        navigationInsetEnabled = true
        view.requestLayout()
    }

    override fun setBottomColor(color: Int) {
        scrimDrawable.bottomColor = color
        view.invalidate()
    }

    override fun refreshInsets() {
        view.requestLayout()
    }

    var lightAppearance = true
    override fun setLightAppearance(light: Boolean) {
        lightAppearance = light
        insetsController.a.b(light)
    }

    override fun clearInsets() {
        insetsController.a(false)
    }
}
