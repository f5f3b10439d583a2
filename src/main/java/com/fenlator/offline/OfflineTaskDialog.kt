/*
 * Shows a modal list of offline chapter entries, thirty per page, with previous and next buttons
 * and a page label under the list. showDialog builds the views, shows the AlertDialog and then
 * fills the first page. Each page change copies a slice of items into the private adapter and
 * refreshes the label and buttons. Tapping an enabled row dismisses the dialog before passing that
 * row's model to onTaskSelected. A download button is added only when onPositiveClick is non-null.
 */
package com.fenlator.offline

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlator.R
import com.fenlator.databinding.ItemOfflineTaskBinding

class OfflineTaskDialog(
    private val context: Context,
    private val title: String,
    private val items: ArrayList<OfflineCachedChapterUiModel>,
    val onPositiveClick: (() -> Unit)?,
    private val onTaskSelected: (OfflineCachedChapterUiModel) -> Unit,
) {
    /**
     * The lambda reads dialog at click time, so it works even though dialog is assigned later in
     * showDialog; while it is still null the selection is passed on without dismissing anything.
     */
    private val adapter = TaskAdapter {
        dialog?.dismiss()
        onTaskSelected(it)
    }
    /**
     * These three views are created in showDialog; calling showCurrentPage before that would throw
     * because they are lateinit.
     */
    private lateinit var pageText: TextView
    private lateinit var prevButton: Button
    private lateinit var nextButton: Button
    /**
     * Zero-based index of the visible page, kept between 0 and pageCount() - 1 by the button
     * handlers.
     */
    private var pageIndex = 0
    private var dialog: AlertDialog? = null

    /**
     * Converts dp to pixels, rounding to nearest: at density 2.625, 8 dp gives 21.0 + 0.5 = 21.5,
     * truncated to 21.
     */
    private fun dpToPx(value: Int): Int =
        (value * context.resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Ceiling division with a floor of one: 61 items give (61 + 29) / 30 = 3 pages, and an empty
     * list still reports 1 page so the label never shows zero pages.
     */
    private fun pageCount(): Int = ((items.size + PAGE_SIZE - 1) / PAGE_SIZE).coerceAtLeast(1)

    /**
     * Replaces the adapter's contents with the current slice; for page index 2 of 61 items the
     * slice runs from 60 until 61, a single row.
     */
    private fun showCurrentPage() {
        val start = pageIndex * PAGE_SIZE
        val end = (start + PAGE_SIZE).coerceAtMost(items.size)
        adapter.items.clear()
        adapter.items.addAll(items.subList(start, end))
        adapter.notifyDataSetChanged()
        // The label gets the one-based page number, the total pages and the total item count; prev
        // is disabled on the first page and next on the last.
        pageText.text = context.getString(R.string.offline_task_page, pageIndex + 1, pageCount(), items.size)
        prevButton.isEnabled = pageIndex > 0
        nextButton.isEnabled = pageIndex < pageCount() - 1
    }

    fun showDialog() {
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dpToPx(4), dpToPx(8), dpToPx(4), 0)
        }
        val recyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@OfflineTaskDialog.adapter
            overScrollMode = RecyclerView.OVER_SCROLL_IF_CONTENT_SCROLLS
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dpToPx(420)
            )
        }
        val pageBar = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(dpToPx(12), dpToPx(8), dpToPx(12), 0)
            gravity = android.view.Gravity.CENTER_VERTICAL
        }
        prevButton = Button(context).apply {
            text = context.getString(R.string.offline_task_prev)
            setOnClickListener {
                if (pageIndex > 0) {
                    pageIndex--
                    showCurrentPage()
                }
            }
        }
        pageText = TextView(context).apply {
            gravity = android.view.Gravity.CENTER
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        }
        nextButton = Button(context).apply {
            text = context.getString(R.string.offline_task_next)
            setOnClickListener {
                if (pageIndex < pageCount() - 1) {
                    pageIndex++
                    showCurrentPage()
                }
            }
        }
        pageBar.addView(prevButton)
        pageBar.addView(pageText)
        pageBar.addView(nextButton)
        content.addView(recyclerView)
        content.addView(pageBar)

        // The negative button has no listener, so Cancel only closes the dialog.
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setView(content)
            .setNegativeButton(R.string.cancel, null)
        if (onPositiveClick != null) {
            builder.setPositiveButton(R.string.offline_download_now) { _, _ -> onPositiveClick.invoke() }
        }

        // show() returns the dialog instance, which is stored before the first page is drawn so
        // row clicks can dismiss it.
        dialog = builder.show()
        showCurrentPage()
    }

    /**
     * Holds only the rows of the current page in its own items list, which the dialog rewrites
     * wholesale on every page change.
     */
    private class TaskAdapter(
        private val clickHandler: (OfflineCachedChapterUiModel) -> Unit,
    ) : RecyclerView.Adapter<TaskAdapter.TaskViewHolder>() {
        val items = ArrayList<OfflineCachedChapterUiModel>()

        class TaskViewHolder(val binding: ItemOfflineTaskBinding) : RecyclerView.ViewHolder(binding.rootLayout)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
            val binding = ItemOfflineTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TaskViewHolder(binding)
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
            val item = items[position]
            // Rows that cannot be opened are disabled and dimmed to 55% opacity; a disabled row
            // delivers no click, so clickHandler runs only for openable entries.
            holder.binding.rootLayout.isEnabled = item.canOpen
            holder.binding.rootLayout.alpha = if (item.canOpen) 1f else 0.55f
            holder.binding.rootLayout.setOnClickListener { clickHandler(item) }
            // The title goes into percentText and meta into nameText; the status line is hidden
            // when the read-progress text is blank.
            holder.binding.percentText.text = item.title
            holder.binding.nameText.text = item.meta
            holder.binding.statusText.isVisible = item.readProgressText.isNotBlank()
            holder.binding.statusText.text = item.readProgressText
            holder.binding.sizeText.text = item.sizeText
            // Progress is clamped to 0..100, so a value of 130 shows a full bar and a negative one
            // an empty bar.
            holder.binding.progressBar.progress = item.progress.coerceIn(0, 100)
        }
    }

    companion object {
        /**
         * Rows per page, used by both the slice bounds and pageCount.
         */
        private const val PAGE_SIZE = 30
    }
}
