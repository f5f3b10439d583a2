/*
 * Acts on a tapped home column by matching its exact title text. Two titles open the guess and
 * category screens with fixed extras, a third title shows the not_open_for_you toast, and every
 * other title shows not_open_now with the title filled in.
 */
package com.fenlator.mvc.discover.home

import app.model.feed.Column
import com.fenlator.R
import com.fenlator.ext.showToastInFragment
import me.wcy.router.CRouter

class ColumnClickHandler(
    private val fragment: HomeFragment
) : (Column) -> Unit {
    override fun invoke(item: Column) {
        // Matching is done on the literal display text, so a column whose title changes even
        // slightly falls through to the else branch and shows a toast.
        when (item.title) {
            "猜你想看的文章" -> CRouter.instance.newRoute(fragment.requireContext())
                .setPath("/media/guess")
                .putExtra("loadsType", 1)
                .putExtra("columnType", "1")
                .apply {
                    val title = item.title
                    if (title != null) {
                        intent.putExtra("columnStr", title)
                    }
                }
                .navigate()

            "常看分类" -> CRouter.instance.newRoute(fragment.requireContext())
                .setPath("/category/child")
                .putExtra("id", 0L)
                .putExtra("tabType", "1")
                .navigate()

            "为你推荐" -> fragment.showToastInFragment(fragment.getString(R.string.not_open_for_you))
            else -> fragment.showToastInFragment(fragment.getString(R.string.not_open_now, item.title))
        }
    }
}
