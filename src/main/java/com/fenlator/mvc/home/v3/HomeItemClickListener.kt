/*
 * Forwards a click to onItemClick with the captured bean, the group adapter's column as read at
 * click time, and the position unchanged.
 */
package com.fenlator.mvc.home.v3

import android.view.View
import app.model4.HomeInfoBean

internal class HomeItemClickListener(
    val owner: HomeV3Adapter,
    val banner: HomeInfoBean,
    val viewHolder: HomeV3Adapter.GroupAdapter,
    val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        owner.onItemClick(banner, viewHolder.column, position)
    }
}
