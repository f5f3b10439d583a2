/*
 * Shows a paged list of listen or browse history, chosen by the historyMode argument, and lets the
 * user select rows and delete them. getData fetches pages of ten from MineApi, starting from the
 * initialId that initStatusView reads, and marks each row with the current edit state. setEditMode
 * toggles check boxes on every loaded row. onRecordsClicked opens at most one SimpleTipsPopup, and
 * that popup's DeleteConfirmListener calls removeHistoryItems. Deletion sends the distinct
 * business ids to the matching batch endpoint; on success it drops those rows locally and leaves
 * edit mode.
 */
package com.fenlator.mvc.mine.home

import recycler.ItemAdapter
import android.annotation.SuppressLint
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.api.ApiServices
import app.api.DialogPresets
import app.adapter3.HistoryRecordViewBinder
import com.fenlator.R
import com.fenlator.common.popup.SimpleTipsPopup
import com.fenlator.databinding.AdapterStandardHistoryRecordBinding
import com.fenlator.ext.checkTagDebug
import com.fenlator.mvc.account.service.UserService
import com.fenlator.mvc.drama.subject.viewmodel.SubjectViewModel
import com.fenlator.mvc.mine.MineApi
import com.kingja.loadsir.callback.Callback
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.loadstate.ServerErrorCallback
import ui.loadstate.TimeoutCallback
import app.model4.HomeInfoBean
import common.result.CommonResult
import message.model.BatchRemoveBody
import top.wangchenyan.common.CommonApp
import top.wangchenyan.common.net.apiCall

class HistoryFragment2 : HiltGenericFragmentThree<HomeInfoBean>() {

    /**
     * The class's simple name, passed to checkTagDebug in getData and initStatusView.
     */
    val logTag = HistoryFragment2::class.simpleName

    /**
     * Start id sent with every history request. It stays 0 unless the activity intent carries
     * "initialId".
     */
    var initialId = 0
    private var editMode = false
    val isEditMode: Boolean get() = editMode
    /**
     * The open delete popup, if any. While it is non-null, onRecordsClicked opens no other popup;
     * DeleteConfirmListener sets it back to null on any click.
     */
    var tipsPopup: SimpleTipsPopup? = null

    @Inject
    lateinit var userService: UserService

    private val viewModel: SubjectViewModel by activityViewModels()

    /**
     * The "historyMode" argument; "browse" selects browse history, any other value selects listen
     * history. Read from the arguments each time, as a reload that finds no rows can make the
     * page's states before its first show.
     */
    private val historyMode: String get() = arguments?.getString("historyMode") ?: "play"

    /**
     * Only load-more is enabled for this list.
     */
    override fun isRefreshEnabled(): Boolean = false

    override fun isLoadMoreEnabled(): Boolean = true

    /**
     * Browse mode uses TimeoutCallback as its status view and listen mode uses
     * ServerErrorCallback. showModeCallback picks the same class, so the view it shows matches the
     * one created here.
     */
    override fun createStatusCallback(): Callback =
        if (historyMode == "browse") TimeoutCallback() else ServerErrorCallback()

    /**
     * itemType is ignored; the class depends only on historyMode.
     */
    override fun showModeCallback(itemType: String) {
        loadService?.showCallback(if (historyMode == "browse") TimeoutCallback::class.java else ServerErrorCallback::class.java)
    }

    override suspend fun getData(page: Int): CommonResult<List<HomeInfoBean>> {
        logTag.checkTagDebug()
        // A signed-out user gets an empty page carrying CommonApp.b().d.e, and no request is made.
        if (!userService.isAuthenticated()) {
            return CommonResult(CommonApp.b().d.e, emptyList(), null)
        }

        // Both endpoints take initialId, the page number and a page size of 10.
        val result = apiCall {
            if (historyMode == "browse") {
                MineApi.get().getBrowseHistory(initialId, page, 10)
            } else {
                MineApi.get().getListenHistory(initialId, page, 10)
            }
        }
        return if (result.f()) {
            // Null rows and empty rows both give an empty list rather than null.
            if (result.c().rows.isNullOrEmpty()) {
                CommonResult(CommonApp.b().d.e, emptyList(), null)
            } else {
                // Rows loaded in edit mode (the pager reloads a page it selects) show their check boxes.
                CommonResult(CommonApp.b().d.e, result.c().rows!!.onEach { it.isShowCheckBox = editMode }, null)
            }
        } else {
            // A failure must not carry the success code, so it is replaced by Int.MIN_VALUE
            val code = result.a()
            CommonResult(if (code != CommonApp.b().d.e) code else Int.MIN_VALUE, null, result.d())
        }
    }

