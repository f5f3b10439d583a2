/*
 * Search popup backed by its own HomeViewModel. Each text change resets paging and requests page
 * 1. The prev and next buttons move currentPage between 1 and lastPage and request that page for
 * the current text, while submit sends the keyword. Results and state are observed only after
 * layout. Tapping a result dismisses the popup and then, through AuthGuard, runs
 * SeekingPopupItemAction once login is satisfied.
 */
package com.fenlator.mvc.mine.popup

import app.actions.DelayedAction
import listeners.BaseAdapter
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.ResultDispatcher
import app.callback.StateDispatcher
import com.fenlator.R
import com.fenlator.common.HomeViewModel
import com.fenlator.common.popup.BaseCenterPopup
import com.fenlator.databinding.PopupHomeSeekingBinding
import com.fenlator.mvc.account.auth.AuthGuard
import dagger.hilt.android.AndroidEntryPoint
import app.update.decoration.GridSpacingItemDecoration
import app.ui.item.HintItemProvider
import javax.inject.Inject
import listeners.ItemClickListener
import app.menu.SeekSearchInfoBean

@AndroidEntryPoint
open class SeekingPopup(
    context: Context
) : Hilt_SeekingPopup<PopupHomeSeekingBinding, SeekSearchInfoBean>(context) {

    @Inject
    lateinit var authService: AuthGuard

    /**
     * Created directly rather than through a provider, so it lives and dies with this popup.
     */
    private val seekingViewModel = HomeViewModel()
    @JvmField
    val seekingAdapter = HintItemProvider(2131558506, 0).apply {
        label = ""
        addChildClickViewIds(2131363526)
        addChildClickViewIds(2131363527)
    }
    @JvmField
    var currentPage = 1
    @JvmField
    var lastPage = 1

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Any text change resets paging to the first page.
            currentPage = 1
            seekingAdapter.label = s.toString()
            seekingViewModel.searchHome(1, s.toString())
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    private val itemClickListener = ItemAdapter()

    /** A tapped result: the popup closes, then the result is handed on after login (SeekingPopupItemAction). */
    inner class ItemAdapter : ItemClickListener {
        @JvmField
        val popup: BaseCenterPopup<*, *> = this@SeekingPopup

        override fun onItemClick(adapter: BaseAdapter<*, *>, view: View, position: Int) {
            // The cast assumes every adapter element at a clicked position is a
            // SeekSearchInfoBean.
            val seekData = seekingAdapter.data[position] as SeekSearchInfoBean
            // The popup closes before the login check, so the action runs without it.
            dismiss()
            authService.runAfterLogin(
                com.blankj.utilcode.util.ActivityUtils.getTopActivity(),
                "mine:seeking:${seekData.hashCode()}",
                { SeekingPopupItemAction(this, view, seekData).invoke() }
            )
        }
    }

    override fun onCreate() {
        // When auto focus is off, the root takes focus in touch mode, pulling the initial focus
        // away from the edit field.
        if (!resources.getBoolean(R.bool.seeking_input_auto_focus)) {
            binding.root.isFocusableInTouchMode = true
            binding.root.requestFocus()
            binding.seekingEdit.post(DelayedAction(9, this))
        }

        binding.seekingEdit.addTextChangedListener(textWatcher)
        binding.seekingList.addItemDecoration(
            GridSpacingItemDecoration(1, 8, false)
        )
        binding.seekingList.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL, false
        )
        binding.seekingList.adapter = seekingAdapter.apply {
            onItemClickListener = this@SeekingPopup.itemClickListener
        }
    }

    override fun onClick(view: View) {
        if (view == binding.seekingSubmit) {
            val keyword = binding.seekingEdit.text.toString()
            seekingViewModel.submitSeeking(keyword)
        }

        if (view == binding.seekingPrev) {
            // At page 1 nothing is requested. From page 3, the click moves to page 2 and requests
            // it.
            if (currentPage == 1) {
                return
            }
            currentPage--
            val keyword = binding.seekingEdit.text.toString()
            seekingViewModel.searchHome(currentPage, keyword)
        }

        if (view == binding.seekingNext) {
            // When currentPage equals lastPage the click is ignored. Otherwise, for example, page
            // 1 of 3 moves to page 2.
            if (currentPage == lastPage) {
                return
            }
            currentPage++
            val keyword = binding.seekingEdit.text.toString()
            seekingViewModel.searchHome(currentPage, keyword)
        }

        if (view == binding.seekingClose) {
            dismiss()
        }
    }

    /**
     * All four buttons share onClick, which tells them apart by comparing against each binding
     * view.
     */
    override fun bindListeners() {
        binding.seekingSubmit.setOnClickListener(this)
        binding.seekingPrev.setOnClickListener(this)
        binding.seekingNext.setOnClickListener(this)
        binding.seekingClose.setOnClickListener(this)
    }

    override fun bindData() {
    }

    override fun onLayoutDone() {
        // Registered with this popup as lifecycle owner, after layout is done.
        seekingViewModel.searchResult.observe(this, ResultDispatcher(13, this))
        seekingViewModel.switchState.observe(this, StateDispatcher(this, 14))
    }

    companion object {
        /** The position that SeekingPopupItemAction hands on with a result: results are told apart by their item. */
        const val DEFAULT_VALUE = 0
    }
}
