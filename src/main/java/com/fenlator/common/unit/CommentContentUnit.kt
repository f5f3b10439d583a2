/*
 * A comment input bar made of a text field, a seven-column emoji grid and a send button. It
 * reports events to one OnSelectedListener as numeric codes along with the current commentId. The
 * emoji panel counts as open whenever the emoji adapter holds data; toggleEmojiPanel fills or
 * empties that data, and hides the keyboard when opening. The views are wired in onFirstLayout, so
 * clicks and focus changes are only handled after that. Sending passes the text on, then
 * resetInput hides the keyboard, closes the panel and puts the text, hint and commentId back to
 * the plain-comment state.
 */
package com.fenlator.common.unit

import app.adapter4.StringItemAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import app.api.BaseBindingLayout
import app.ui.listener2.OnSelectedListener
import com.fenlator.R
import com.fenlator.databinding.UnitCommentContentBinding
import decoration.GridSpacingDecoration
import emoji.EmojiData
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import listeners.BaseAdapter
import app.ui.common.UiUtils

class CommentContentUnit : BaseBindingLayout<UnitCommentContentBinding, Any>, View.OnClickListener {
    /**
     * Reply target passed with every event; 0 stands for a plain comment, and resetInput sets it
     * back to 0.
     */
    @JvmField
    var commentId: Long? = 0L
    /**
     * The single receiver for codes 100001 to 100003; every call site checks it for null, so
     * events are dropped until one is set.
     */
    @JvmField
    var listener: OnSelectedListener? = null
    /**
     * Its data doubles as the emoji panel state: empty means closed.
     */
    @JvmField
    val emojiAdapter = StringItemAdapter()
    @JvmField
    val focusListener: View.OnFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        toggleEmojiPanel(false)
        if (null != listener) {
            // 100001: focus of the input changed
            listener!!.onItemUpdated(100001, null, commentId)
        }
    }
    @JvmField
    val emojiClickListener: OnItemClickListener = object : OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // The position indexes EmojiData.emojis directly; this matches the grid because
            // toggleEmojiPanel(true) filled the adapter with that same list in the same order.
            val action: String = EmojiData.emojis.get(position)
            // append adds the emoji at the end of the text, not at the cursor.
            binding.commEdit.append(action)
            if (null != listener) {
                // 100002: an emoji was inserted
                listener!!.onItemUpdated(
                    100002,
                    action,
                    commentId
                )
            }
        }
    }

    init {
        commentId = 0L
    }

    constructor(context: Context) : super(context) {
        isLaidOut = false
        lastTouchX = 0
        lastTouchY = 0
        inflateBinding()
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    /**
     * Wires the grid, its click handler, the focus listener and both buttons here, so none of them
     * respond before the first layout.
     */
    override fun onFirstLayout() {
        // Seven columns with 16 dp spacing, matching the span count of the GridLayoutManager
        // below.
        binding.commEmojiList.addItemDecoration(
            GridSpacingDecoration(
                7,
                UiUtils.dpToPx(context, 16f), false
            )
        )
        binding.commEmojiList.layoutManager =
            GridLayoutManager(context, 7)
        binding.commEmojiList.adapter = emojiAdapter
        emojiAdapter.setOnItemClickListener(emojiClickListener)
        binding.commEdit.onFocusChangeListener = focusListener
        binding.commEmoji.setOnClickListener(this)
        binding.commSend.setOnClickListener(this)
    }

    fun toggleEmojiPanel(toggle: Boolean) {
        val adapter: StringItemAdapter = emojiAdapter
        // Clearing focus below fires focusListener, which closes the panel and reports 100001;
        // that runs before setList, so the panel still ends up open.
        if (toggle) {
            val menager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (menager.isActive) {
                val ctx: Context = context
                val edit: View = binding.commEdit
                edit.clearFocus()
                val imm =
                    ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
                imm.hideSoftInputFromWindow(edit.windowToken, 2)
            }
            adapter.setList(EmojiData.emojis)
        } else {
            // Empties the data in place, which is what onClick later reads as a closed panel.
            adapter.data.clear()
            adapter.notifyDataSetChanged()
        }
    }

    fun showInput() {
        // Focusability is forced on before focus is requested; gaining focus also fires
        // focusListener, which closes the emoji panel.
        binding.commEdit.isFocusable = true
        binding.commEdit.isFocusableInTouchMode = true
        binding.commEdit.requestFocus()
        val edit: View = binding.commEdit
        edit.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
        imm.showSoftInput(edit, 1)
    }

    @SuppressLint("ObsoleteSdkInt")
    override fun fitSystemWindows(insets: Rect): Boolean {
        // Setting the top inset to 0 keeps the unit from padding itself below the status bar on
        // this older inset path.
        insets.top = 0
        return super.fitSystemWindows(insets)
    }

    /**
     * Returns the bar to its plain-comment state: keyboard hidden, panel closed, default hint,
     * empty text and commentId 0.
     */
    fun resetInput() {

        val menager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (menager.isActive) {
            val ctx: Context = context
            val edit: View = binding.commEdit
            edit.clearFocus()
            val imm =
                ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(edit.windowToken, 2)
        }
        toggleEmojiPanel(false)
        binding.commEdit.setHint(R.string.content_comment_hint)
        binding.commEdit.setText("")
        commentId = 0L
    }

    /**
     * Goes through bindComment with no hint, so it also puts back the default hint.
     */
    fun setCommentId(commentId: Long?) {
        bindComment(commentId, null)
    }

    fun setOnCommentContentListener(listener: OnSelectedListener?) {
        this.listener = listener
    }

    /** What a comment screen does with the unit: send the text (a reply when [replyId] is set), or close it. */
    interface OnCommentContentListener {
        fun onCommentSubmit(replyId: Long?, content: String?)

        fun onViewClose()
    }

    /** Hands the unit's send event (100003) to [listener]; a commentId of 0 means no reply target. */
    fun setOnCommentContentListener(listener: OnCommentContentListener) = setOnCommentContentListener(
        OnSelectedListener { type, text, id -> if (type == 100003) listener.onCommentSubmit(id?.takeIf { it != 0L }, text) })

    override fun onClick(v: View) {
        if (v == binding.commEmoji) {
            // The emoji button opens the panel when it is empty and closes it otherwise.
            toggleEmojiPanel(emojiAdapter.data.isEmpty())
        }
        if (v == binding.commSend) {
            // The text is read before resetInput clears it, so the listener gets what was typed;
            // the reset runs whether or not a listener is set.
            if (null != listener) {
                // 100003: the comment is sent
                listener!!.onItemUpdated(
                    100003,
                    binding.commEdit.text.toString(),
                    commentId
                )
            }
            resetInput()
        }
    }

    /**
     * A null hint gives the default hint; otherwise the hint is formatted into the reply hint
     * string.
     */
    fun bindComment(commentId: Long?, hint: String?) {
        this.commentId = commentId
        binding.commEdit.setHint(
            if (hint == null) context.getString(R.string.content_comment_hint) else context.getString(
                R.string.content_comment_reply_hint, hint
            )
        )
    }

    @SuppressLint("ObsoleteSdkInt")
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        var insets = insets
        // Only the bottom inset is kept; left, top and right are passed on as 0.
        insets = insets.replaceSystemWindowInsets(
            0,
            0, 0, insets.systemWindowInsetBottom
        )
        return super.onApplyWindowInsets(insets)
    }

    override fun onGlobalLayout() {
        // Only the first layout shows the keyboard; later passes (the keyboard closing among them) leave it as the user set it.
        if (isLaidOut) return
        super.onGlobalLayout()
        val dialog = activity.currentFocus
        if (dialog is EditText) {
            // Shows the keyboard 250 ms later, and only when the focused view of the activity is
            // an EditText.
            dialog.postDelayed({ showInput() }, 250L)
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
