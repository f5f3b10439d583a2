package app.ui.widget

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import notice.NoticeDialogFragment

class HeaderClickHandler(
    val kind: Int,
    val target: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // kind 0: the sort header's HOT label; any other kind closes the notice dialog
        when (kind) {
            0 -> {
                // Kind 0 requires a SortHeaderView target, otherwise the cast throws.
                val header = target as SortHeaderView
                // Reselecting HOT neither restyles nor notifies the listener.
                if (header.sortType != SortHeaderView.SortType.HOT) {
                    header.sortType = SortHeaderView.SortType.HOT
                    header.onSortChangeListener?.onSortChanged(header.sortType)
                }
            }
            else -> {
                val fragment = target as NoticeDialogFragment
                val dialog = fragment.requireDialog()
                // Only a BottomSheetDialog has its behavior prepared before the dialog closes.
                if (dialog is BottomSheetDialog) {
                    dialog.behavior
                }
                fragment.dismiss()
            }
        }
    }
}
