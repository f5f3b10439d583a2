package com.fenlator.mvc.feed.home.itembinder

import android.content.Context
import android.graphics.Bitmap
import android.util.LruCache
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.model2.MediaBean
import app.model2.MediaChapterBean
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.fenlator.FmApp
import com.fenlator.databinding.ItemFeedBinding
import com.fenlator.main.playing.SubtitleFormatDetector
import com.fenlator.mvc.feed.home.fragment.ProgressBinder
import com.fenlator.service.PlayerController
import com.fenlator.service.PlayerState
import java.io.File
import kotlinx.coroutines.Job

/**
 * Binds one full-page feed item (ItemFeedBinding) for a MediaBean: texts, cover, seek bar, the
 * item's taps, and its lyric/subtitle view. Written from its callers (item listeners, the feed
 * fragment's lambdas and the click dispatchers). [listener] is the page host that handles taps
 * ([Listener]); [pageHeight] is the height each page fills.
 */
class FeedItemBinder(
    val context: FragmentActivity,
    listener: Any,
    val pageHeight: Int
) : binder.ItemBinder() {

    /** The host of the feed page: a tap on an item goes to it first; false lets the binder play the list. */
    interface Listener {
        fun onItemClick(position: Int, item: MediaBean): Boolean
    }

    private val host: Any = listener
    val callback: Listener get() = host as Listener
    val owner: Listener get() = callback
    val listener: Listener get() = callback
    /** The hosting activity, for callers that take it as their context. */
    val fragment: Context get() = context

    val tag: String = "FeedItemBinder"
    val logTag: String get() = tag
    var lastClickTime = 0L
    val clickInterval = 500L
    @JvmField
    var lastProgress = 0L
    var job: Job? = null
    val coverCache = LruCache<String, Bitmap>(16)
    private var clickEnabled = true
    private var playState: PlayerState? = null
    private var chaptersLoading = false

    /** The items of the list this binder is registered in (null before it is registered). */
    private val items: List<MediaBean>?
        get() = runCatching { adapter.items.filterIsInstance<MediaBean>() }.getOrNull()

    /** The chapters of the playing item (set by the page with [setChapterList]): a tap the host leaves queues them. */
    var mediaList: List<MediaChapterBean>? = null

    override fun bind(binding: ViewBinding, item: Any, position: Int) {
        val viewBinding = binding as ItemFeedBinding
        val media = item as MediaBean
        viewBinding.root.layoutParams?.let { if (pageHeight > 0) it.height = pageHeight }
        viewBinding.albumText.text = media.name.orEmpty()
        viewBinding.artistText.text = media.synopsis.orEmpty()
        viewBinding.positionText.text = (media.likeCount ?: 0L).toString()
        viewBinding.durationText.text = (media.commentCount ?: 0).toString()
        viewBinding.likeIcon.isSelected = media.isLike == true
        val cached = coverCache.get(media.coverImgUrl)
        if (cached != null) applyCover(viewBinding, cached)
        else {
            Glide.with(viewBinding.coverImage).load(media.coverImgUrl).into(viewBinding.coverImage)
            Glide.with(viewBinding.previewImage).load(media.coverImgUrl).into(viewBinding.previewImage)
        }
        viewBinding.seekBar.setOnSeekBarChangeListener(ItemSeekBarListener(this, viewBinding))
        viewBinding.likeIcon.setOnClickListener(LikeClickListener(this, viewBinding, position, media))
        viewBinding.commentIcon.setOnClickListener(OpenCommentsClickListener(this, viewBinding, position, media))
        viewBinding.playButton.setOnClickListener(FeedItemClickListener(media, viewBinding, this, 0))
        viewBinding.root.setOnClickListener(ActionClickListener(this, media, position, 0))
    }

    fun applyCover(binding: ItemFeedBinding, bitmap: Bitmap) {
        binding.coverImage.setImageBitmap(bitmap)
        binding.previewImage.setImageBitmap(bitmap)
    }

    fun setEnabled(enabled: Boolean) {
        clickEnabled = enabled
    }

    fun isClickEnabled(): Boolean = clickEnabled

    fun updatePlayState(state: PlayerState) {
        playState = state
    }

    fun setPlayState(state: PlayerState) = updatePlayState(state)

    fun setEnable() = setEnabled(true)

    fun setChapterList(chapters: List<MediaChapterBean>) {
        mediaList = chapters
    }

    fun setChapters(chapters: List<MediaChapterBean>) = setChapterList(chapters)

    /** Whether the chapters of the page's item are still loading. */
    fun setLoading(loading: Boolean) {
        chaptersLoading = loading
    }

    /** Shows the shared player's position on the playing item's views. */
    fun updatePosition(binding: ItemFeedBinding) {
        ProgressBinder(0, getPlayer().position).invoke(this, binding)
    }

    /** True when an item of this binder's list is the one playing. */
    fun isPlayingItem(): Boolean = items?.any { it.isPlaying } == true

    fun findViewHolder(binding: ItemFeedBinding): RecyclerView.ViewHolder? =
        (binding.root.parent as? RecyclerView)?.findContainingViewHolder(binding.root)

    fun findHolder(binding: ItemFeedBinding): RecyclerView.ViewHolder? = findViewHolder(binding)

    fun findItem(binding: ItemFeedBinding): MediaBean? {
        val position = findViewHolder(binding)?.adapterPosition ?: return null
        return items?.getOrNull(position)
    }

    enum class LyricFormat { LRC, SRT, UNKNOWN }

    enum class SubtitleFormat { LRC, SRT, UNKNOWN }

    fun detectFormat(url: String, content: String): LyricFormat =
        LyricFormat.valueOf(SubtitleFormatDetector.detectFormat(url, content).name)

    fun detectSubtitleFormat(url: String, content: String): SubtitleFormat =
        SubtitleFormat.valueOf(SubtitleFormatDetector.detectFormat(url, content).name)

    /** Converts lyric text of [format] to LRC text. */
    fun convert(content: String, format: LyricFormat): String =
        toLrcText(parseSubtitle(content, SubtitleFormat.valueOf(format.name)))

    /** Unifies line endings and drops surrounding blank space. */
    fun normalize(content: String): String = content.replace("\r\n", "\n").replace('\r', '\n').trim()

    /** Timed lines (start in ms, text) of LRC or SRT text, in time order; lines without text are dropped. */
    fun parseSubtitle(content: String, format: SubtitleFormat): List<Pair<Long, String>> {
        val lines = mutableListOf<Pair<Long, String>>()
        when (format) {
            SubtitleFormat.LRC -> Regex("""\[(\d{2}):(\d{2})(?:\.(\d{2,3}))?](.*)""").findAll(normalize(content)).forEach {
                val fraction = it.groupValues[3]
                val millis = if (fraction.length == 2) fraction.toLong() * 10 else fraction.toLongOrNull() ?: 0L
                val text = it.groupValues[4].trim()
                if (text.isNotEmpty()) lines.add(it.groupValues[1].toLong() * 60000 + it.groupValues[2].toLong() * 1000 + millis to text)
            }
            SubtitleFormat.SRT -> normalize(content).split(Regex("""\n\s*\n""")).forEach { block ->
                val rows = block.lines()
                val timeRow = rows.indexOfFirst { it.contains("-->") }
                if (timeRow < 0) return@forEach
                val parts = rows[timeRow].substringBefore("-->").trim().split(":", ",", ".")
                if (parts.size != 4) return@forEach
                val start = parts[0].toLong() * 3600000 + parts[1].toLong() * 60000 + parts[2].toLong() * 1000 + parts[3].toLong()
                val text = rows.drop(timeRow + 1).joinToString(" ").trim()
                if (text.isNotEmpty()) lines.add(start to text)
            }
            SubtitleFormat.UNKNOWN -> throw IllegalArgumentException("Unsupported subtitle format")
        }
        return lines.sortedBy { it.first }
    }

    fun toLrcText(lines: List<Pair<Long, String>>): String = lines.joinToString("\n") { (time, text) ->
        "[%02d:%02d.%02d]%s".format(time / 60000, time / 1000 % 60, time % 1000 / 10, text)
    }

    /** Loads lyrics from a file path, or from the text itself when [lrc] is no file. */
    fun loadLrc(lrc: String, binding: ItemFeedBinding) {
        val file = File(lrc)
        if (file.isFile) binding.lrcView.loadLrc(file) else binding.lrcView.loadLrc(lrc)
    }

    fun applyLrcFile(path: String, binding: ItemFeedBinding) = loadLrc(path, binding)

    fun showLrcMessage(message: String, binding: ItemFeedBinding) {
        binding.lrcView.setLabel(message)
    }

    fun showLrcError(message: String, binding: ItemFeedBinding) = showLrcMessage(message, binding)

    /** The shared player as the item views drive it. */
    class Player(private val controller: PlayerController) {
        val playState get() = controller.stateFlow
        val position: Long get() = controller.positionFlow.value
        fun seekTo(position: Long) = controller.seekTo(position)
        fun play() = controller.play()
    }

    companion object {
        @JvmStatic
        fun getPlayer(): Player = Player((Utils.getApp() as FmApp).musicService)

        @JvmStatic
        fun instance(): Companion = this

        fun playStateFlow() = getPlayer().playState
    }
}
