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
                val dialog = fragment.x()
                // Only a BottomSheetDialog has f prepared through g before f.I is read.
                if (dialog is BottomSheetDialog) {
                    if (dialog.f == null) dialog.g()
                    dialog.f.I
                }
                fragment.w(false, false)
            }
        }
    }
}
