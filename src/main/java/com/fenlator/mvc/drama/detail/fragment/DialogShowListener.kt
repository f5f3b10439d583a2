/*
 * Runs once when the search dialog appears, and all of its collaborators are handed in by the
 * caller. It first calls the fragment's bindSearch with an empty query, so the search list is
 * bound before any typing. It then focuses the text field and raises the soft keyboard.
 */
package com.fenlator.mvc.drama.detail.fragment

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref
import app.model2.MediaChapterBean

class DialogShowListener(
    private val input: EditText,
    private val dialog: AlertDialog,
    private val context: Context,
    private val selectedItems: ArrayList<MediaChapterBean>,
    private val options: ArrayList<MediaChapterBean>,
    private val fragment: DramaEpisodeListFragment,
    private val sortAdapter: DramaEpisodeListFragment.SearchAdapter,
    private val textView: TextView,
    private val selectedRef: Ref.BooleanRef,
    private val sortRef: Ref.BooleanRef,
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        DramaEpisodeListFragment.bindSearch(
            selectedItems,
            options,
            fragment,
            sortAdapter,
            textView,
            selectedRef,
            sortRef,
            "",
        )
        // Focus has to land on the input before showSoftInput, because the keyboard attaches to
        // the focused view. ALWAYS_VISIBLE on the dialog window also asks the system to show the
        // keyboard when that window gains focus.
        input.requestFocus()
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
    }
}
