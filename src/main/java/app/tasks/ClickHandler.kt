/*
 * One click listener shared by many screens: the type number picks the action in onClick, and view
 * and data are cast to whatever that action needs, such as an adapter with its item or a fragment
 * with a string. The two secondary constructors fix the type to OPEN_URL or HISTORY_RECORD. The
 * casts are not checked against the type, so callers must pass matching objects or the click
 * throws ClassCastException.
 */
package app.tasks

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import app.adapter3.HistoryRecordViewBinder
import app.converter.publishResult
import app.ui.dialog.ViewBindingDialog
import app.model4.HomeInfoBean
import app.notice.NoticeBean
import com.fenlator.common.dialog.dramamenu.DramaMenuCallback
import com.fenlator.common.share.ContentSharePosterDialog
import com.fenlator.customer.service.v3.CustomerServiceConversationV3Fragment
import com.fenlator.customer.service.v3.MessageAdapter
import com.fenlator.mvc.home.v3.HomeV3Adapter
import com.fenlator.mvc.home.v3.HomeV3Column
import com.fenlator.mvc.mine.local.LocalCacheAdapter
import com.fenlator.mvc.mine.local.MineLocalCacheItem
import com.fenlator.mvc.notice.NoticeDetailFragment
import com.fenlator.mvc.novel.player.NovelPlayerFragment
import kotlin.jvm.internal.Ref
import com.blankj.utilcode.util.ToastUtils

// Shared click listener; [type] selects the action, [view] and [data] are the values it works on.
class ClickHandler(private val view: Any, private val type: Int, private val data: Any?) :
    View.OnClickListener {

    /**
     * Opens the url through OPEN_URL with the context as view; the image view is not stored.
     */
    constructor(context: Context, imageView: ImageView, url: String) : this(context, OPEN_URL, url)

    /**
     * Sends the record through HISTORY_RECORD; the position argument is not stored.
     */
    constructor(recordViewBinder: HistoryRecordViewBinder, record: HomeInfoBean, position: Int) :
        this(recordViewBinder, HISTORY_RECORD, record)

    override fun onClick(v: View?) {
        when (type) {
            MINE_LOCAL_CACHE -> {
                val adapter = view as LocalCacheAdapter
                val data = data as MineLocalCacheItem
                adapter.menuAction(data)
            }
            CUSTOMER_SERVICE_FEEDBACK -> {
                // Here the roles are swapped: view carries the feedback text and data carries the
                // view holder that sends it.
                val text = view as String
                val handler = data as MessageAdapter.MessageViewHolder
                handler.sendHelpfulFeedback(text)
            }
            CUSTOMER_SERVICE_FAQ -> {
                val fragment = view as CustomerServiceConversationV3Fragment
                fragment.insertTextAtCursor(data as String)
            }
            COPY_CONTENT_SHARE -> {
                val fragment = view as ContentSharePosterDialog
                val pageUrl = data as String
                // Copies the page URL as plain text labelled with the share_chain string, then
                // confirms with a toast.
                val clipboard =
                    fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(fragment.getString(R.string.share_chain), pageUrl))
                ToastUtils.showShort(R.string.share_chain_copied)
            }
            HOME_V3_BANNER -> {
                val adapter = view as HomeV3Adapter
                val data = data as HomeV3Column
                adapter.onBannerClick(data)
            }
            DRAMA_MENU_ACTION -> {
                val dialog = view as ViewBindingDialog
                val callback = data as DramaMenuCallback
                // The dialog is dismissed before the callback runs, and the clicked view is passed
                // on; a null view throws at v!!.
                dialog.dismiss()
                callback.onClick(v!!)
            }
            EPISODE_SELECT -> {
                // The ref holds the dialog or null; when it is set, the dialog is dismissed before
                // a chapter opens.
                val dialogRef = view as Ref.ObjectRef<*>
                val fragment = data as NovelPlayerFragment
                (dialogRef.element as AlertDialog?)?.dismiss()
                val episodes = fragment.viewModel.state.value.chapters
                if (episodes.isEmpty()) {
                    ToastUtils.showShort(fragment.getString(2131951786))
                } else {
                    val index = fragment.viewModel.state.value.currentChapterIndex
                    // A negative current index falls back to 0 and a too large one is clamped to
                    // the last chapter: with 10 chapters, -1 opens chapter 0 and 12 opens chapter
                    // 9.
                    fragment.openChapter((index.takeIf { it >= 0 } ?: 0).coerceIn(0, episodes.lastIndex))
                }
            }
            SKIN_OPTION -> {
                val sheet = view as SkinPickerSheet
                // Publishes the chosen skin's key under "skin", then closes the sheet.
                sheet.publishResult(bundleOf("skin" to (data as ArtworkSkin).key))
                sheet.dismiss()
            }
            NOTICE_SHARE -> {
                val fragment = view as NoticeDetailFragment
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    // Inside apply, type resolves to the intent's MIME type, not to this handler's
                    // type field.
                    type = "text/plain"
                    putExtra(
                        Intent.EXTRA_TEXT, (data as NoticeBean).noticeTitle ?: ""
                    )
                }
                fragment.startActivity(
                    Intent.createChooser(
                        shareIntent,
                        (data as NoticeBean).noticeTitle ?: ""
                    )
                )
            }

            OPEN_URL -> {
                val context = view as Context
                val url = data as String
                // runCatching drops any failure, such as no app being able to open the URI, so a
                // bad link does nothing.
                runCatching {
                    val intent = Intent(Intent.ACTION_VIEW)
                    val uri = Uri.parse(url)
                    intent.setData(uri)
                    context.startActivity(intent)
                }
            }
            else -> {
                // HISTORY_RECORD and any unknown type land here, sending the record as a one-item
                // list.
                val recordViewBinder = view as HistoryRecordViewBinder
                val data = data as HomeInfoBean
                recordViewBinder.callback.outer.onRecordsClicked(listOf(data))
            }
        }
    }

    /**
     * These numbers must match what callers pass; SkinPickerSheet passes its own 0 for
     * SKIN_OPTION.
     */
    companion object {
        private const val HISTORY_RECORD = 10
        private const val MINE_LOCAL_CACHE = 7
        private const val CUSTOMER_SERVICE_FEEDBACK = 4
        private const val CUSTOMER_SERVICE_FAQ = 3
        private const val COPY_CONTENT_SHARE = 2
        private const val HOME_V3_BANNER = 6
        private const val DRAMA_MENU_ACTION = 1
        private const val EPISODE_SELECT = 9
        private const val SKIN_OPTION = 0
        private const val NOTICE_SHARE = 8
        private const val OPEN_URL = 5
    }
}
