package app.ui.listener

import android.app.Activity
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import binder.ItemBinder
import app.click.ClickDispatcher
import com.fenlator.R
import com.fenlator.customer.service.v3.CustomerServiceConversationV3Fragment as CustomerServiceFragment
import com.fenlator.customer.service.v3.CustomerServiceRecoveryBottomSheet
import com.fenlator.utils.BusinessRouter
import com.fenlator.main.MainActivity
import com.fenlator.main.account.ServiceActivity
import com.fenlator.main.comment.CommentInfoActivity
import com.fenlator.mvc.account.login.reset.ResetPasswordFragment
import com.fenlator.mvc.benefit.home.BenefitHomeFragment
import com.fenlator.mvc.category.CategoryFragment
import com.fenlator.mvc.mine.home.MineFragment
import com.fenlator.mvc.search.SearchFragment
import com.fenlator.ui.popup.PlayDramaUseCoinPopup
import com.fenlator.ui.popup.PlayMediaBuyPopup
import com.fenlator.widget.PlayBarMini
import com.blankj.utilcode.util.ToastUtils as x_2
import app.model2.Playlist
import app.ui.playlist.PlaylistItemDelegate as PlaylistPickBinder
import androidx.core.content.ContextCompat
import me.wcy.router.CRouter as Router
import app.dispatch2.IndexedRunnable
import top.wangchenyan.common.ext.d_2
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import java.net.URLEncoder
import java.util.ArrayList

/**
 * Same dispatch scheme as DispatchClickListener, but the owner is the only state kept. A kind not
 * listed does nothing.
 */
class MultiClickListener(
    val kind: Int,
    val owner: Any
) : View.OnClickListener {

    /**
     * The playlist argument is dropped; only binder and kind are stored.
     */
    constructor(binder: ItemBinder, playlist: Playlist, kind: Int) : this(kind, binder)

    /** The same for the rows built on recycler.ItemBinder (the user-playlist rows). */
    constructor(binder: recycler.ItemBinder<*, *>, playlist: Playlist, kind: Int) : this(kind, binder)

    override fun onClick(view: View) {
        // Passed as the footer position when the empty view is showing.
        var noPosition = -1
        var keyword = ""
        var tagKeyword: String? = null
        when (kind) {
            0 -> {
                owner as PlaylistItemBinder
            }
            2 -> {
                val fragment = owner as CustomerServiceFragment
                // Keyboard and panels are closed before the sheet opens. The tag lookup keeps a
                // double tap from stacking a second sheet.
                fragment.hideKeyboard()
                fragment.hidePanels()
                if (fragment.parentFragmentManager.findFragmentByTag("CustomerServiceRecoveryBottomSheet") == null) {
                    CustomerServiceRecoveryBottomSheet().show(
                        fragment.parentFragmentManager,
                        "CustomerServiceRecoveryBottomSheet"
                    )
                }
            }
            4 -> {
                val sheet = owner as CustomerServiceRecoveryBottomSheet
                sheet.dismiss()
            }
            5 -> {
                (owner as ServiceActivity).closePage(view)
            }
            8 -> {
                // backToHome exists only on MainActivity; in any other host the click does
                // nothing.
                val activity = (owner as BenefitHomeFragment).requireActivity()
                if (activity is MainActivity) {
                    activity.backToHome()
                }
            }
            13 -> {
                val fragment = owner as SearchFragment
                val text: Editable? = fragment.titleBinding.secondEdit.getText()
                // Text is trimmed first, so blank input starts no search and keeps the keyboard
                // open.
                if (text != null) {
                    val sequence: CharSequence? = text.trim()
                    if (sequence != null) {
                        keyword = sequence.toString()
                    }
                }
                if (keyword.length > 0) {
                    val activity: Activity? = fragment.requireActivity()
                    if (activity != null) {
                        KeyboardUtils.hideSoftInput(activity.window)
                    }
                    // Submitting text equal to the passed-in keyword clears hasKeyword before the
                    // search runs.
                    if (fragment.hasKeyword && keyword == fragment.keyword) {
                        fragment.hasKeyword = false
                    }
                    fragment.viewModel.search(keyword)
                }
            }
            14 -> {
                val popup = owner as PlayDramaUseCoinPopup
                // The SVIP callback runs before dismiss, while the popup is still attached.
                popup.openVipCallBack.invoke("SVIP")
                popup.dismiss()
            }
            15 -> {
                PlayMediaBuyPopup.onCloseClick(owner as PlayMediaBuyPopup)
            }
            18 -> {
                owner as PlaylistPickBinder
            }
        }
    }
}
