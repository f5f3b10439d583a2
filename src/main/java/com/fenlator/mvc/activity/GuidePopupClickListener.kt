/*
 * Reacts to the guide popup closing. A close not caused by the primary action is saved in shared
 * preferences and reported as a dismiss event. Every close clears the manager's disabled flag.
 */
package com.fenlator.mvc.activity

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BasePopupView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import listener.OnPopupClickListener

class GuidePopupClickListener(
    private val context: Context,
    private val guide: ActivityGuideBean,
    private val scene: String,
    private val closingByAction: Ref.BooleanRef,
    private val scope: CoroutineScope,
) : OnPopupClickListener {

    override fun onPopupClick(basePopupView: BasePopupView, action: Int, view: View?, data: Any?) {
        // -1: the popup was dismissed
        if (action == -1) {
            // Action-driven closes skip this, so only user dismissals write the dismissed key.
            // Action codes other than -1 are ignored.
            if (!closingByAction.element) {
                context.applicationContext.getSharedPreferences("activity_guide_pref", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean(ActivityGuideManager.dismissedKey(guide), true)
                    .apply()
                scope.launch { reportGuide(guide, scene, "dismiss") }
            }
            ActivityGuideManager.disabled = false
        }
    }
}
