/*
 * Handles a choice in a dialog in one of two ways, picked by kind. For kind 0, a comic player
 * fragment resolves a chapter id and deletes that chapter's offline cache in its view model's
 * scope, and the outcome goes to a result handler. For any other kind, an offline cache fragment
 * asks the user to confirm removing a cache entry, showing its size.
 */
package com.fenlator.mvc.comic.player

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.fenlator.common.BaseUserPrefsFragment
import com.fenlator.customer.service.v3.ClickHandler
import com.fenlator.offline.OfflineCacheFragment
import com.fenlator.service.PlaybackCacheInfo
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.ToastUtils

/**
 * The owner is cast to the fragment type that its kind expects, so a mismatched kind and owner
 * throws ClassCastException.
 */
class ChapterJumpDialogListener(val owner: BaseUserPrefsFragment, val payload: Any?, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, index: Int) {
        when (kind) {
            0 -> {
                val fragment = owner as ComicPlayerFragment
                dialog.dismiss()
                // A null payload is passed on as is, and resolveChapterId decides what that means.
                // A null result stops here with a toast, before any view model access.
                val targetChapterId = fragment.resolveChapterId(payload as Int?)
                if (targetChapterId == null) {
                    ToastUtils.showShort(fragment.getString(R.string.comic_offline_delete_no_chapter))
                    return
                }
                
                val viewModel = fragment.viewModel
                val handleResult = ChapterCacheResultHandler(fragment)
                val state = viewModel.state.value
                // Non-positive ids never reach the view model. The handler gets a failed result
                // with zero files and zero bytes, made by the one-argument constructor.
                if (targetChapterId <= 0 || state.businessId <= 0) {
                    handleResult(ComicOfflineDeleteResult("invalid chapter"))
                } else {
                    // The delete runs as a coroutine in the view model's scope, so it does not
                    // depend on the dialog, which was already dismissed. The same handler receives
                    // its result.
                    viewModel.viewModelScope.launch {
                        viewModel.deleteChapterCache(state, targetChapterId, handleResult)
                    }
                }
                return
            }
            else -> {
                val fragment = owner as OfflineCacheFragment
                val item = payload as PlaybackCacheInfo
                // Only the positive button gets a listener, a ClickHandler with kind 3 and this
                // item. Cancel just closes the dialog.
                val builder = fragment.createDialogBuilder()
                    .setTitle(R.string.offline_delete_cache_entry)
                    .setMessage(fragment.getString(R.string.offline_delete_cache_content_confirm, OfflineCacheFragment.formatSize(item.sizeBytes)))
                    .setNegativeButton(R.string.common_cancel, null)
                    .setPositiveButton(R.string.offline_delete_cache_entry, ClickHandler(fragment, 3, item))
                fragment.showStyledDialog(builder)
                return
            }
        }
    }
}
