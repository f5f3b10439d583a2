package listext

import app.ui.common.UiUtils
import listeners.BaseAdapter

/** [UiUtils.bindListData] as an extension: a page of rows into the adapter, page one ([refresh]) replacing the rows. */
fun BaseAdapter<*, *>.bindListData(list: List<*>, emptyLayout: Int, refresh: Boolean) =
    UiUtils.bindListData(this, list, emptyLayout, refresh)
