/*
 * Shows a title's comments as a paged list, sorted by popularity or by time, with a sort header
 * above it and a comment input docked at the bottom of the parent fragment's coordinator layout.
 * Each page comes from the parent-scoped DramaDetailViewModel: getData asks it to fetch with the
 * chosen sort, then reads its tagList back and wraps it in a CommonResult for the base list
 * fragment. onViewCreated creates the input unit, the visibility hooks show it only while the page
 * is visible and the user is authenticated, and onDestroyView removes it. Submitting through the
 * unit posts a new comment or a reply, then refreshes the list on success.
 */
package com.fenlator.mvc.drama.detail.fragment

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import recycler.ItemAdapter
import app.listener.MultiListener
import app.ui2.ErrorCallback
import com.fenlator.common.unit.CommentContentUnit
import com.fenlator.databinding.AdapterCommentListBinding
import com.fenlator.mvc.account.service.UserService
import com.fenlator.mvc.drama.detail.item.CommentListItemBinder
import com.fenlator.mvc.drama.detail.viewmodel.DramaDetailViewModel
import comment.CommentBean
import dagger.hilt.android.AndroidEntryPoint
import decoration.GridSpacingDecoration
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import common.result.CommonResult
import app.ui.common.UiUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.fenlator.ext.checkTagDebug
import app.ui.widget.SortHeaderView

@AndroidEntryPoint
class DramaCommentListFragment : DramaSectionHiltFragment<CommentBean>() {

    private var replyHandler: ((CommentBean, CommentBean?) -> Unit)? = null
    @Inject
    lateinit var userService: UserService
    /**
     * Lives in the parent fragment's view tree, not this fragment's, which is why onDestroyView
     * has to detach it explicitly.
     */
    internal var commentUnit: CommentContentUnit? = null
    /**
     * Set by the load error handler and by any user event; isLoaded returns it as is.
     */
    internal var loaded = false
    /**
     * Scoped to the parent fragment, so this fragment must be hosted as a child fragment, or
     * requireParentFragment throws.
     */
    internal val viewModel: DramaDetailViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Starts at HOT; the sort header changes it and getData reads it on every page load.
     */
    internal var sortMode: SortHeaderView.SortType = SortHeaderView.SortType.HOT
    private val TAG = DramaCommentListFragment::class.java.simpleName

    final override fun setupAdapter(adapter: ItemAdapter<CommentBean>) {
        // One column, so this only adds 12dp gaps between rows.
        recyclerView.addItemDecoration(GridSpacingDecoration(
            lineCount = 1,
            spacing = UiUtils.dpToPx(requireActivity(), 12f),
            false
        ))

        val mCommentListItemBinder = CommentListItemBinder(requireActivity(), this@DramaCommentListFragment, itemListener)
        mCommentListItemBinder.viewType = 1
        adapter.addBinder(mCommentListItemBinder, AdapterCommentListBinding::class, CommentBean::class)
    }

    override fun isRefreshEnabled() = true

    override fun isLoadMoreEnabled() = true

    override fun isEmptyEnabled() = false

    /**
     * For example, TIME and page 2 call fetchTags(1, 2, sort = 0); HOT passes sort = 1.
     */
    override suspend fun getData(page: Int): CommonResult<List<CommentBean>> {
        return when (sortMode) {
            SortHeaderView.SortType.HOT -> {
                viewModel.fetchTags(1, page, sort = 1)
            }

            SortHeaderView.SortType.TIME -> {
                viewModel.fetchTags(1, page, sort = 0)
            }
        }.let {
            // On success the page's items are read back from the view model's tagList, not from
            // the fetch result itself.
            if (it.isSuccess()) {
                @Suppress("UNCHECKED_CAST")
                val data = viewModel.tagList.value as List<CommentBean>
                CommonResult(top.wangchenyan.common.CommonApp.b().d.e, data, null)
            } else {
                // A failure keeps its own code unless that code equals the one used for success,
                // in which case Int.MIN_VALUE replaces it, so a failed result never carries the
                // success code.
                CommonResult(if (it.code != top.wangchenyan.common.CommonApp.b().d.e) it.code else Int.MIN_VALUE, null, it.msg)
            }
        }
    }

    /**
     * Hiding also resets the input, so a half-typed draft is cleared whenever the page is left or
     * the user is signed out.
     */
    private fun updateCommentVisibility(visible: Boolean) {
        commentUnit?.let { unit ->
            if (visible && userService.isAuthenticated()) {
                unit.visibility = View.VISIBLE
            } else {
                unit.visibility = View.GONE
                unit.resetInput()
            }
        }
    }

