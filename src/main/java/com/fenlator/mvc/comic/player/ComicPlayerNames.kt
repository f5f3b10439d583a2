package com.fenlator.mvc.comic.player

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.model2.ImgInfoVoBean
import app.model4.DetailChapterItem
import app.model4.HomeInfoBean
import app.model4.LastPlayedChapter
import com.fenlator.common.popup.MemberBuyPopup
import com.fenlator.databinding.FragmentComicPlayerBinding
import com.fenlator.offline.OfflineCacheSummary

/*
 * The comic reader's files were written against other names for the same views, classes and
 * members; these join each name they call to the one that exists.
 */

// Views of the reader layout, under the names the reader's code uses (the ids keep the order of these names).
val FragmentComicPlayerBinding.rootFrame: FrameLayout get() = rootView
val FragmentComicPlayerBinding.contentView: FrameLayout get() = rootView
val FragmentComicPlayerBinding.chapterPager: ViewPager2 get() = pager
val FragmentComicPlayerBinding.viewPager: ViewPager2 get() = pager
val FragmentComicPlayerBinding.w: ViewPager2 get() = pager
val FragmentComicPlayerBinding.seekBar get() = progressBar
val FragmentComicPlayerBinding.textPage: TextView get() = detailText
val FragmentComicPlayerBinding.pageIndicator: TextView get() = detailText
val FragmentComicPlayerBinding.statusText: TextView get() = captionText
val FragmentComicPlayerBinding.chapterText: TextView get() = titleText
val FragmentComicPlayerBinding.previewLayout: LinearLayout get() = topLayout
val FragmentComicPlayerBinding.overlay: View get() = dividerView
val FragmentComicPlayerBinding.autoScrollPanel: LinearLayout get() = bottomLayout
val FragmentComicPlayerBinding.prevButton: TextView get() = previousText
val FragmentComicPlayerBinding.nextButton: TextView get() = subtitleText
val FragmentComicPlayerBinding.toggleButton: TextView get() = nextText
val FragmentComicPlayerBinding.catalogButton: TextView get() = hintText
val FragmentComicPlayerBinding.moreButton: TextView get() = labelText
val FragmentComicPlayerBinding.readerActionButton: TextView get() = totalTimeText
val FragmentComicPlayerBinding.autoScrollLabel: TextView get() = currentTimeText
val FragmentComicPlayerBinding.speedMinus: TextView get() = volumeText
val FragmentComicPlayerBinding.speedPlus: TextView get() = qualityText
val FragmentComicPlayerBinding.autoScrollCloseButton: TextView get() = brightnessText

fun ComicPlayerFragment.getViewModel(): ComicPlayerViewModel = viewModel

/** The route's extras reach the reader as its activity's intent. */
fun ComicPlayerFragment.getRouteIntent(): Intent = requireActivity().intent

// Chapter rows under their getter names.
fun DetailChapterItem.getChapterId(): Long? = chapterId
fun DetailChapterItem.getChapterName(): String? = chapterName
fun DetailChapterItem.getIsAllowRead(): Boolean? = isAllowRead
fun DetailChapterItem.getChapterNo(): Long? = chapterNum
fun DetailChapterItem.getReadProgress(): Float? = progress
fun DetailChapterItem.getIsRead(): Boolean? = played

fun HomeInfoBean.getName(): String? = businessName
fun HomeInfoBean.getLastRead(): LastPlayedChapter? = lastPlayedChapterVo
fun LastPlayedChapter.getChapterId(): Long? = lastPlayedChapterId

fun ImgInfoVoBean.getImageUrl(): String? = url

val ComicPlayerState.currentChapter: DetailChapterItem? get() = currentChapter()
val ComicPlayerState.comicId: Long get() = businessId

// A chapter's loaded content.
typealias ChapterContentState = ComicChapterContentState
val ComicChapterContentState.unlocked: Boolean get() = isAllowRead
val ComicChapterContentState.completed: Boolean get() = isCompleted
val ComicChapterContentState.fromOffline: Boolean get() = fromOfflineCache
val ComicChapterContentState.imageCount: Int? get() = imgTotal
/** A stored copy exists for the chapter when its content came from the offline store. */
val ComicChapterContentState.offlineAvailable: Boolean get() = fromOfflineCache

// A chapter's offline cache.
typealias OfflineChapterCache = ComicChapterOfflineCacheState
val ComicChapterOfflineCacheState.completed: Boolean get() = totalCount > 0 && finishedCount >= totalCount

