/*
 * One dialog click listener whose kind selects the behavior and fixes how target and payload are
 * cast: 0 saves a list preference choice, 1 starts batch chapter caching for the comic reader, and
 * any other value deletes an offline cache group. A kind that does not match the argument types
 * throws a ClassCastException at click time.
 */
package com.fenlator.main

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.preference.DialogPreference
import androidx.preference.ListPreference
import com.fenlator.mvc.comic.player.CacheChaptersContinuation
import com.fenlator.mvc.comic.player.ChapterResultHandler
import com.fenlator.mvc.comic.player.ComicChapterBatchCacheResult
import com.fenlator.mvc.comic.player.ComicPlayerFragment
import com.fenlator.mvc.comic.player.comicId
import com.fenlator.offline.DeleteCacheGroupContinuation
import com.fenlator.offline.OfflineCacheFragment
import com.fenlator.offline.OfflineCacheGroup
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.launch

class DialogClickHandler(
    private val target: Any,
    private val kind: Int,
    private val payload: Any?
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val preference = payload as DialogPreference
                // The value at index which is used; an out-of-range index or a non-CharSequence
                // entry does nothing and leaves the dialog open, and the value is stored only if
                // the change listener accepts it.
                val entryValues = target as Array<*>
                (entryValues.getOrNull(which) as? CharSequence)?.toString()?.let { value ->
                    dialog?.dismiss()
                    if (preference.callChangeListener(value)) {
                        (preference as ListPreference).value = value
                    }
                }
            }
            1 -> {
                val fragment = target as ComicPlayerFragment
                val chapterIds = payload as ArrayList<Long>
                dialog?.dismiss()
                // The count comes from the raw list before deduplication, so ids [5, 5, 0]
                // announce 3 although only chapter 5 is cached.
                ToastUtils.showShort(fragment.getString(R.string.start_download_with_count, chapterIds.size))
                val viewModel = fragment.viewModel
                val resultHandler = ChapterResultHandler(fragment)
                val state = viewModel.uiState.value
                // Only positive chapter ids are cached
                val validIds = (chapterIds.distinct() as Iterable<*>).filter { (it as Number).toLong() > 0L }
                // Example: ids [5, 5, 0, -1, 7] become [5, 7]; caching starts only when that list
                // is non-empty and comicId is positive, otherwise the handler gets a failed result
                // tagged invalid chapter.
                if (validIds.isNotEmpty() && state.comicId > 0L) {
                    viewModel.viewModelScope.launch(block = CacheChaptersContinuation(validIds, viewModel, state, resultHandler))
                } else {
                    resultHandler.invoke(ComicChapterBatchCacheResult(false, 0, 0, 0, 0, 0, "invalid chapter"))
                }
            }
            else -> {
                val fragment = target as OfflineCacheFragment
                val group = payload as OfflineCacheGroup
                // The delete runs in the fragment's lifecycle scope, so it is cancelled if the
                // fragment is destroyed first.
                fragment.lifecycleScope.launch(block = DeleteCacheGroupContinuation(group, fragment))
            }
        }
    }
}
