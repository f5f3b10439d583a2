/*
 * Shows the read_error string as a toast through the hosting fragment.
 */
package com.fenlator.mvc.discover.home

import com.fenlator.R
import com.fenlator.ext.showToastInFragment

class ShowLoadErrorToast(
    private val fragment: HomeFragment
) : () -> Unit {
    override fun invoke() {
        fragment.showToastInFragment(fragment.getString(R.string.read_error))
    }
}