fun ComicReaderStats.copy(
    openCount: Int = this.openCount,
    totalReadMillis: Long = this.totalReadMillis,
    lastReadAt: Long = this.lastReadAt,
): ComicReaderStats = ComicReaderStats(totalReadMillis, lastReadAt, openCount)

// The reader's scroll helper.
val PageScrollHelper.pageCount: Int get() = getPageCount()
val PageScrollHelper.currentPage: Int get() = getCurrentPage()
val PageScrollHelper.isHorizontal: Boolean get() = isHorizontal()
val PageScrollHelper.isScrolledToEnd: Boolean get() = isScrolledToEnd()
fun PageScrollHelper.isAtEnd(): Boolean = isScrolledToEnd()
fun PageScrollHelper.scrollStep(): Int = getPageSize()
fun PageScrollHelper.pageCount(): Int = getPageCount()

// Listeners under the names the reader screen gives them.
typealias PlayerNavigationClickListener = NavigationClickListener
internal typealias PlayerToggleClickListener = ToggleClickListener
internal typealias PlayerMenuClickListener = CatalogClickListener
internal typealias PlayerStepClickListener = PageNavigationClickListener
typealias PlayerActionClickListener = ReaderActionClickListener
typealias OfflineCacheNeutralListener = ChapterJumpDialogListener
typealias OfflineCachePositiveListener = ChapterPickerDialogListener
typealias GoldCoinPopupListener = MediaBuyClickListener
typealias MemberPopupListener = PopupItemClickListener
typealias ComicChapterPagerAdapter = ChapterPagerAdapter

fun MemberBuyPopup.selectTab(tab: Int) = selectPayType(tab)

var MaxHeightScrollView.maxPanelHeight: Int
    get() = maxHeight
    set(value) {
        maxHeight = value
    }

/** Collects the reader's state into its views while the screen is started. */
internal object ComicPlayerStateObserver {
    suspend fun collect(fragment: ComicPlayerFragment) = fragment.observeData()
}

/** Reports that a title was opened in the reader (the server's browse history). */
object ComicOpenRecorder {
    suspend fun record(businessType: Int, businessId: Long) = reportBrowseHistory(businessId, businessType)
}

/** One setting in a summary line: its label, then its value. */
object ComicSummaryText {
    fun join(label: String, value: String): String = "$label $value"
}

// Offline cache summaries under the names the reader reads them.
typealias OfflineCacheQueryResult = ComicOfflineCacheSummaryResult
typealias ComicOfflineCacheSummary = ComicOfflineCacheSummaryResult
val ComicOfflineCacheSummaryResult.message: String? get() = errorMessage
val OfflineCacheSummary.cachedCount: Int get() = assetCount
val OfflineCacheSummary.downloadedCount: Int get() = finishedCount
val OfflineCacheSummary.failedCount: Int get() = if (status == "FAILED") (totalCount - finishedCount).coerceAtLeast(0) else 0
val OfflineCacheSummary.totalBytes: Long get() = downloadedBytes
val OfflineCacheSummary.pauseReason: String get() = errorMessage
fun OfflineCacheSummary.isAvailable(): Boolean = hasDownloadedData()

/** The page list's retry handler, given the adapter position of the page to load again. */
typealias PageRetryCallback = listeners.PositionListener

/** Paged modes turn page by page (left to right, right to left, vertical); only webtoon scrolls freely. */
fun ReadingMode.isPaged(): Boolean = this != ReadingMode.WEBTOON
fun ReadingMode.supportsDoublePage(): Boolean = isPaged()

val ComicReaderSettings.isAutoNextChapter: Boolean get() = autoNextChapter
val ComicReaderSettings.isMagnifierEnabled: Boolean get() = magnifierEnabled

/** The preloaded image range of a chapter page: first and last image index. */
var PageSize.start: Int
    get() = pageWidth
    set(value) {
        pageWidth = value
    }
var PageSize.end: Int
    get() = pageHeight
    set(value) {
        pageHeight = value
    }

val kotlinx.coroutines.flow.StateFlow<ComicPlayerState>.flow: kotlinx.coroutines.flow.StateFlow<ComicPlayerState> get() = this

/** Auto scroll runs while it is not paused. */
var ComicPlayerFragment.autoScrollRunning: Boolean
    get() = !autoScrollPaused
    set(value) {
        autoScrollPaused = !value
    }
var ComicPlayerFragment.isScrolling: Boolean
    get() = autoScrollRunning
    set(value) {
        autoScrollRunning = value
    }

