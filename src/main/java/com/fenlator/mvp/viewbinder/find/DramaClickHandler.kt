/*
 * Opens the simple player for a clicked drama, passing its business type and its id as a Long, or
 * null when the id is not numeric.
 */
package com.fenlator.mvp.viewbinder.find

import android.view.ViewGroup
import com.fenlator.mvp.model.bean.DramaBean
import com.fenlator.utils.BusinessRouter

class DramaClickHandler(private val container: ViewGroup) : (DramaBean) -> Unit {
    override fun invoke(drama: DramaBean) {
        val context = container.context
        BusinessRouter.openPlayerSimple(context, drama.businessType, drama.id.toLongOrNull())
    }
}
