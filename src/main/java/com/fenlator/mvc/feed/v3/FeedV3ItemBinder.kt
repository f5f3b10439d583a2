/*
 * Fills one feed card from a FeedV3ItemBean, using top-level helpers for labels, times and chapter
 * chips. The card uses an audio layout when businessType is 1 or contentType is "drama", and a
 * reading or viewing layout otherwise. Only the audio layout sets up the playback status, seek
 * bar, subtitle and chapter chip row. Every click or seek listener receives this binder, the bean
 * and the adapter position, and some also receive an integer code. Through the binder, those
 * listeners can reach the host's handlers.
 */
package com.fenlator.mvc.feed.v3

import android.text.TextUtils
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import binder.ItemBinder
import clicks.DebounceClickListener
import com.bumptech.glide.Glide
import com.fenlator.R
import com.fenlator.customer.service.v3.SwitchClickListener
import com.fenlator.databinding.ItemFeedV3Binding
import com.fenlator.main.playlist.ItemOnClick
import com.fenlator.mvc.category.CategoryClickListener
import listeners.ActionClickListener
import app.prefs.AppSettings
import app.ui.listeners.ItemClickListener
import java.util.Locale

/**
 * Converts a loosely typed stats value to a Long, falling back to 0: "42" gives 42, while "4.2",
 * null or any other type gives 0.
 */
fun toLong(value: Any?): Long {
    return when (value) {
        is Number -> value.toLong()
        is String -> value.toLongOrNull() ?: 0L
        else -> 0L
    }
}
/**
 * The audio check runs first, so businessType 1 with contentType "comic" still gets the listening
 * label. Only unmatched types read payGuide.trialText, and a blank value falls back to the viewing
 * label.
 */
fun getTrialLabel(item: FeedV3ItemBean): String {
    if (item.businessType == 1 || item.contentType == "drama") return "可试听"
    if (item.businessType == 2 || item.contentType == "novel" || item.businessType == 3 || item.contentType == "comic") return "可试看"
    return item.payGuide?.trialText.orEmpty().ifBlank { "可试看" }
}
/**
 * A chapter number of 0 or less counts as absent. For example, number 3 with name "X" gives "第 3 集
 * · X", and number 0 with a blank name gives an empty string.
 */
fun chapterLabel(state: FeedV3PlaybackState): String {
    val name = state.chapterName.orEmpty()
    val num = state.chapterNum?.takeIf { it > 0 }
    if (num != null && name.isNotBlank()) return "第 $num 集 · $name"
    if (name.isNotBlank()) return name
    if (num != null) return "第 $num 集"
    return ""
}
/**
 * Takes milliseconds and shows whole minutes without rolling over into hours. For example, 125000
 * gives "02:05" and 3700000 gives "61:40".
 */
fun formatTime(duration: Long): String {
    if (duration <= 0) return "--:--"
    val secs = duration / 1000; return "%02d:%02d".format(secs / 60, secs % 60)
}
/**
 * Sizes are in dp, scaled by screen density. At density 2, the chip is 236 px wide with a 16 px
 * end margin and 20 px side padding.
 */
