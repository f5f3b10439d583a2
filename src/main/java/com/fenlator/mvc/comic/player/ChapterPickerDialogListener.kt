/*
 * Routes a dialog click to one of three fragment actions, picked by kind. Kind 0 checks the
 * selected chapter index and opens a second dialog that offers to act on the next five unlocked
 * chapters or on all of them. Kind 1 builds deduplicated offline asset keys for a local cache item
 * and deletes them in the view's lifecycle scope. Any other kind opens a cached offline task.
 */
package com.fenlator.mvc.comic.player

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.offline.OfflineTaskEntity
import com.fenlator.mvc.mine.local.MineLocalCacheItem
import com.fenlator.mvc.mine.local.MineLocalFragment
import com.fenlator.offline.MemberIdHolder
import com.fenlator.offline.OfflineAssetKey
import com.fenlator.offline.OfflineCacheFragment
import com.fenlator.offline.OfflineContentType
import com.fenlator.offline.openCachedTask
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.ToastUtils

class ChapterPickerDialogListener(val owner: Fragment, val payload: Any?, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, index: Int) {
        when (kind) {
            0 -> {
                val fragment = owner as ComicPlayerFragment
                dialog.dismiss()
                val state = fragment.viewModel.stateFlow.value
                // A null payload falls back to the chapter currently being read. The index must
                // lie inside the chapter list, or a toast is shown.
                val selectedIndex = (payload as Int?) ?: state.currentChapterIndex
                val chapters = state.chapters
                if (chapters.isEmpty() || selectedIndex !in chapters.indices) {
                    ToastUtils.showShort(fragment.getString(R.string.comic_chapter_unavailable))
                    return
                }
                // The window starts at the selected chapter and holds at most five. For example,
                // with 12 chapters and index 9, drop(9).take(5) leaves chapters 9 to 11, so only
                // three are checked for unlocked ids.
                val nextIds = fragment.collectUnlockedChapterIds(chapters.drop(selectedIndex).take(5), state)
                val allIds = fragment.collectUnlockedChapterIds(chapters, state)
                // The order here sets the item indexes that ChoiceClickListener receives: 0 is the
                // next-five set and 1 is the full set. Each label shows its id count.
                val options = arrayOf<CharSequence>(
                    fragment.getString(R.string.comic_offline_delete_next_five, nextIds.size),
                    fragment.getString(R.string.comic_offline_delete_all, allIds.size)
                )
                val context = fragment.requireContext()
                AlertDialog.Builder(context)
                    .setTitle(R.string.comic_chapter_download_title)
                    .setItems(options, ChoiceClickListener(fragment, nextIds, allIds))
                    .setNegativeButton(R.string.common_cancel, null)
                    .show()
                return
            }
            1 -> {
                val fragment = owner as MineLocalFragment
                val item = payload as MineLocalCacheItem
                // Tasks that toAssetKey cannot map are dropped. The fallback below is used only
                // when none of them map.
                val assetIds = item.tasks.mapNotNull { fragment.toAssetKey(it) }
                val target = assetIds.ifEmpty {
                    // A single fallback key is built only when this type lookup finds a match.
                    // Otherwise the target stays empty and a toast is shown.
                    val type = OfflineContentType.values().find { it.value == "" }
                    val assetKey = if (type == null) {
                        null
                    } else {
                        // The owner comes from the last task and falls back to the stored member
                        // id when there are no tasks or that task has no owner.
                        val ownerId = item.tasks.lastOrNull()?.ownerUserId ?: MemberIdHolder.getMemberId()
                        OfflineAssetKey(ownerId, item.businessType, item.businessId, 0L, type)
                    }
                    assetKey?.let { listOf(it) } ?: emptyList()
                }.distinctBy { it.toStorageKey() }
                if (target.isEmpty()) {
                    Toast.makeText(fragment.requireContext(), R.string.comic_offline_delete_no_target, Toast.LENGTH_SHORT).show()
                } else {
                    // The view lifecycle scope cancels the delete if the fragment's view is
                    // destroyed first.
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.deleteCacheAssets(target)
                    }
                }
                return
            }
            else -> {
                val fragment = owner as OfflineCacheFragment
                val task = payload as OfflineTaskEntity
                fragment.lifecycleScope.launch {
                    // The task is opened with an empty second argument.
                    fragment.openCachedTask(task, emptyList())
                }
                return
            }
        }
    }
}
