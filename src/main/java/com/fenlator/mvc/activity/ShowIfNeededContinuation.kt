/*
 * Waits delayMs, then shows the activity guide for one scene at most once, in a popup. It stops if
 * ActivityGuideManager is disabled, the context is no longer alive, no guide loads for the scene,
 * or preferences show the guide dismissed or already shown here. Before showing, it sets the
 * shared disabled flag and records the guide as shown. Setting the flag first makes other pending
 * continuations stop at their own checks.
 */
package com.fenlator.mvc.activity

import android.content.Context
import android.content.SharedPreferences
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.lxj.xpopup.core.PopupInfo

internal class ShowIfNeededContinuation(
    private val delayMs: Long,
    private val context: Context,
    private val scene: String,
    private val scope: CoroutineScope
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(launchScope: CoroutineScope) {
        delay(delayMs)
        if (ActivityGuideManager.disabled) return Unit

        if (!ActivityGuideManager.isAlive(context)) return Unit

        val bean: ActivityGuideBean = ActivityGuideManager.loadGuide(scene) ?: return Unit
        val prefs: SharedPreferences = context.applicationContext.getSharedPreferences("activity_guide_pref", Context.MODE_PRIVATE)
        // The dismissed key is built from the bean alone, but the shown key also uses the scene.
        // So a dismissal blocks the guide in every scene, while a showing blocks it only in this
        // one.
        if (prefs.getBoolean(ActivityGuideManager.dismissedKey(bean), false)) return Unit
        if (prefs.getBoolean(ActivityGuideManager.shownKey(bean, scene), false)) return Unit
        // Checked again after loading: another scheduled guide may have been shown meanwhile.
        if (ActivityGuideManager.disabled) return Unit

        if (ActivityGuideManager.isAlive(context)) {
            // Set before the popup appears, so any continuation that reaches a disabled check
            // later returns without showing.
            ActivityGuideManager.disabled = true
            // Written to preferences, so the check above still holds on later runs.
            prefs.edit().putBoolean(ActivityGuideManager.shownKey(bean, scene), true).apply()
            // The report is launched in the constructor's scope rather than in launchScope.
            scope.launch { reportGuide(bean, scene, "show") }

            // This single BooleanRef is passed to both the primary-click handler and the popup
            // click listener, so they share one flag.
            val ref = Ref.BooleanRef()
            val popup = ActivityGuidePopup(context)
            popup.guideBean = bean
            popup.onDismissClick = MarkGuideShownTask(context, bean)
            popup.onPrimaryClick = GuidePopupActionHandler(context, bean, scene, ref, scope)
            popup.setOnPopupClickListener(GuidePopupClickListener(context, bean, scene, ref, scope))
            val opts = PopupInfo()
            opts.autoDismiss = true
            opts.dismissWithBackPress = true
            opts.isDestroyOnDismiss = true
            opts.isCenterHorizontal = true
            opts.isLightStatusBar = false
            opts.isViewMode = true
            opts.dismissOnTouchOutside = true
            popup.popupOptions = opts
            popup.show()
        }
        return Unit
    }
}
