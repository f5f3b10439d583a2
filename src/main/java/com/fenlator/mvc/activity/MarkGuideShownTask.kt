/*
 * Writes the guide's dismissed flag to activity_guide_pref, the same key the popup's dismiss
 * listener sets.
 */
package com.fenlator.mvc.activity

import android.content.Context

class MarkGuideShownTask(
    private val context: Context,
    private val guide: ActivityGuideBean,
) : () -> Unit {

    override fun invoke() {
        context.applicationContext.getSharedPreferences("activity_guide_pref", Context.MODE_PRIVATE)
            .edit()
            .putBoolean(ActivityGuideManager.dismissedKey(guide), true)
            .apply()
    }
}
