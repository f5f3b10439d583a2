package base

import com.fenlator.widget.view.MultipleStatusView

/** Shows the error layout of this status view (BaseListFragment calls it on the view). */
internal fun MultipleStatusView.showError() = MultipleStatusView.showError(this)