    /**
     * onViewCreated adds a new unit each time, so without this removal units from earlier views
     * would pile up in the parent layout.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (commentUnit?.parent as? ViewGroup)?.removeView(commentUnit)
        commentUnit?.let { unit ->
            unit.visibility = View.GONE
            unit.resetInput()
            (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(unit.windowToken, 0)
        }
    }

    /**
     * Recomputes visibility on return, so the unit reflects the current login state.
     */
    override fun onResume() {
        super.onResume()
        if (userVisibleHint) {
            updateCommentVisibility(true)
        } else {
            updateCommentVisibility(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as? ViewGroup)?.let { root ->
            // Opaque, so the title page's theme band behind its content doesn't show through the header and first row.
            root.setBackgroundColor(com.google.android.material.color.MaterialColors.getColor(root, android.R.attr.colorBackground))
            // Inserted at index 0 so the header sits above the list; it is 52dp tall.
            root.addView(SortHeaderView(requireContext()).apply {
                layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(52f))
                setOnSortChangeListener(object : SortHeaderView.OnSortChangeListener {
                    override fun onSortChanged(sortType: SortHeaderView.SortType) {
                        // The mode is stored before the refresh so that getData already sees the
                        // new sort.
                        sortMode = sortType
                        pullToRefresh()
                    }
                })
            }, 0)
            // Clears the list container's top margin so the list starts right under the header.
            root.findViewById<View>(app.common.R.id.layout_recycler)?.apply {
                layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    topMargin = SizeUtils.dp2px(0f)
                }
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // 添加评论单元到Activity根布局
        commentUnit = CommentContentUnit(requireContext()).apply {
            setOnCommentContentListener(contentListener)
            // Hidden until a visibility hook shows it.
            visibility = View.GONE
        }
        // The title page's content above its play bar, so the play bar leaves the unit's hint and send
        // button uncovered.
        val contentView = requireParentFragment().requireView().findViewById<ViewGroup>(com.fenlator.R.id.coordinator_layout)
        // Docked at the bottom of the title page's content, over its lists. It starts GONE until
        // the visibility rules show it.
        contentView.addView(commentUnit, androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.BOTTOM
        })
        // A 60dp bottom padding lets the last rows scroll clear of the docked input unit.
        recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight, SizeUtils.dp2px(60f))
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Applied only while a view exists, so a unit left over from a destroyed view is not
        // touched.
        if (view != null) {
            updateCommentVisibility(menuVisible)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Has no view check; before the first onViewCreated, commentUnit is null and the call does
        // nothing.
        updateCommentVisibility(isVisibleToUser)
    }

    override fun isLoaded(): Boolean {
        return loaded
    }

    private val itemListener = MultiListener(0, this)

    private val contentListener = object : CommentContentUnit.OnCommentContentListener {
        // The action launches in lifecycleScope, so the request is tied to this fragment's
        // lifecycle.
        override fun onCommentSubmit(replyId: Long?, content: String?) {
            SubmitCommentAction(replyId, content).invoke()
        }

        override fun onViewClose() {
            commentUnit?.resetInput()
        }
    }

    private inner class SubmitCommentAction(private val id: Long?, private val text: String?) : () -> Unit {
        override fun invoke() {
            lifecycleScope.launch {
                val commentListener = object : DramaDetailApiService.OnCommentListener {
                    // Both outcomes reset the input; only success refreshes the list, and an error
                    // shows its message as a toast.
                    override fun onSuccess(msg: String) {
                        commentUnit?.resetInput()
                        pullToRefresh()
                    }

                    override fun onError(msg: String) {
                        commentUnit?.resetInput()
                        ToastUtils.showShort(msg)
                    }
                }
                // A null id posts a top-level comment; otherwise the text is sent as a reply to
                // that comment id.
                if (id == null) {
                    viewModel.submitTag(text, TYPE_DRAMA, commentListener)
                } else {
                    viewModel.replyTag(id, text, TYPE_DRAMA, commentListener)
                }
            }
        }
    }

    final override fun onLazyCreate() {
        // Assigned before calling super, so it is already set when the base class's lazy creation
        // runs. It shows ErrorCallback with the given message, or a default text when the message
        // is null, and a login button.
        loadErrorHandler = { count, msg ->
            loaded = true
            val title = getString(app.common.R.string.common_exception_tip)
            val content = msg ?: getString(app.common.R.string.common_exp_content)
            val okBtn = getString(com.fenlator.mvc.R.string.login)
            loadService?.showCallback(ErrorCallback::class.java)
            loadService?.setCallBack(ErrorCallback::class.java, ErrorCallback.Holder(title, content, okBtn, LoginRedirectAction(this@DramaCommentListFragment)))
        }
        super.onLazyCreate()
        lifecycleScope.launch {
            // Any event on this flow marks the list as loaded, whatever the event holds.
            userService.eventFlow().collect {
                loaded = true
                checkTagDebug("$TAG, eventFlow collect")
            }
        }
        lifecycleScope.launch {
            userService.userFlow().collectLatest { user ->
                checkTagDebug("$TAG, userFlow collect user: $user, loaded: $loaded")
                if (loaded) {
                    return@collectLatest
                }
                if (!userService.isAuthenticated()) {
                    return@collectLatest
                }
            }
        }
        replyHandler = { parentComment, subComment ->
            requireContext()
            getString(com.fenlator.mvc.R.string.reply_fmt, parentComment.userName)
        }
        viewLifecycleOwner.let { root ->
            root.lifecycleScope.launch {
                root.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.tagList.collectLatest { }
                }
            }
        }
    }
}
