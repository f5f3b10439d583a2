/*
 * Handles clicks for three actions chosen by the action code: 0 lowers the auto-scroll speed by
 * one, 1 starts a chapter refresh in the view model, and any other code opens a chapter catalog
 * dialog. The dialog is a row of four buttons over a list of chapters. The order and cached-filter
 * actions share mutable Ref holders with this method: the two flags, the adapter, the list and
 * their own buttons. This lets them rebuild the list and relabel themselves after the dialog
 * exists. The adapter and list holders are filled only after the button actions are created, so
 * those actions may read them on click but not at construction.
 */
package com.fenlator.mvc.comic.player

import android.app.AlertDialog
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import runnables.SharedRunnable
import com.blankj.utilcode.util.ToastUtils

internal class CatalogClickListener(
    private val owner: ComicPlayerFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> owner.setAutoScrollSpeed(owner.readerSettings.autoScrollSpeed - 1)
            1 -> {
                // The flag is set before the job check, so it is raised even when a refresh is
                // already running or there is no comic to refresh.
                owner.refreshRequested = true
                val viewModel = owner.viewModel
                val job = viewModel.refreshJob
                // Only start a new refresh when none is running
                if (job == null || !job.isActive) {
                    val value = viewModel.mutableUiState.value
                    // A comicId of zero or below means no comic is loaded, so no job is launched.
                    if (value.comicId > 0L) {
                        // The launched job is stored back into refreshJob, so a second click while
                        // it is active is ignored by the check above; the task gets the state
                        // snapshot read at click time.
                        viewModel.refreshJob = viewModel.viewModelScope.launch(block = ChapterRefreshTask(value, viewModel, null))
                    }
                }
            }
            else -> {
                val value = owner.viewModel.uiState.value
                // With no chapters the click only shows a toast and builds no dialog.
                if (value.chapters.isEmpty()) {
                    ToastUtils.showShort(owner.getString(2131951786))
                } else {
                    val currentIndex = value.currentChapterIndex
                    // A negative current index, such as -1 when no chapter is open, selects the
                    // first row.
                    val selectedIndex = if (currentIndex < 0) 0 else currentIndex
                    // Both flags start false, and the actions flip them later; the indices built
                    // below read their current values.
                    val descending = Ref.BooleanRef()
                    val cachedOnly = Ref.BooleanRef()
                    val catalogAdapter = Ref.ObjectRef<ComicPlayerFragment.ChapterAdapter>()
                    val recyclerView = Ref.ObjectRef<RecyclerView>()
                    val orderButton = Ref.ObjectRef<TextView>()
                    val cachedButton = Ref.ObjectRef<TextView>()

                    // Action buttons shown above the chapter list
                    val orderText = owner.getString(2131951868)
                    orderButton.element = owner.createDialogButton(
                        OrderToggleAction(owner, value, descending, cachedOnly, orderButton, catalogAdapter, recyclerView),
                        orderText
                    )
                    val locateText = owner.getString(2131951863)
                    val locateButton = owner.createDialogButton(LocateChapterAction(catalogAdapter, recyclerView), locateText)
                    // cachedOnly is still false at this point, so the button always starts with
                    // the second string.
                    val cachedText = owner.getString(if (cachedOnly.element) 2131951874 else 2131951875)
                    cachedButton.element = owner.createDialogButton(
                        CachedFilterAction(owner, value, cachedOnly, descending, cachedButton, catalogAdapter, recyclerView),
                        cachedText
                    )
                    val extraText = owner.getString(2131952469)
                    val extraButton = owner.createDialogButton(CatalogExtraAction(owner), extraText)

                    // The first index list is built with both flags false, giving the unfiltered
                    // default order.
                    val indices = ComicPlayerFragment.buildCatalogIndices(value, descending, cachedOnly, owner)
                    catalogAdapter.element = owner.ChapterAdapter(
                        value.chapters,
                        indices,
                        selectedIndex,
                        value.chapterPages,
                        value.chapterStates,
                        value.chapterInfos,
                        ChapterClickAction(owner),
                        ChapterSecondaryAction(owner)
                    )

                    val list = RecyclerView(owner.requireContext())
                    list.layoutManager = LinearLayoutManager(owner.requireContext())
                    // The list reuses the same adapter instance held in the Ref, so later filter
                    // and order actions that update it change this list.
                    list.adapter = catalogAdapter.element
                    list.overScrollMode = View.OVER_SCROLL_IF_CONTENT_SCROLLS
                    list.setPadding(0, owner.dpToPx(6), 0, owner.dpToPx(6))
                    recyclerView.element = list

                    val content = LinearLayout(owner.requireContext())
                    content.orientation = LinearLayout.VERTICAL
                    val buttonRow = LinearLayout(owner.requireContext())
                    buttonRow.orientation = LinearLayout.HORIZONTAL
                    buttonRow.gravity = Gravity.CENTER_VERTICAL
                    buttonRow.setPadding(owner.dpToPx(24), owner.dpToPx(8), owner.dpToPx(24), owner.dpToPx(2))
                    // Width 0 with weight 1 makes the four buttons share the row equally; each one
                    // after the first gets a 12dp left gap.
                    buttonRow.addView(orderButton.element, LinearLayout.LayoutParams(0, owner.dpToPx(42), 1f))
                    val locateParams = LinearLayout.LayoutParams(0, owner.dpToPx(42), 1f)
                    locateParams.leftMargin = owner.dpToPx(12)
                    buttonRow.addView(locateButton, locateParams)
                    val cachedParams = LinearLayout.LayoutParams(0, owner.dpToPx(42), 1f)
                    cachedParams.leftMargin = owner.dpToPx(12)
                    buttonRow.addView(cachedButton.element, cachedParams)
                    val extraParams = LinearLayout.LayoutParams(0, owner.dpToPx(42), 1f)
                    extraParams.leftMargin = owner.dpToPx(12)
                    buttonRow.addView(extraButton, extraParams)
                    content.addView(
                        buttonRow,
                        LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    )

                    // List height: 58% of the screen, capped at 560dp
                    val preferredHeight = (content.resources.displayMetrics.heightPixels * 0.58f).roundToInt()
                    val maxHeight = owner.dpToPx(560)
                    // For example, a screen 2400 px tall gives 1392 px; if the 560dp cap is 1680
                    // px, 1392 is kept, and on a taller screen whose 58% passes the cap, the cap
                    // is used.
                    val listHeight = if (preferredHeight > maxHeight) maxHeight else preferredHeight
                    content.addView(
                        recyclerView.element,
                        LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, listHeight)
                    )

                    val builder = AlertDialog.Builder(owner.requireContext())
                    // Falls back to a fixed string when the state has no comic.
                    val title = value.comic?.title ?: owner.getString(2131951785)
                    // The title string is formatted with the comic title and the number of
                    // chapters.
                    val dialog = builder
                        .setTitle(owner.getString(2131951876, title, value.chapters.size))
                        .setView(content)
                        .setNeutralButton(2131951858, DialogButtonListener(owner, 0))
                        .setNegativeButton(2131951784, null)
                        .show()
                    // The dialog only exists once show() returns, so the adapter cannot be given
                    // it any earlier.
                    catalogAdapter.element.dialog = dialog
                    // Posting defers the runnable until the dialog's list is attached and handled
                    // on a later main-thread pass.
                    recyclerView.element.post(SharedRunnable(catalogAdapter, 4, recyclerView))
                }
            }
        }
    }
}
