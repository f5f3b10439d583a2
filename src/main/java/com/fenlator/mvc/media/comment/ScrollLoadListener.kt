/*
 * At the list's bottom, with no load running and pages left, advances popup.page and loads that
 * page.
 */
package com.fenlator.mvc.media.comment

import android.view.View

class ScrollLoadListener(private val popup: MediaCommentPopup) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (popup.loading || popup.noMore || v.canScrollVertically(1)) return
        popup.page++
        popup.loadComments()
    }
}
