/*
 * Drives the listening-history screen, which has a three-tab bar (0 all records, 1 favourites, 2
 * time order), a horizontal category strip and a vertical record list with checkbox multi-select
 * and delete. Two fields steer everything: maxIndex holds the tab and minIndex the chosen
 * category, where -1 means the favourites tab is showing its folder list. startLoadsData reads
 * both to pick which request to send and which ListenViewModel LiveData it is paired with.
 * Observers set up in createObserver pass each LiveData result, with a handler built on this
 * fragment, to c_2.a. Deletes change the adapter first and then send the remove request, and each
 * popup is kept in a field so that only one of it is open at a time.
 */
package com.fenlator.mvc.mine.home

import listeners.BaseAdapter
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.DialogPresets
import app.api.SpacingItemDecoration
import app.ui.item.ChoiceItemProvider
import app.ui.item.ImageItemProvider
import app.ui.item.TaskItemProvider
import com.fenlator.R
import com.fenlator.common.popup.FavoritesOperatePopup
import com.fenlator.common.popup.PopupClickDispatcher
import com.fenlator.common.popup.SimpleTipsPopup
import com.fenlator.databinding.FragmentHistoryBinding
import com.fenlator.mvc.mine.HomeNavListRequest
import com.fenlator.mvc.mine.ListenHistoryBatchRemoveRequest
import com.fenlator.mvc.mine.ListenHistoryRemoveRequest
import com.fenlator.mvc.mine.ListenHistoryRequest
import com.fenlator.mvc.mine.ListenOrderHistoryRequest
import com.fenlator.mvc.mine.ListenViewModel
import com.fenlator.utils.BusinessRouter
import com.google.android.material.tabs.TabLayout
import listeners.ItemClickListener
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.c_2
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import ui.swipe.SwipeDeleteCallback

class HistoryFragment : Hilt_HistoryFragment<BaseViewModel, FragmentHistoryBinding>(), View.OnClickListener {

    private val TAG = HistoryFragment::class.simpleName

    /**
     * A single ListenViewModel instance serves every request and observer in this fragment, so all
     * results arrive through its LiveData fields.
     */
    private val listenRequest = ListenViewModel()

    val catalogueAdapter: ChoiceItemProvider = ChoiceItemProvider()
    val listenRecordAdapter: TaskItemProvider = TaskItemProvider()
    val listenFolderAdapter: ImageItemProvider = ImageItemProvider()

    /**
     * Meaning depends on the tab: on tab 0 it is sent as the history category, on tab 1 it is a
     * favourite category, or -1 for folder mode, and routeBusinessType falls back to it when it is
     * in 1..3.
     */
    private var minIndex: Int = 1//选择的分类Id
    /**
     * Mirrors the selected tab position, which is 0, 1 or 2 and is matched in startLoadsData.
     */
    private var maxIndex: Int = 0//选择的tab
    var pageNum: Int = 1
    /**
     * Page size sent with the favourite, folder and ordered-history requests.
     */
    private var pageSize: Int = 30
    private var callback: SwipeDeleteCallback? = null
    private var favoritesOperatePopup: FavoritesOperatePopup? = null
    private var simpleTipsPopup: SimpleTipsPopup? = null

    private val selectedListener = object : TabLayout.OnTabSelectedListener {

        override fun onTabSelected(tab: TabLayout.Tab) {
            // maxIndex and minIndex are updated before the reload so that startLoadsData sees the
            // new tab's state.
            maxIndex = tab.position
            switchMode(tab.position)//切换tag
            startLoadsData(true)//切换数据
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    }

    private val changeListener = View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
        if (!mDatabind?.listenList?.canScrollVertically(1)!!) {
            pageNum++
            startLoadsData(false)
        }
    }

