/*
 * Routes clicks from ranking lists, dialogs, customer-service screens, comments, popups and search
 * to an action chosen by an integer kind, casting the stored target and payload to the types that
 * kind requires. Branches forward the payload to a callback, start an activity, copy text to the
 * clipboard, or fill and submit the search field. A kind with no branch, such as 6, does nothing.
 */
package app.click

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.fenlator.common.dialog.songmenu.SongMenuCallback
import com.fenlator.customer.service.v3.CustomerServiceAttachment
import com.fenlator.customer.service.v3.CustomerServiceKnowledgeArticle
import com.fenlator.customer.service.v3.CustomerServiceV3Activity
import com.fenlator.customer.service.v3.ReplyAlert
import com.fenlator.main.MainActivity
import com.fenlator.mvc.drama.detail.item.CommentListItemBinder
import com.fenlator.mvc.mine.popup.ContactGuardPopup
import com.fenlator.mvc.search.SearchFragment
import com.fenlator.mvc.discover.ranking.RankingFragment
import comment.CommentBean
import app.ui.dialog.ViewBindingDialog
import app.model.feed.Column
import app.click.ItemAdapter
import kotlinx.coroutines.launch
import app.model2.Playlist
import ranking.OfficialRankingDelegate

/** Shared click listener: [kind] selects the action, [target] and [payload] are its inputs. */
class ClickRouter(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val payload: Any?
) : View.OnClickListener {

    /**
     * Builds a kind-1 router for opening a ranking playlist.
     */
    constructor(delegate: OfficialRankingDelegate, playlist: Playlist, flags: Int) : this(delegate, 1, playlist)

    /**
     * Builds a kind-4 router; the context becomes the target used to open the attachment.
     */
    constructor(view: ImageView, context: Context, attachment: CustomerServiceAttachment) : this(context, 4, attachment)

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val collector = target as ItemAdapter
                val column = payload as Column
                collector.home.invoke(column)
            }

            1 -> {
                val delegate = target as OfficialRankingDelegate
                val playlist = payload as Playlist
                val listener = delegate.listener
                val fragment = listener.fragment
                // Kind 1 opens the playlist inside a coroutine on the fragment's lifecycle scope.
                fragment.lifecycleScope.launch { RankingFragment.openPlaylist(fragment, playlist) }
            }

            2 -> {
                val dialog = target as ViewBindingDialog
                val callback = payload as SongMenuCallback
                // Kind 2 dismisses the dialog before forwarding; the non-null assertion throws if
                // onClick was called with a null view.
                dialog.dismiss()
                callback.onClick(view!!)
            }

            3 -> {
                val action = target as (CustomerServiceKnowledgeArticle) -> Unit
                val item = payload as CustomerServiceKnowledgeArticle
                // Kind 3 invokes the stored function with the article.
                action(item)
            }

            4 -> {
                val context = target as Context
                val attachment = payload as CustomerServiceAttachment
                // Kind 4 opens the attachment URL with whatever app handles ACTION_VIEW;
                // runCatching swallows failures such as no matching activity, so the click then
                // does nothing.
                runCatching {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(attachment.url)))
                }
            }

            5 -> {
                val context = target as MainActivity
                val bean = payload as ReplyAlert
                // Kind 5 opens the customer-service screen for the alert's conversation, tagged
                // with a PROFILE entry scene and a foreground-banner source page.
                context.startActivity(
                    Intent(context, CustomerServiceV3Activity::class.java)
                        .putExtra("entryScene", "PROFILE")
                        .putExtra("sourcePage", "CUSTOMER_SERVICE_FOREGROUND_BANNER")
                        .putExtra("conversationNo", bean.conversationNo)
                )
            }

            7 -> {
                val binder = target as CommentListItemBinder
                val item = payload as CommentBean
                val handler = binder.listener
                // Forwards event code 10000 with the comment to the binder's listener.
                handler.onEvent(10000, item)
            }

            8 -> {
                val text = target as String
                val popup = payload as ContactGuardPopup
                // Kind 8 rejects empty or whitespace-only text with a toast and leaves the
                // clipboard unchanged.
                if (text.isBlank()) {
                    com.blankj.utilcode.util.ToastUtils.showShort(2131952004)
                    return
                }

                val context = popup.context
                // The text is copied under the label copy through the popup's context, then a
                // second toast is shown.
                val clip = ClipData.newPlainText("copy", text)
                (context.getSystemService("clipboard") as ClipboardManager).setPrimaryClip(clip)
                com.blankj.utilcode.util.ToastUtils.showShort(2131951997)
            }

            9 -> {
                val fragment = target as SearchFragment
                val item = payload as String
                // Kind 9 fills the search box, moves the cursor to the end, and clicks the search
                // button so the search runs as if tapped.
                fragment.titleBinding.secondEdit.setText(item)
                fragment.titleBinding.secondEdit.setSelection(item.length)
                fragment.searchButton.performClick()
            }

        }
    }
}