fun ComicPlayerFragment.Companion.updateSettingsRows(
    current: kotlin.jvm.internal.Ref.ObjectRef<ComicReaderSettings>,
    owner: ComicPlayerFragment,
    readingGroup: kotlin.jvm.internal.Ref.ObjectRef<TextView>,
    interactionGroup: kotlin.jvm.internal.Ref.ObjectRef<TextView>,
    displayGroup: kotlin.jvm.internal.Ref.ObjectRef<TextView>,
    autoOfflineGroup: kotlin.jvm.internal.Ref.ObjectRef<TextView>,
    next: ComicReaderSettings,
) = owner.updateSettingsSummaries(current, readingGroup.element, interactionGroup.element, displayGroup.element, autoOfflineGroup.element, next)

/** A settings change sent to the reader from a dialog: preset 0 puts back the default settings. */
class PlayerSettingsUpdate(val preset: Int) {
    fun settings(): ComicReaderSettings = ComicReaderSettings()
}

val FragmentComicPlayerBinding.controlPanel: LinearLayout get() = controlsLayout

// A chapter page of the reader.
val com.fenlator.databinding.FragmentComicPlayerChapterBinding.recyclerView: androidx.recyclerview.widget.RecyclerView
    get() = chapterList

fun ComicChapterFragment.requireBinding(): com.fenlator.databinding.FragmentComicPlayerChapterBinding = binding

val ComicChapterFragment.chapterContent: ComicChapterContentState? get() = viewModel.state.value.contentCache[chapterId]

/** Set while the page is being put back at its saved image. */
var ComicChapterFragment.restoringScroll: Boolean
    get() = needsInitialJump
    set(value) {
        needsInitialJump = value
    }

fun ComicChapterFragment.savedScrollPosition(): Int = viewModel.state.value.progressByChapter[chapterId] ?: 0

fun ComicChapterFragment.restoreScrollPosition() {
    goToPage(savedScrollPosition())
    restoringScroll = false
}

fun ComicChapterFragment.refreshChapter() = viewModel.ensureChapterLoaded(chapterId)

fun ComicChapterFragment.currentImageIndex(): Int = if (view != null && hasReaderController) readerController.currentPage else 0

fun ComicChapterFragment.setSettings(settings: ComicReaderSettings) = applyReaderSettings(settings)

/** The pager's current chapter page restores its place. */
fun ChapterPagerAdapter.setCurrentChapter(chapterId: Long) = reloadFragment(chapterId)

// The page list: adapter positions and images differ when two pages share a spread.
fun PageListAdapter.adapterPositionToImageIndex(position: Int): Int = toPageIndex(position)
fun PageListAdapter.adapterPositionToLastImageIndex(position: Int): Int = spreadEndIndex(position)
val PageListAdapter.isSpreadMode: Boolean get() = doublePage

// The title page before the first chapter (the ids keep the order of these names).
val com.fenlator.databinding.FragmentComicPlayerInfoBinding.btnBack: TextView get() = authorText
val com.fenlator.databinding.FragmentComicPlayerInfoBinding.ivCover: android.widget.ImageView get() = coverImage
val com.fenlator.databinding.FragmentComicPlayerInfoBinding.tvAuthor: TextView get() = genreText
val com.fenlator.databinding.FragmentComicPlayerInfoBinding.tvChapterCount: TextView get() = ratingText
val com.fenlator.databinding.FragmentComicPlayerInfoBinding.tvLastPlayed: TextView get() = summaryText
val com.fenlator.databinding.FragmentComicPlayerInfoBinding.tvSynopsis: TextView get() = titleText
val com.fenlator.databinding.FragmentComicPlayerInfoBinding.tvTitle: TextView get() = updateText

internal fun toastMessage(message: CharSequence) = com.blankj.utilcode.util.ToastUtils.showShort(message)

// The novel reader, as the shared cache dialog listener reads it.
fun com.fenlator.mvc.novel.player.NovelPlayerFragment.getViewModel() = viewModel
val com.fenlator.mvc.novel.player.NovelPlayerViewModel.cacheState get() = state
val com.fenlator.mvc.novel.player.NovelPlayerViewModel.uiState get() = state
val com.fenlator.mvc.novel.player.NovelPlayerState.chapterId: Long? get() = currentChapterId
fun com.fenlator.mvc.novel.player.NovelPlayerState.currentChapter(): DetailChapterItem? = currentChapter

