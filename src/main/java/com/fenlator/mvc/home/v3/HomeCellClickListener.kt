/*
 * Forwards a click to onGroupSelect with the captured item and column, shifting the stored index
 * to one-based (0 becomes 1).
 */
package com.fenlator.mvc.home.v3

import android.view.View

internal class HomeCellClickListener(
    val owner: HomeV3Adapter,
    val banner: HomeV3NavItem,
    val entry: HomeV3Column,
    val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        owner.onGroupSelect(banner, entry, position + 1)
    }
}
