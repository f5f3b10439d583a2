/*
 * Takes a list of catalogue entries, puts an entry labelled with the common "all" string at index
 * 0, and gives the list to the fragment's catalogue adapter.
 */
package com.fenlator.mvc.mine.home

import com.fenlator.R
import app.model4.HomeNavListBean

class CatalogueUpdateHandler(
    private val fragment: HistoryFragment
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        fragment.catalogueAdapter.setItems(
            (value as ArrayList<HomeNavListBean>).apply {
                add(
                    0,
                    HomeNavListBean(fragment.getString(R.string.common_all))
                )
            }
        )
    }
}
