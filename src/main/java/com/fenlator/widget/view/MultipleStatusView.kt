/*
 * Switches a layout between its own content children and status screens for loading, error and
 * empty states. Each status layout is inflated on first request, inserted at index 0 with
 * match-parent params, and its id is recorded in statusViewIds. Showing a status leaves only
 * children with that id visible, while showContent hides the recorded ids and shows everything
 * else. onFinishInflate calls showContent, which inflates the optional custom layout once. Error
 * and empty are shown through companion functions that take the target view.
 */
package com.fenlator.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.fenlator.R
import com.fenlator.StyleableAttrs

class MultipleStatusView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0) {
    private val loadingLayoutId: Int
    private val errorLayoutId: Int
    private val emptyLayoutId: Int
    private val customLayoutId: Int

    private var contentView: View? = null
    private var errorView: View? = null
    private var emptyView: View? = null
    private var loadingView: View? = null
    private var customView: View? = null

    private var retryClickListener: OnClickListener? = null

    private val inflater: LayoutInflater
    /**
     * Children are matched by id alone, so any child sharing a recorded id is hidden or shown
     * together with that status view.
     */
    private val statusViewIds: MutableList<Int> = ArrayList()

    init {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.multipleStatusView, 0, 0)

        loadingLayoutId = typedArray.getResourceId(
                1,
                2131558822
        )

        errorLayoutId = typedArray.getResourceId(
                2,
                2131558823
        )

        emptyLayoutId = typedArray.getResourceId(
                3,
                2131558824
        )

        typedArray.getResourceId(
                4,
                2131558825
        )

        // -1 means no custom layout
        customLayoutId = typedArray.getResourceId(
                0,
                -1
        )

        typedArray.recycle();

        this.inflater = LayoutInflater.from(context)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        showContent()
    }

    /**
     * Status views are removed and their ids cleared, so after reattachment each status is
     * inflated and added again on its next request.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        for (view in arrayOf(contentView, emptyView, errorView, loadingView)) {
            if (view != null) {
                removeView(view)
            }
        }
        loadingView = null
        errorView = null
        emptyView = null
        statusViewIds.clear()
        if (retryClickListener != null) {
            retryClickListener = null
        }
    }

    /**
     * Content children are hidden here too, since every child whose id differs from viewId becomes
     * GONE.
     */
    private fun showViewById(viewId: Int) {
        val count = childCount
        for (i in 0 until count) {
            val childView = getChildAt(i)
            if (childView.id == viewId) {
                childView.visibility = View.VISIBLE
            } else {
                childView.visibility = View.GONE
            }
        }
    }

    fun showContent() {
        if (customView == null && customLayoutId != -1) {
            customView = inflater.inflate(customLayoutId, null)
            addView(customView, 0, matchParams)
        }

        val count = childCount
        for (i in 0 until count) {
            val childView = getChildAt(i)
            // Any child whose id is recorded counts as a status view and is hidden; the rest
            // become visible.
            childView.visibility = if (statusViewIds.contains(childView.id)) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    /** Shows the loading layout, added on first use like the error and empty ones, and hides the rest. */
    fun showLoading() {
        // The id is recorded before the view is added, so a later showContent hides it.
        val view = loadingView ?: inflater.inflate(loadingLayoutId, null).also {
            loadingView = it
            statusViewIds.add(it.id)
            addView(it, 0, matchParams)
        }
        showViewById(view.id)
    }

    fun setOnRetryClickListener(onRetryClickListener: OnClickListener?) {
        retryClickListener = onRetryClickListener
    }


    companion object {
        /**
         * A new LayoutParams instance is made for every view added from any instance.
         */
        private val matchParams: LayoutParams get() = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        @JvmStatic
        fun showError(view: MultipleStatusView) {
            val layoutId = view.errorLayoutId
            val params = matchParams
            val viewPrivate = view.errorView ?: view.inflater.inflate(layoutId, null)
            if (params == null) {
                throw NullPointerException("Layout params is null.")
            }

            if (view.errorView == null) {
                view.errorView = viewPrivate

                val retry = viewPrivate.findViewById<View>(R.id.tv_retry)
                view.retryClickListener?.let {
                    retry?.setOnClickListener(it)
                }

                view.statusViewIds.add(viewPrivate.id)
                view.addView(view.errorView, 0, params)
            }

            view.showViewById(viewPrivate.id)
        }

        @JvmStatic
        fun showEmpty(view: MultipleStatusView) {
            val layoutId = view.emptyLayoutId
            val params = matchParams
            val viewPrivate = view.emptyView ?: view.inflater.inflate(layoutId, null)
            if (params == null) {
                throw NullPointerException("Layout params is null.")
            }

            if (view.emptyView == null) {
                view.emptyView = viewPrivate
                view.statusViewIds.add(viewPrivate.id)
                view.addView(view.emptyView, 0, params)
            }

            view.showViewById(viewPrivate.id)
        }
    }
}