    /** 1. 定义 item 点击监听器 */
    private val catalogueListener = ItemClickListener { adapter: BaseAdapter<*, *>, view: View, position: Int ->
        minIndex = position//选中分类id
        // Keeps the strip single-select: every item is cleared and then only the tapped one is
        // set.
        catalogueAdapter.items.forEach { item -> item.isSelected = false }
        catalogueAdapter.items[position].isSelected = true // 高亮当前点击项
        catalogueAdapter.notifyDataSetChanged() // 刷新适配器

        // Passing false only swaps the folder-key drawable back to closed and leaves the minIndex
        // set above unchanged.
        choiceFolder(false)//切换数据
        startLoadsData(true)//切换数据
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun choiceFolder(choice: Boolean) {
        if (choice) {
            // -1 puts the favourites tab into folder mode, so startLoadsData calls loadFolderList
            // instead of loadFavoriteList.
            minIndex = -1
            mDatabind?.listenFolderKeys?.setBackgroundResource(R.drawable.spinner_menu_open)
            if (catalogueAdapter.items.isNotEmpty()) {
                // Only item 0 is cleared, so a different highlighted category stays highlighted.
                catalogueAdapter.items[0].isSelected = false //反选全部收藏夹
                catalogueAdapter.notifyDataSetChanged() // 刷新适配器
            }
        } else {
            mDatabind?.listenFolderKeys?.setBackgroundResource(R.drawable.spinner_menu_close)
        }
    }

    /** 2. 定义 record 点击监听器 */
    private val recordListener = ItemClickListener { adapter: BaseAdapter<*, *>, view: View, position: Int ->
        Log.i(TAG, "recordListener: 点击事件触发, viewId: ${view.id}, position: $position")

        Log.i(TAG, "R.id.record_main = ${R.id.record_main}")
        Log.i(TAG, "R.id.record_check = ${R.id.record_check}")
        Log.i(TAG, "R.id.record_delete = ${R.id.record_delete}")
        // The item is read before any removal so the delete branch can still send its businessId.
        val item = listenRecordAdapter.items[position]
        // 获取点击子 view 的 id
        when (view.id) {
            R.id.record_delete -> {
                Log.i(TAG, "点击了 record_delete")
                // The row is removed locally at once, and the server request follows only when
                // businessId is non-null, so a record without an id disappears from the list only.
                listenRecordAdapter.items.removeAt(position)
                listenRecordAdapter.notifyItemRemoved(position)
                item.businessId?.apply {
                    c_2.c(
                        listenRequest,
                        ListenHistoryRemoveRequest(this, null),
                        listenRequest.historyRemoveData
                    )
                }
            }
            R.id.record_check -> {
                Log.i(TAG, "点击了 record_check")
                // Each tap toggles the record's selection.
                item.isSelected = !item.isSelected
                // Redraws just this row so its checkbox shows the new state.
                listenRecordAdapter.notifyItemChanged(position)
            }
            R.id.record_main -> {
                Log.i(TAG, "点击了 record_main, businessId: ${item.businessId}")
                BusinessRouter.openPlayer(
                    context = requireContext(),
                    businessType = routeBusinessType(item.businessType),
                    businessId = item.businessId
                )
            }
            else -> {
                Log.i(TAG, "点击了其他 View, id: ${view.id}")
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun hideFavoritesSelected() {
        mDatabind?.listenSelected?.apply {
            // Toggles the multi-select bar between GONE and VISIBLE, and every other visibility
            // value counts as not GONE and becomes GONE.
            visibility = if (this.visibility == View.GONE) View.VISIBLE else View.GONE
        }
        listenRecordAdapter.items.forEach {
            // Each record's checkbox flag follows the bar's new visibility, so all checkboxes show
            // or hide together.
            it.isShowCheckBox = mDatabind?.listenSelected?.isVisible == true
        }
        listenRecordAdapter.notifyDataSetChanged()
    }

    /** 3. 定义 folder item 点击监听器 */
    private val folderListener = ItemClickListener { adapter: BaseAdapter<*, *>, view: View, position: Int ->
        // 获取被点击的文件夹对象
        val folder = listenFolderAdapter.items[position]
    }

    /** 记录自身无有效业务类型时，使用当前分类（1..3），否则为 1 */
    private fun routeBusinessType(itemBusinessType: Int): Int {
        // A positive item type wins, then minIndex if it is 1..3, otherwise 1. For example, item
        // type 0 with minIndex 2 gives 2, item type 0 with minIndex -1 gives 1, and item type 5
        // gives 5.
        return itemBusinessType.takeIf { it > 0 }
            ?: minIndex.takeIf { it in 1..3 }
            ?: 1
    }

    override fun layoutId() = R.layout.fragment_history

    override fun initView(savedInstanceState: Bundle?) {
        //catalog 列表
        mDatabind?.listenCatalogue?.addItemDecoration(SpacingItemDecoration(context, 0, 12)) //设置项目之间的间距
        // The category strip scrolls horizontally, with a SpacingItemDecoration of (0, 12)
        // compared with (1, 12) on the vertical record list.
        mDatabind?.listenCatalogue?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mDatabind?.listenCatalogue?.adapter = catalogueAdapter
        catalogueAdapter.setItemClickListener(catalogueListener)


        //记录列表
        mDatabind?.listenList?.addItemDecoration(SpacingItemDecoration(context, 1, 12)) //设置项目之间的间距
        mDatabind?.listenList?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mDatabind?.listenList?.adapter = listenRecordAdapter

        listenRecordAdapter.apply {
            setItemClickListener(recordListener)
            setItemLayout(R.layout.recycle_item_record)
            // A whole-row tap opens the player only while checkboxes are hidden, so in
            // multi-select mode a row tap does not navigate.
            setChildClickListener(ItemClickListener { adapter: BaseAdapter<*, *>, view: View, position: Int ->
                Log.i(TAG, "整个item被点击, position: $position")
                val item = listenRecordAdapter.items[position]
                if (item.isShowCheckBox != true) {
                    BusinessRouter.openPlayer(
                        context = requireContext(),
                        businessType = routeBusinessType(item.businessType),
                        businessId = item.businessId
                    )
                }
            })
        }

        //收藏夹列表
        listenFolderAdapter.apply {
            setItemClickListener(folderListener)
            setItemLayout(R.layout.recycle_item_record)
        }

        mDatabind?.listenSearch?.setOnClickListener(this@HistoryFragment)
        mDatabind?.listenFolderKeys?.setOnClickListener(this@HistoryFragment)
        mDatabind?.listenCheckbox?.setOnClickListener(this@HistoryFragment)
        mDatabind?.listenSelectedCheck?.setOnClickListener(this@HistoryFragment)
        mDatabind?.listenSelectedDelete?.setOnClickListener(this@HistoryFragment)
        mDatabind?.listenAdd?.setOnClickListener(this@HistoryFragment)

        // Starts on tab 0, which hides the folder area and resets minIndex to 0 before the first
        // load.
        switchMode(0)
        startLoadsData(true)

        mDatabind?.listenRefresh?.setOnRefreshListener {
            // The spinner is stopped at once and does not wait for the reload result.
            mDatabind?.listenRefresh?.isRefreshing = false // 必须关闭，否则动画一直显示
            startLoadsData(true)
        }
    }

    /** 创建收藏夹 */
    private fun openFavoritesCreatePopup() {
        // The popup is kept in favoritesOperatePopup so that onClick will not open a second one
        // until onFavoritesCreateResult clears it.
        favoritesOperatePopup = FavoritesOperatePopup(requireContext()).apply {
            requireContext()
            popupInfo = PopupInfo().apply {
                autoDismiss = true
                dismissWithBackPress = true
                isDestroyOnDismiss = true
                isCenterHorizontal = true
                isLightStatusBar = false
                isViewMode = true
                hasBlurBg = false
            }
            show()
            //监听弹框关闭回调
            setOnPopupClickListener(PopupClickDispatcher(this@HistoryFragment, 3))
        }
    }

    companion object {
        /** The create-folder popup's result, handed on by [PopupClickDispatcher] kind 3. */
        @JvmStatic
        fun onFavoritesCreateResult(fragment: HistoryFragment, pop: BasePopupView, code: Int, view: View?, data: Any?): Unit = with(fragment) {
            // Clearing the reference re-enables the add button for every result code.
            favoritesOperatePopup = null
            when (code) {
                // Only this code reloads the folder list, starting again from page 1. Other codes
                // only clear the popup reference.
                10000001 -> {
                    //加载收藏夹列表
                    pageNum = 1
                    // The page is passed as a literal 1, which matches the pageNum reset on the
                    // line above.
                    listenRequest.loadFolderList(1, pageSize)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged") //开启简易弹出框
    private fun openSimpleTipsPopup() {
        val value = getString(R.string.mine_record_batch_delete_favorites_tips)
        val simpleTips = SimpleTipsPopup(requireContext(), value, DialogPresets.CONFIRM_PRESET)
        simpleTips.binding.simpleLeft.setTextColor(Color.parseColor("#FF46495A"))
        simpleTips.binding.simpleRight.setTextColor(Color.parseColor("#FF669692"))
        // Stored before show() so that a second tap on batch delete, checked in onClick, does
        // nothing while this popup is open.
        simpleTipsPopup = simpleTips
        simpleTips.apply {
            requireContext()
            popupInfo = PopupInfo().apply {
                autoDismiss = true
                dismissWithBackPress = true
                isDestroyOnDismiss = true
                isCenterHorizontal = true
                isLightStatusBar = false
                isViewMode = true
                hasBlurBg = false
            }
            show()
            //监听弹框关闭回调
            setOnPopupClickListener { pop, code, view, data ->
                simpleTipsPopup = null
                when (code) {
                    // Only this code runs the batch delete, and any other code just clears
                    // simpleTipsPopup.
                    100002 -> {
                        //移除选中的记录
                        hideFavoritesSelected()
                        val repList = ArrayList<Long>()
                        // An explicit iterator lets selected rows be removed while walking the
                        // list, which removing inside forEach would not allow.
                        val iterator = listenRecordAdapter.items.iterator()
                        while (iterator.hasNext()) {
                            val model = iterator.next()
                            if (model.isSelected) {
                                iterator.remove()
                                // A selected record without a businessId is removed locally only.
                                model.businessId?.let { repList.add(it) }
                            }
                        }
                        listenRecordAdapter.notifyDataSetChanged()

                        // The id list may be empty if no selected row had a businessId, and it is
                        // still sent.
                        c_2.c(
                            listenRequest,
                            ListenHistoryBatchRemoveRequest(repList, null),
                            listenRequest.orderHistoryData
                        )
                    }
                }
            }
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View) {
        // Matches by identity against the bound views, so a null binding matches no branch.
        when (v) {

            mDatabind?.listenSearch -> {

            }

            mDatabind?.listenCheckbox -> {
                hideFavoritesSelected() //展开多选
            }

            mDatabind?.listenSelectedDelete -> {
                //批量移除记录
                if (null == simpleTipsPopup) {
                    openSimpleTipsPopup()
                }
            }

            mDatabind?.listenSelectedCheck -> {
                //全选所有
                listenRecordAdapter.items.forEach {
                    // Sets every record as selected without changing checkbox visibility.
                    it.isSelected = true
                }
                listenRecordAdapter.notifyDataSetChanged()
            }

            mDatabind?.listenFolderKeys -> {
                // Switches the favourites tab into folder mode without reloading, so the list
                // changes only on the next load.
                choiceFolder(true)

            }

            mDatabind?.listenAdd -> {
                if (null == favoritesOperatePopup) {
                    openFavoritesCreatePopup()
                }
            }
        }
    }

    //创建观察者
    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        super.createObserver()
        //获取最近一级收藏分类
        listenRequest.listenFolderData.observe(this) {
            // Each observer wraps this fragment in its own handler, and that handler is what
            // updates the adapters from the result.
            c_2.a(it, CatalogueUpdateHandler(this@HistoryFragment))
        }
        // The category request is sent only after its observer is registered, so its result
        // reaches CatalogueUpdateHandler.
        c_2.c(listenRequest, HomeNavListRequest(1, null), listenRequest.listenFolderData)

        //获取听类型记录
        listenRequest.homeNavData.observe(this@HistoryFragment) {
            c_2.a(it, ListenRecordUpdateHandler(this@HistoryFragment))
        }
        listenRequest.historyRemoveData.observe(this) {
            c_2.a(it, NoOpBooleanConsumer)
        }

        listenRequest.folderListData.observe(this) {//文件夹列表
            c_2.a(it, ListenFolderSuccessCallback(this@HistoryFragment))
        }

        listenRequest.favoriteListData.observe(this) {//小分类列表
            c_2.a(it, ListenRecordSuccessCallback(this@HistoryFragment))
        }

        listenRequest.listenHistoryData.observe(this) {
            c_2.a(it, RecordPageSuccessCallback(this@HistoryFragment))
        }
        // historyRemoveData already has an observer above, so with this one each result goes to
        // both NoOpBooleanConsumer and BooleanNoopCallback.
        listenRequest.historyRemoveData.observe(this) {
            c_2.a(it, BooleanNoopCallback)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun startLoadsData(refresh: Boolean) {

        // A refresh resets paging to 1 and empties the list. Otherwise the page advances by one.
        if (refresh) {
            pageNum = 1
            mDatabind?.listenList?.removeAllViews()

            // The items are cleared and the adapter is notified before the request is sent, so old
            // rows are gone before new results come in.
            listenRecordAdapter.items.clear()
            listenRecordAdapter.notifyDataSetChanged()
        } else {
            pageNum++
        }

        when (maxIndex) {
            0 -> {//全部
                // Tab 0 sends only the category with no page, so its results are not paged.
                c_2.c(
                    listenRequest,
                    ListenHistoryRequest(minIndex, null),
                    listenRequest.homeNavData
                )
            }

            1 -> {//收藏
                // With minIndex 3, for example, page pageNum of favourite category 3 is loaded.
                // With -1 the folder list is loaded instead.
                if (minIndex != -1) {
                    listenRequest.loadFavoriteList(minIndex, pageNum, pageSize)
                } else {
                    listenRequest.loadFolderList(pageNum, pageSize)
                }
            }

            2 -> {//时间
                // maxIndex is always 2 in this branch, so that value goes first, followed by 1, 0,
                // the page number and pageSize.
                c_2.c(
                    listenRequest,
                    ListenOrderHistoryRequest(maxIndex, 1, 0, pageNum, pageSize, null),
                    listenRequest.listenHistoryData
                )
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun switchMode(index: Int) {
        // Every tab switch starts from category 0, and tab 1 then turns this into -1 through
        // choiceFolder(true).
        minIndex = 0
        when (index) {
            1 -> {//收藏
                // Only the favourites tab shows the folder area, and both other tabs hide it.
                mDatabind?.listenFolder?.visibility = View.VISIBLE
                choiceFolder(true)
            }

            2 -> {//时间
                mDatabind?.listenFolder?.visibility = View.GONE
            }

            else -> {//全部
                mDatabind?.listenFolder?.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Every return to the screen reloads from page 1 for the current tab and category.
        startLoadsData(true)
    }

}
