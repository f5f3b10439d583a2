/*
 * Shows a bottom popup that lists the comments on one target, pages them in through
 * CommentRequest, and posts comments and replies from an input bar. Taps on the sort labels, the
 * send button and list items go to the view model. Its list and reply results come back through
 * LiveData observers set up in onLayoutReady and are handed to callbacks that hold this popup.
 * ScrollLoadListener reads the shared fields page, loading and noMore to ask for the next page.
 * The input stays unfocusable by default and only focusCommentInput turns it on, while several
 * delayed passes re-apply the fixed height and hide the keyboard.
 */
package com.fenlator.mvc.media.comment

import app.ui.CommentListAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlator.R
import com.fenlator.base.v2.BaseBottomPopup
import com.fenlator.databinding.PopupComicCommentBinding
import com.fenlator.mvc.comment.CommentRequest
import comment.CommentBean
import comment.CommentListBean
import app.api.SpacingItemDecoration
import me.hgj.jetpackmvvm.state.ResultState
import me.hgj.jetpackmvvm.ext.c_2
import androidx.core.content.ContextCompat
import app.ui.common.UiUtils
import com.blankj.utilcode.util.ToastUtils

@SuppressLint("ViewConstructor")
class MediaCommentPopup(
    context: Context,
    private val sourceId: Int,
    private val targetId: Long,
    private val commentCount: Int?
) : BaseBottomPopup<PopupComicCommentBinding, Any>(context) {

    /**
     * One request object per popup: every like, reply query, send and list request goes through
     * it, and onLayoutReady observes its two results.
     */
    val viewModel = CommentRequest()
    val adapter = CommentListAdapter()
    /**
     * Set only by onReply, and only while the input is not already focused, so the first comment
     * tapped stays here if another is tapped while typing.
     */
    var parentComment: CommentBean? = null
    /**
     * The comment the next send answers; when it is null the send goes out with parent id 0, and a
     * successful reply result clears it.
     */
    private var replyTarget: CommentBean? = null
    /**
     * Copied from replyTarget when a send starts, so the comment being answered stays known even
     * if replyTarget later changes.
     */
    var sentParent: CommentBean? = null
    /**
     * 1 asks for the hot order; any other value asks for time order and selects the time colors.
     */
    internal var sortType = 1
    /** The member's comment just posted, kept first when page one comes back (LoadCommentsCallback). */
    var selectedComment: CommentBean? = null
    /**
     * Page number of the next list request; ScrollLoadListener increments it, and setSortType
     * resets it to 1.
     */
    var page = 1
    var loading = false
    /**
     * Once true, ScrollLoadListener stops paging and loadComments ignores pages above 1;
     * setSortType clears it.
     */
    var noMore = false
    private var inputFocused = false
    /**
     * Starts from the count passed in; if that count was null it stays null, and successful sends
     * leave both titles unchanged.
     */
    private var shownCount: Int? = commentCount
    private val itemListener = object : CommentListAdapter.Companion.ItemListener {
        override fun onLike(item: CommentBean) {
            // Comments already liked, and comments with no id, send no request.
            if (item.hasLiked == true) return
            viewModel.v2CommentLike(sourceId, item.commentId ?: return)
        }

        override fun onQueryReply(item: CommentBean) {
            // A null, zero or negative id is ignored.
            if ((item.commentId ?: 0L) <= 0) return
            if (!adapter.isExpanded(item)) {
                adapter.collapse(item)
            } else {
                viewModel.queryReplies(sourceId, item, targetId, item.commentId ?: 0L, 1, PAGE_SIZE)
            }
        }

        override fun onMoreReply(item: CommentBean) {
            if ((item.commentId ?: 0L) <= 0) return
            if (!adapter.isExpanded(item)) {
                adapter.expand(item)
            }
            // Asks for the page after the one the adapter holds for this comment, in pages of
            // PAGE_SIZE (8); for example, repliesPage 2 gives page 3.
            viewModel.queryReplies(sourceId, item, targetId, item.commentId ?: 0L, adapter.repliesPage(item) + 1, PAGE_SIZE)
        }

        override fun onCollapse(item: CommentBean) {
            adapter.collapse(item)
        }

        override fun onReply(item: CommentBean) {
            replyTarget = item
            // While the user is already typing, parentComment keeps its earlier value; only
            // replyTarget and the hint follow the newest tap.
            if (!inputFocused) {
                parentComment = item
            }
            binding.commentEdit.hint = context.getString(R.string.comment_reply_hint, item.userName ?: "")
            focusCommentInput(binding)
        }
    }
    private val scrollListener = ScrollLoadListener(this)

    fun setSortType(type: Int) {
        // Choosing the current sort again does nothing, so no duplicate request goes out.
        if (sortType == type) return
        sortType = type
        // A new sort restarts at page 1 and clears noMore so that scrolling can page again.
        page = 1
        noMore = false
        updateSortColors()
        loadComments()
    }

    fun setPopupHeight(height: Int) {
        // Zero or negative heights, and the height already applied, are ignored. Since
        // getPopupHeight always returns the same 320 dp, only the first of the many calls has any
        // effect.
        if (height <= 0 || popupHeight == height) return
        popupHeight = height
        s.layoutParams?.let { params ->
            params.height = height
            s.layoutParams = params
        }
        binding.root.layoutParams?.let { params ->
            params.height = height
            binding.root.layoutParams = params
        }
        s.requestLayout()
        binding.root.requestLayout()
    }

    private var popupHeight = 0

    override fun r() {
        val height = getPopupHeight()
        setPopupHeight(height)
        val wrapper = FrameLayout(context)
        // FrameLayout converts these plain params into FrameLayout.LayoutParams, so of the two
        // casts below only the FrameLayout one matches and sets bottom gravity.
        wrapper.addView(
            binding.root,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        )
        (binding.root.layoutParams as? LinearLayout.LayoutParams)?.let { params ->
            params.gravity = Gravity.BOTTOM
            binding.root.layoutParams = params
        }
        (binding.root.layoutParams as? FrameLayout.LayoutParams)?.let { params ->
            params.gravity = Gravity.BOTTOM
            binding.root.layoutParams = params
        }
        s.addView(wrapper, generateDefaultLayoutParams())

        s.viewTreeObserver.addOnGlobalLayoutListener(this)

        onContentAttached()
        // Runs after the queued layout work: it re-applies the height, takes focus off the input
        // and hides the keyboard.
        s.post {
            setPopupHeight(getPopupHeight())
            binding.commentEdit.clearFocus()
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(binding.commentEdit.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        // A later pass, after 360 ms, runs delayedTask to do the same again;
        // onKeyboardHeightChange reschedules this same Runnable and onDismiss cancels it.
        s.postDelayed(delayedTask, INITIAL_TASK_DELAY)
    }

    override fun onContentAttached() {
        binding.commentHot.setOnClickListener(this)
        binding.commentTime.setOnClickListener(this)
        binding.commentKeyboardHot.setOnClickListener(this)
        binding.commentKeyboardTime.setOnClickListener(this)
        binding.commentSend.setOnClickListener(this)
        binding.commentEdit.setOnClickListener { focusCommentInput(binding) }
        // Losing focus also turns focusability off, so a touch cannot refocus the input until
        // focusCommentInput turns it back on.
        binding.commentEdit.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                focusCommentInput(binding)
            } else {
                inputFocused = false
                binding.commentEdit.isFocusable = false
                binding.commentEdit.isFocusableInTouchMode = false
            }
        }
    }

    override fun onLayoutReady() {
        // Both observers are tied to this popup's lifecycle and are registered before the first
        // request is made.
        viewModel.commentListResult.observe(this, CallbackObserver<ResultState<CommentListBean>>(this::onCommentListResult))
        viewModel.replyResult.observe(this, CallbackObserver<ResultState<CommentBean>>(this::onReplyResult))
        loadComments()
    }

    override fun initViews() {
        setPopupHeight(getPopupHeight())
        defaultFocus(binding)
        // A third reset of height and focus, 120 ms later, through PopupTask mode 0.
        binding.root.postDelayed(PopupTask(this, 0), RESET_INPUT_DELAY)
        binding.commentList.layoutManager = LinearLayoutManager(context)
        UiUtils.addDecorationOnce(
            binding.commentList,
            SpacingItemDecoration(context, RecyclerView.VERTICAL, 24)
        )
        adapter.sourceId = sourceId
        adapter.itemListener = itemListener
        adapter.layoutRes = R.layout.item_comment_list
        binding.commentList.adapter = adapter
        adapter.host = this
        adapter.attach(this)
        binding.commentList.setOnScrollChangeListener(scrollListener)
        // A null or zero count shows the plain drawer title; a count such as 15 is formatted into
        // comment_count_format. The keyboard header copies whichever title was chosen.
        val count = commentCount ?: 0
        binding.commentTitle.text = if (count > 0) {
            context.getString(R.string.comment_count_format, count)
        } else {
            context.getString(R.string.comment_drawer_title)
        }
        binding.commentKeyboardTitle.text = binding.commentTitle.text
        updateSortColors()
    }

    public override fun getPopupHeight(): Int {
        return calculatePopupHeight(context)
    }

    override fun onClick(v: View) {
        when (v) {
            binding.commentHot -> setSortType(1)
            binding.commentTime -> setSortType(0)
            binding.commentKeyboardHot -> setSortType(1)
            binding.commentKeyboardTime -> setSortType(0)
            binding.commentSend -> {
                // Null text becomes empty, and surrounding whitespace is dropped both for the
                // blank check and for the text that is sent.
                val content = binding.commentEdit.text?.toString()?.trim().orEmpty()
                if (content.isBlank()) {
                    ToastUtils.showShort(context.getString(R.string.comment_empty_content))
                } else if (binding.commentSend.isEnabled) {
                    sentParent = replyTarget
                    binding.commentSend.isEnabled = false
                    viewModel.v2CommentReply(sourceId, targetId, replyTarget?.commentId ?: 0L, content)
                }
            }
        }
    }

    fun loadComments() {
        // No request is made for a missing or non-positive target, or for pages past 1 once noMore
        // is set; page 1 always goes out, as it does after a sort change.
        if (targetId <= 0L || (page > 1 && noMore)) return
        loading = true
        viewModel.requestCommentList(sourceId, targetId, sortType, page, PAGE_SIZE)
    }

    private fun onCommentListResult(state: ResultState<CommentListBean>) {
        // On failure loading is cleared and page stepped back, so a later scroll requests that page again.
        c_2.b(state, LoadCommentsCallback(this), ResetLoadingCallback(this))
    }

    private fun onReplyResult(state: ResultState<CommentBean>) {
        c_2.b(state, {
            // Cleared only on success, so after a failed send the next send still answers the same
            // comment.
            replyTarget = null
            // A reply goes into its parent's replies; a top-level comment goes first in the list.
            SendCommentSuccessCallback(this)(it)
            // Each reply adds one to the shown count, e.g. 12 becomes 13.
            shownCount?.let { count ->
                val newCount = count + 1
                shownCount = newCount
                binding.commentTitle.text = context.getString(R.string.comment_count_format, newCount)
                binding.commentKeyboardTitle.text = binding.commentTitle.text
            }
        }, SendCommentFailureCallback(this))
    }

    /** Shows the sort chosen in [sortType]. */
    fun initSortState() = updateSortColors()

    /** Leaves the input unfocused, as the popup opens. */
    fun clearCommentFocus() = defaultFocus(binding)

    private fun updateSortColors() {
        // All four labels get the secondary color first, then only the pair for the current sort
        // gets the primary color, so exactly one pair is highlighted.
        val selected = ContextCompat.getColor(context, R.color.comic_text_primary)
        val normal = ContextCompat.getColor(context, R.color.comic_text_secondary)
        binding.commentHot.setTextColor(normal)
        binding.commentTime.setTextColor(normal)
        binding.commentKeyboardHot.setTextColor(normal)
        binding.commentKeyboardTime.setTextColor(normal)
        if (sortType == 1) {
            binding.commentHot.setTextColor(selected)
            binding.commentKeyboardHot.setTextColor(selected)
        } else {
            binding.commentTime.setTextColor(selected)
            binding.commentKeyboardTime.setTextColor(selected)
        }
    }

    private fun focusCommentInput(binding: PopupComicCommentBinding) {
        val edit = binding.commentEdit
        inputFocused = true
        // Focusability is restored first because defaultFocus and losing focus switch it off, and
        // requestFocus fails on an unfocusable view.
        edit.isFocusable = true
        edit.isFocusableInTouchMode = true
        edit.requestFocus()
        edit.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Called from initViews, delayedTask, PopupTask and clearCommentFocus to put the input back in
     * its unfocusable resting state.
     */
    fun defaultFocus(binding: PopupComicCommentBinding) {
        val edit = binding.commentEdit
        inputFocused = false
        edit.clearFocus()
        edit.isFocusable = false
        edit.isFocusableInTouchMode = false
    }

    override fun onKeyboardHeightChange(position: Int) {
        // Every keyboard change re-applies the height and raises the header and the input bar
        // above their sibling views.
        setPopupHeight(getPopupHeight())
        binding.commentHeader.bringToFront()
        binding.commentInputBar.bringToFront()
        // When the keyboard height becomes 0, any pending delayedTask is dropped and rescheduled
        // 140 ms out, so only one reset runs after the keyboard hides; any other height clears the
        // bottom padding.
        if (position == 0) {
            s.removeCallbacks(delayedTask)
            s.postDelayed(delayedTask, NOT_KEYBOARD_TASK_DELAY)
        } else {
            updateBottomPadding(false)
        }
    }

    override fun onDismiss() {
        val edit = binding.commentEdit
        edit.clearFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(edit.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        // The pending delayedTask is cancelled, and padding and both translations are reset,
        // before the base dismiss runs.
        s.removeCallbacks(delayedTask)
        updateBottomPadding(false)
        binding.root.translationY = 0f
        s.translationY = 0f
        super.onDismiss()
    }

    // Pads the bottom by the navigation bar height plus the status bar height when requested.
    private fun updateBottomPadding(isKeyboardShow: Boolean) {
        val padding = if (isKeyboardShow) {
            val navigationInset = binding.root.let { view -> ViewCompat.getRootWindowInsets(view)?.getInsets(WindowInsetsCompat.Type.navigationBars()) }
            val statusInset = binding.root.let { view -> ViewCompat.getRootWindowInsets(view)?.getInsets(WindowInsetsCompat.Type.statusBars()) }
            val statusTop = statusInset?.top ?: 0
            ((navigationInset?.bottom ?: 0) + statusTop).coerceAtLeast(0)
        } else {
            0
        }
        binding.root.setPadding(
            binding.root.paddingLeft,
            binding.root.paddingTop,
            binding.root.paddingRight,
            padding
        )
        binding.root.requestLayout()
    }

    /**
     * A single Runnable instance shared by r() and onKeyboardHeightChange, so removeCallbacks can
     * drop a pending run before it is posted again.
     */
    private val delayedTask = Runnable {
        setPopupHeight(getPopupHeight())
        defaultFocus(binding)
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val edit = binding.commentEdit
        edit.clearFocus()
        imm.hideSoftInputFromWindow(edit.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /** The popup's height as the readers ask for it. */
    object PopupSizing {
        fun getDefaultHeight(context: Context): Int = calculatePopupHeight(context)
    }

    companion object {
        /**
         * Delays in milliseconds: for the reset after the keyboard hides, for the PopupTask reset
         * in initViews, and for the first delayedTask in r().
         */
        private const val NOT_KEYBOARD_TASK_DELAY = 140L
        private const val RESET_INPUT_DELAY = 120L
        private const val INITIAL_TASK_DELAY = 360L
        /**
         * Page size for both the comment list and the reply pages.
         */
        private const val PAGE_SIZE = 8

        /** Focuses the comment input and shows the keyboard (the input bar's tap). */
        fun requestInputFocus(popup: MediaCommentPopup) = popup.focusCommentInput(popup.binding)

        /** Starts a reply: focuses the input and shows the keyboard. */
        fun openInput(popup: MediaCommentPopup) = popup.focusCommentInput(popup.binding)

        fun calculatePopupHeight(context: Context): Int {
            // A fixed 320 dp converted to pixels, used for every height this popup applies.
            return UiUtils.dpToPx(context, 320f)
        }

        /**
         * Adapts a plain function to a LiveData Observer, so method references such as
         * this::onCommentListResult can be observed.
         */
        class CallbackObserver<T>(private val callback: (T) -> Unit) : Observer<T> {
            override fun onChanged(value: T) = callback(value)
        }
    }
}