/** Caches the novel's current chapter text and hands the result on. */
internal fun com.fenlator.mvc.novel.player.NovelPlayerViewModel.cacheChapter(
    state: com.fenlator.mvc.novel.player.NovelPlayerState,
    content: app.model2.ChapterContentBean,
    onResult: (com.fenlator.mvc.novel.player.NovelChapterCacheResult) -> Unit,
) = onResult(cacheChapter(state.businessType, state.businessId, state.currentChapter, content))

/** The chapter page that a seek dialog moves. */
typealias ChapterListHolder = ComicChapterFragment

val com.fenlator.mvc.account.service.AccountService.account get() = getAccount()

// The reader's own views under the short names its state observer uses.
val FragmentComicPlayerBinding.v: TextView get() = textPage
val FragmentComicPlayerBinding.i: View get() = previewLayout
val FragmentComicPlayerBinding.m: TextView get() = prevButton
val FragmentComicPlayerBinding.l: TextView get() = toggleButton

fun ComicPlayerFragment.updateStatusText(state: ComicPlayerState) = refreshPageStatus(state)

/** Moves to the chapter again and puts its page back where the reader left it. */
fun ComicPlayerFragment.restoreReadingProgress(chapterIndex: Int, restore: ComicPlayerFragment.PendingUnlockRestore) =
    DelayedRunnable(this, chapterIndex, restore).run()

fun ComicPlayerFragment.canBuyChapter(state: ComicPlayerState, chapterId: Long, content: ComicChapterContentState?): Boolean =
    shouldPromptMember(state, chapterId, content)

// The catalog dialog.
fun ComicPlayerFragment.createDialogButton(onClick: () -> Unit, text: String): TextView = createButton(onClick, text)

fun ComicPlayerFragment.Companion.buildCatalogIndices(
    state: ComicPlayerState,
    descending: kotlin.jvm.internal.Ref.BooleanRef,
    cachedOnly: kotlin.jvm.internal.Ref.BooleanRef,
    owner: ComicPlayerFragment,
): List<Int> = filterChapterIndices(state, descending.element, cachedOnly.element)

fun ComicPlayerFragment.Companion.scrollCatalogToCurrent(
    adapter: kotlin.jvm.internal.Ref.ObjectRef<ComicPlayerFragment.ChapterAdapter>,
    recyclerView: kotlin.jvm.internal.Ref.ObjectRef<androidx.recyclerview.widget.RecyclerView>,
) = scrollCatalogToCurrent(adapter.element, recyclerView.element)

val ComicPlayerState.chapterPages: Map<Long, Int> get() = progressByChapter
val ComicPlayerState.chapterStates: Map<Long, ComicChapterContentState> get() = contentByChapter
val ComicPlayerState.chapterInfos: Map<Long, ComicChapterOfflineCacheState> get() = offlineCacheByChapter
val ComicPlayerState.comic: HomeInfoBean? get() = detail
val HomeInfoBean.title: String? get() = businessName

internal typealias OrderToggleAction = ToggleOrderButtonAction
internal typealias CachedFilterAction = ToggleCachedOnlyAction
internal typealias LocateChapterAction = RefreshCatalogAction
internal typealias CatalogExtraAction = ResumeReadingAction
internal typealias ChapterSecondaryAction = PositionChangedListener
typealias DialogButtonListener = ChapterCacheDialogListener

/** A tap on a catalog row opens that chapter. */
internal class ChapterClickAction(private val fragment: ComicPlayerFragment) : (Int) -> Unit {
    override fun invoke(chapterIndex: Int) = fragment.openChapterAt(chapterIndex)
}

/** The catalog's refresh: loads the chapter list again and keeps the reader on its chapter. */
fun ChapterRefreshTask(snapshot: ComicPlayerState, viewModel: ComicPlayerViewModel, chapterId: Long?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    viewModel.loadChapters(chapterId ?: snapshot.currentChapterId, snapshot.currentChapterIndex, viewModel.preferOffline)
}

fun ComicPlayerFragment.formatBytes(bytes: Long): String = ComicPlayerFragment.formatBytes(bytes)

fun ComicPlayerFragment.Companion.filterChapterIndices(
    state: ComicPlayerState,
    reversed: kotlin.jvm.internal.Ref.BooleanRef,
    cachedOnly: kotlin.jvm.internal.Ref.BooleanRef,
    owner: ComicPlayerFragment,
): List<Int> = filterChapterIndices(state, reversed.element, cachedOnly.element)

/** Bookmarks the chapter being read (the catalog's extra button). */
internal class FavoriteChapterContinuation(private val chapterId: Long, private val fragment: ComicPlayerFragment) {
    suspend fun run() = fragment.favoriteCurrentChapter(chapterId)
}
