/*
 * Shows the recommend_read_err string as a toast through the hosting fragment.
 */
package com.fenlator.mvc.discover.home

import com.fenlator.R
import com.fenlator.ext.showToastInFragment

class ShowRecommendErrorToast(
    private val fragment: HomeFragment
) : () -> Unit {
    override fun invoke() {
        fragment.showToastInFragment(fragment.getString(R.string.recommend_read_err))
    }
}
