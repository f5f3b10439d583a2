package com.fenlator.customer.service.v3

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import app.model3.PlaceOrderBody
import app.model4.DetailChapterItem
import com.fenlator.common.unit.GuessYouLikeUnit
import com.fenlator.mvc.comic.player.ComicChapterContentState
import com.fenlator.mvc.comic.player.ComicChapterFragment
import com.fenlator.mvc.comic.player.ComicPlayerState
import com.fenlator.mvc.comic.player.ComicPlayerViewModel
import com.fenlator.mvc.search.GuessYouLikeViewModel
import com.fenlator.mvc.search.SearchViewModel
import com.fenlator.ui.popup.PlayDramaUseCoinPopup
import com.fenlator.ui.popup.placeCoinOrder
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/* The members that this package's merged click dispatchers call on their targets, under the names they call them by. */

/** The chapter a comic reader page shows (MultiActionClickListener2 kind 8 retries it). */
val ComicChapterFragment.selectedChapterNum: Long get() = chapterId

/** Puts the chapter in the loading state, so the page shows its loading text until [downloadChapter] brings its pages. */
fun ComicPlayerViewModel.ensureChapterLoaded(chapterId: Long, chapter: DetailChapterItem) {
    mutableState.update {
        it.copy(contentCache = it.contentCache + (chapterId to ComicChapterContentState(chapterId, it.businessId, chapter.chapterName, isLoading = true)))
    }
}

/** Fetches the chapter's pages again, with [chapter] as its catalog entry when the state has none. */
suspend fun ComicPlayerViewModel.downloadChapter(chapterId: Long, snapshot: ComicPlayerState, chapter: DetailChapterItem?) =
    loadChapterPages(chapterId, snapshot, chapter)

/** Loads the chapter's pages again, even after a failed or empty answer. */
fun ComicPlayerViewModel.startChapterLoad(direction: Int, chapterId: Long) {
    viewModelScope.launch { loadChapterPages(chapterId, state.value) }
}

/** Leaves the search results, so the search page shows its history, hot words and guess list. */
fun SearchViewModel.clearResults() {
    showResultMutableState.value = false
    isSearching.value = false
}

val GuessYouLikeUnit.viewModel: GuessYouLikeViewModel get() = searchViewModel

val PlayDramaUseCoinPopup.hostActivity: AppCompatActivity get() = hostContext

/** Unlocks the episode with coins (PlayDramaPlaceOrderCoroutine.kt). */
suspend fun PlayDramaUseCoinPopup.buyEpisode(request: PlaceOrderBody) = placeCoinOrder(request)

/** The second rating dialog's submit (ReasonDialogClickListener): its stars, comment and "resolved" box rate the conversation (SubmitRatingCoroutine.kt). */
fun CustomerServiceV3ViewModel.reopenConversation(reason: Int, remark: String?, requestRefund: Boolean) {
    val conversation = state.value.conversation ?: return
    viewModelScope.launch { submitRatingCoroutine(conversation, reason, requestRefund, remark) }
}

/** The sort header's listener (ClickDispatcher kind 16). */
internal val app.ui.widget.SortHeaderView.listener get() = onSortChangeListener

/** The category page's views (SwitchClickListener kind 3): its sub-tabs stand in contentLayout. */
internal fun com.fenlator.mvc.category.CategoryChildFragment.getBinding() = binding

internal val com.fenlator.databinding.FragmentCategoryChildBinding.subTabLayout: android.widget.LinearLayout get() = contentLayout

/** The saved playback speed (SwitchClickListener kind 4). */
val app.prefs.AppSettings.playbackSpeed2: Float get() = playbackSpeed

/** The player's sleep timer (MultiActionClickListener3 kind 1): the running player, none while its service is stopped. */
val com.fenlator.service.PlayerManager.playbackEngine: com.fenlator.service.PlayerControllerImpl? get() = controller

fun com.fenlator.service.PlayerControllerImpl.scheduleSleepTimer(durationMs: Long, byEndOfSong: Boolean, fadeOut: Boolean) =
    startSleepTimer(durationMs, byEndOfSong, fadeOut)

fun com.fenlator.service.PlayerControllerImpl.setSleepTimer(durationMs: Long) = startSleepTimer(durationMs, false, false)

val com.fenlator.main.playing.PlayingActivity.playerController: com.fenlator.service.PlayerController get() = playerService

/** The playing item, whose metadata holds the track's duration. */
val com.fenlator.service.PlayerController.mediaMetaDataL get() = playbackStateLiveData

/** The feed page's player (SwitchClickListener kind 4). */
fun com.fenlator.mvc.feed.v3.FeedV3Fragment.playbackController(): com.fenlator.service.PlayerController = playerController
