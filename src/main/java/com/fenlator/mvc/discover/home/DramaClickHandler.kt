/*
 * Opens the simple player for a tapped drama, passing its businessType and its id parsed with
 * toLongOrNull, so a non-numeric id is passed as null.
 */
package com.fenlator.mvc.discover.home

import com.fenlator.mvp.model.bean.DramaBean
import com.fenlator.utils.BusinessRouter

class DramaClickHandler(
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