fun createChapterChip(layout: LinearLayout, text: String, active: Boolean, trial: Boolean): TextView {
    val context = layout.context
    val density = context.resources.displayMetrics.density
    return TextView(context).apply {
        layoutParams = LinearLayout.LayoutParams((118 * density).toInt(), LinearLayout.LayoutParams.MATCH_PARENT).apply { marginEnd = (8 * density).toInt() }
        background = ContextCompat.getDrawable(context, if (active) R.drawable.bg_feed_v3_chip_active else R.drawable.bg_feed_v3_chip)
        gravity = Gravity.CENTER; includeFontPadding = false; maxLines = 2
        ellipsize = TextUtils.TruncateAt.END; this.text = text; textSize = 12f
        setTextColor(ContextCompat.getColor(context, if (active) R.color.theme_primary_color else R.color.feedv3_text))
        // Chips that are not marked trial are drawn dimmed at 55% opacity.
        alpha = if (trial) 1f else 0.55f
        val horizontalPadding = (10 * density).toInt(); setPadding(horizontalPadding, 0, horizontalPadding, 0)
    }
}
class FeedV3ItemBinder(
    val host: FeedV3Host
) : ItemBinder() {

    /** The card handlers under the name the card listeners read them by. */
    val listener: FeedV3Host get() = host

    /**
     * The listeners set here capture the current bean and position, so they must be replaced on
     * every bind rather than reused from a recycled view.
     */
    override fun bind(viewBinding: ViewBinding, item: Any, position: Int) {
        val binding = viewBinding as ItemFeedV3Binding
        val media = item as FeedV3ItemBean
        val isAudio = media.businessType == 1 || media.contentType == "drama"
        binding.tagSevenText.text = when (media.contentType) {
            "comic" -> "漫画"
            "drama" -> "广播剧"
            "novel" -> "轻小说"
            else -> "内容"
        }
        binding.titleText.text = when (media.contentType) {
            "novel" -> "STORY"; "drama" -> "ON AIR"; "comic" -> "COMIC"; else -> media.cardType.orEmpty().ifBlank { "FEED" }.uppercase(Locale.ROOT)
        }
        binding.tagEightText.text = when (media.unlockState) {
            "locked" -> if (media.payGuide?.trialText.isNullOrBlank()) "会员内容" else getTrialLabel(media)
            "trial" -> getTrialLabel(media); "free" -> "免费畅享"; "svip_unlocked" -> "SVIP 已解锁"; "vip_unlocked" -> "VIP 已解锁"; else -> "精选推荐"
        }
        binding.tagSixText.text = media.title.orEmpty()
        binding.likeCountText.text = media.subTitle.orEmpty()
        binding.tagFiveText.text = media.tags.filter { it.isNotBlank() }.take(4).let { tags -> if (tags.isEmpty()) when (media.contentType) {
            "novel" -> "#轻小说 #剧情 #连载"; "drama" -> "#声控 #广播剧 #沉浸听"; "comic" -> "#漫画 #画风 #追更"; else -> "#精选 #推荐"
        } else tags.joinToString("  ") { "#$it" } }
        binding.artistText.text = media.description.orEmpty().ifBlank { "暂无简介" }
        val stats = media.stats
        // Play counts of 10000 or more are shown in 万 units, and counts of 100000000 or more in 亿
        // units. Removing ".0" trims round values, so 150000 becomes "15.0万" and then "15万", while
        // 123456 gives "12.3万".
        val hot = toLong(stats?.get("playNum")).let { when { it >= 100000000 -> "%.1f亿".format(it / 100000000.0); it >= 10000 -> "%.1f万".format(it / 10000.0); else -> it.toString() }.replace(".0", "") }
        val saved = media.collectNum ?: toLong(stats?.get("collectNum"))
        val liked = media.likeCount ?: toLong(stats?.get("likeCount"))
        binding.tagFourText.text = "热度 $hot · 收藏 $saved · 喜欢 $liked"
        binding.tagThreeText.text = media.primaryAction?.text.orEmpty().ifBlank { if (media.unlockState == "locked") "立即解锁" else when (media.contentType) { "novel" -> "开始阅读"; "drama" -> "开始播放"; "comic" -> "开始观看"; else -> "查看详情" } }
        binding.layoutFour.isVisible = isAudio; binding.layoutThree.isVisible = isAudio
        binding.layoutOne.isVisible = !isAudio; binding.tagThreeText.isVisible = !isAudio; binding.subtitleText.isGone = true
        val ui = binding.rootLayout; val context = ui.context
        val state = media.playbackState
        if (isAudio) {
            val speed = if (state.active) state.speed else AppSettings.instance.playbackSpeed
            // The speed shows one decimal place when it is a whole multiple of 0.1, and two
            // otherwise. For example, 1.5 gives "1.5x" and 1.25 gives "1.25x". Speed comes from
            // AppSettings until playback is active.
            binding.commentCountText.text = "${if (state.preparing) "加载中" else if (state.playing) "播放中" else if (state.active) "已暂停" else "播放"} · ${if (speed * 10f == Math.round(speed * 10f).toFloat()) "%.1fx".format(speed) else "%.2fx".format(speed)}"
            binding.commentCountText.setOnClickListener(SwitchClickListener(this, media, position))
            binding.albumText.text = chapterLabel(state).ifBlank { media.subTitle.orEmpty().ifBlank { "当前剧集" } }
            // With an unknown duration, the bar uses a placeholder maximum of 1000, and the
            // progress is clamped into that range. Durations longer than Int.MAX_VALUE
            // milliseconds are capped.
            val duration = state.durationMs.coerceAtLeast(0L); val max = if (duration > 0) duration.coerceAtMost(Int.MAX_VALUE.toLong()).toInt() else 1000; val progress = state.progressMs.coerceIn(0L, max.toLong()).toInt()
            // Removing the listener before setting max and progress keeps these programmatic
            // updates from reaching FeedV3SeekBarListener. The bar is enabled only when playback
            // is active and the duration is known.
            binding.seekBar.setOnSeekBarChangeListener(null); binding.seekBar.max = max.coerceAtLeast(1); binding.seekBar.progress = progress; binding.seekBar.isEnabled = state.active && duration > 0
            binding.seekBar.setOnSeekBarChangeListener(FeedV3SeekBarListener(this, media, position))
            // durationText receives the elapsed position and positionText receives the total
            // length.
            binding.durationText.text = formatTime(state.progressMs); binding.positionText.text = formatTime(state.durationMs)
            binding.lyricSecondText.setOnClickListener(DebounceClickListener(this, media, position, 5))
            binding.lyricText.setOnClickListener(ActionClickListener(this, media, position))
            binding.subtitleText.isVisible = !state.subtitle.isNullOrBlank(); binding.subtitleText.text = state.subtitle.orEmpty()
            // The chip row is cleared first because a recycled card would otherwise keep the chips
            // from a previous bean.
            val row = binding.layoutTwo; val scale = context.resources.displayMetrics.density; row.removeAllViews()
            val chapters = media.chapterCards
            // Without chapter cards, one placeholder chip is shown. It is highlighted when
            // playback is active, and it is always dimmed.
            if (chapters.isEmpty()) row.addView(createChapterChip(row, chapterLabel(state).ifBlank { "章节加载中" }, state.active, false))
            else chapters.forEach { chapter -> row.addView(createChapterChip(row, when { chapter.trial -> "试听 ${chapter.title}"; chapter.locked -> "会员 ${chapter.title}"; else -> chapter.title }, chapter.current, chapter.playable || chapter.trial || chapter.locked).apply { setOnClickListener(CategoryClickListener(this@FeedV3ItemBinder, media, position, chapter, 2)) }) }
            val current = chapters.indexOfFirst { it.current }; val tabs = binding.tabScroll
            // The scroll to the current chip is posted so that it runs after the new chips are
            // laid out. The runnable also receives the tag stored on the scroll view and the
            // current chapter id.
            if (current >= 0) { val id = chapters[current].chapterId; tabs.post(ScrollToItemRunnable(row, current, tabs, tabs.tag as? Long, id)) }
            tabs.setOnScrollChangeListener(LoadMoreScrollListener(row, scale, this, media, position))
        }
        val guide = media.payGuide; val buy = binding.shareCountText
        // The pay section appears only when a guide exists and the host approves it for this bean.
        if (guide == null || !host.shouldShowPayGuide(media)) binding.layoutFive.isGone = true else { binding.layoutFive.isVisible = true; binding.tagTwoText.text = guide.title.orEmpty(); binding.tagOneText.text = guide.subtitle.orEmpty(); buy.text = guide.buttonText.orEmpty().ifBlank { "立即开通" } }
        // While an action is in progress, the like and save icons are disabled and faded to an
        // image alpha of 114, which is 255 × 0.45 truncated.
        val red = ContextCompat.getColor(context, R.color.theme_primary_color); val gray = ContextCompat.getColor(context, R.color.feedv3_icon); val busy = media.actionBusy; val alpha = if (busy) 0.45f else 1f
        // The audio and non-audio layouts place the like and save buttons in different icon views.
        val like = if (isAudio) binding.iconFour else binding.iconFive
        val save = if (isAudio) binding.iconThree else binding.iconOne
        like.isSelected = media.liked == true; like.isEnabled = !busy; like.imageAlpha = (255 * alpha).toInt(); like.setColorFilter(if (like.isSelected) red else gray); like.setOnClickListener(com.fenlator.mvc.feed.home.itembinder.ActionClickListener(this, media, position, 1))
        save.isSelected = media.collected == true; save.isEnabled = !busy; save.imageAlpha = (255 * alpha).toInt(); save.setColorFilter(if (save.isSelected) red else gray); save.setOnClickListener(ItemClickListener(this, media, position, 4))
        // The same cover URL is loaded into two image views, and each uses the same drawable as
        // both placeholder and error image.
        Glide.with(binding.closeIcon).load(media.cover?.url).placeholder(R.drawable.bg_theme_shalow_ffffff_10).error(R.drawable.bg_theme_shalow_ffffff_10).centerCrop().into(binding.closeIcon)
        Glide.with(binding.actionIcon).load(media.cover?.url).placeholder(R.drawable.bg_theme_shalow_ffffff_10).error(R.drawable.bg_theme_shalow_ffffff_10).centerCrop().into(binding.actionIcon)
        ui.setOnClickListener(FeedItemClickListener(isAudio, this, media, position))
        binding.tagThreeText.setOnClickListener(com.fenlator.main.playlist.ItemClickListener(media, this, position, 1))
        buy.setOnClickListener(ItemOnClick(this, media, position, 2))
        binding.iconTwo.setColorFilter(ContextCompat.getColor(context, R.color.feedv3_icon))
        binding.iconTwo.setOnClickListener(app.ui.adapter.ActionClickListener(this, media, position, 2))
    }

}