    override fun setupAdapter(adapter: ItemAdapter<HomeInfoBean>) {
        // Tapping a row flips its isSelected and redraws only that position.
        val binder = HistoryRecordViewBinder(HistoryCallback(this) { position: Int, item: HomeInfoBean ->
            item.isSelected = !item.isSelected
            adapter.notifyItemChanged(position)
        })
        adapter.register(binder, AdapterStandardHistoryRecordBinding::class, HomeInfoBean::class)
    }

    /** The list's adapter, as the edit and delete code names it. */
    private val listAdapter: ItemAdapter<HomeInfoBean> get() = adapter

    /**
     * A history row's taps, handed to HistoryRecordViewBinder: [onItemClick] flips the row's
     * selection, [fragment] opens the title, [outer] deletes records.
     */
    class HistoryCallback(val fragment: HistoryFragment2, private val onClick: (Int, HomeInfoBean) -> Unit) {
        val outer: HistoryFragment2 get() = fragment

        fun onItemClick(position: Int, item: HomeInfoBean) = onClick(position, item)
    }

    /** Asks whether to delete [records]; confirming removes them (DeleteConfirmListener). */
    fun onRecordsClicked(records: List<HomeInfoBean>) {
        // A second tap while a popup is open does nothing.
        if (tipsPopup != null) return
        val popup = SimpleTipsPopup(requireContext(), getString(R.string.delete), DialogPresets.DELETE_PRESET)
        tipsPopup = popup
        popup.show()
        // The records are copied into a new ArrayList, so later changes to the caller's list don't
        // alter what gets deleted.
        popup.setOnPopupClickListener(DeleteConfirmListener(this, ArrayList(records)))
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setEditMode(isEdit: Boolean) {
        // Turning edit mode off also clears every selection. getData reads editMode, so pages
        // loaded later match the current state.
        editMode = isEdit
        listAdapter.items.forEach {
            it.isShowCheckBox = isEdit
            if (!isEdit) {
                it.isSelected = false
            }
        }
        listAdapter.notifyDataSetChanged()
    }

    fun removeHistoryItems(items: List<HomeInfoBean>) {
        // Records without a businessId are skipped and repeated ids merged; for example, ids [5,
        // null, 5] send [5]. If no id remains, a failure toast shows and no request is sent.
        val idList = items.mapNotNull { it.businessId }.distinct()
        if (idList.isEmpty()) {
            Toast.makeText(requireContext(), R.string.delete_failed, Toast.LENGTH_SHORT).show()
            return
        }
        lifecycleScope.launch {
            // The request runs on the IO dispatcher. Any failure except cancellation becomes a
            // null result; cancellation is rethrown so the coroutine ends with the lifecycle
            // scope.
            val result = runCatching {
                withContext(Dispatchers.IO) {
                    if (historyMode == "browse") {
                        ApiServices.getApiService().batchRemoveBrowseHistory(BatchRemoveBody(idList))
                    } else {
                        ApiServices.getApiService().batchRemoveListenHistory(BatchRemoveBody(idList))
                    }
                }
            }.onFailure { if (it is CancellationException) throw it }.getOrNull()

            // Success needs isSuccess and data exactly true. The rows equal to the removed records
            // are then filtered out of the adapter's current items instead of reloading, and edit
            // mode ends.
            if (result != null && result.isSuccess && result.data == true) {
                val removeSet = items.toSet()
                val filtered = listAdapter.items.filterNot { it in removeSet }
                listAdapter.refresh(filtered)
                setEditMode(false)
                Toast.makeText(
                    requireContext(),
                    R.string.delete_success,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                val context = requireContext()
                // A missing or blank server message falls back to the delete_failed string.
                val errorMessage = result?.message?.takeIf { it.isNotBlank() }
                    ?: getString(R.string.delete_failed)
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun initStatusView() {
        // The id is read before super.initStatusView so that it runs with the intended id.
        initialId = activityIntent().getIntExtra("initialId", 0)
        logTag.checkTagDebug()
        super.initStatusView()
    }
}
