/*
 * Opens the player for a tapped search result, using the item's business type when positive,
 * otherwise the fragment's type when positive, otherwise null.
 */
package com.fenlator.mvc.search.medialist

import com.fenlator.utils.BusinessRouter
import app.model2.MediaBean

class ItemClickHandler(private val fragment: SearchMediaFragment) : (MediaBean) -> Unit {
    override fun invoke(item: MediaBean) {
        BusinessRouter.openPlayerSimple(
            fragment.requireActivity(),
            item.businessType?.let { if (it <= 0) null else it }
                ?: fragment.type.let { if (it <= 0) null else it },
            item.businessId
        )
    }
}
