/*
 * Runs the guide popup's primary action: it reports a click, then either shows loading and signs
 * in inside the popup or hands off to the guide manager and dismisses.
 */
package com.fenlator.mvc.activity

import android.content.Context
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GuidePopupActionHandler(
    private val context: Context,
    private val guide: ActivityGuideBean,
    private val scene: String,
    private val closingByAction: Ref.BooleanRef,
    private val scope: CoroutineScope,
) : (ActivityGuidePopup) -> Unit {

    override fun invoke(popup: ActivityGuidePopup) {
        // Set before any dismiss, so a dismiss listener holding the same ref treats this close as
        // action-driven rather than as a user dismissal.
        closingByAction.element = true
        val actionType = ActivityGuideManager.resolveActionType(guide)
        scope.launch { reportGuide(guide, scene, "click", mapOf("actionType" to actionType)) }
        when { ActivityGuideManager.resolveActionType(guide) == "sign_in" || guide.routeKey == "sign_in" -> { popup.setPrimaryLoading(true); scope.launch { handlePopupSignIn(popup) } }; else -> { ActivityGuideManager.handlePrimary(context, scope, guide); popup.dismiss() } }
    }
}
