/*
 * Holds load-more state for one adapter: the status starts as Complete and may change, while the
 * enabled flag stays true and the view is the library default read at construction.
 */
package app.adapter.draggable

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.module.LoadMoreModuleConfig.defLoadMoreView
import listeners.BaseAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus

class LoadMoreModule(baseQuickAdapter: BaseAdapter<*, *>) {
    val adapter: BaseAdapter<*, *> = baseQuickAdapter
    var loadMoreStatus: LoadMoreStatus = LoadMoreStatus.Complete
    val loadMoreEnabled: Boolean = true
    val loadMoreView: BaseLoadMoreView = defLoadMoreView
}
