/*
 * Opens the simple player for a tapped drama item, with the same arguments as DramaClickHandler:
 * businessType, and an id that becomes null when it is not numeric.
 */
package com.fenlator.mvc.discover.home

import com.fenlator.mvp.model.bean.DramaBean
import com.fenlator.utils.BusinessRouter

class DramaItemClickHandler(
    private val fragment: HomeFragment
) : (DramaBean) -> Unit {
    override fun invoke(item: DramaBean) {
        BusinessRouter.openPlayerSimple(
            fragment.requireContext(),
            item.businessType,
            item.id.toLongOrNull()
        )
    }
}
