/*
 * Binds one history entry to its row. It fills the name, cover, synopsis, content-type label and
 * chapter-update info, plus a last-played block with a title, a time-and-position line and a
 * progress bar. Taps on the row, the checkbox and the badge go to three listener classes, each
 * given this binder, the item and its position. The last-played block is filled only when
 * lastPlayedChapterVo is present.
 */
package app.adapter3

import binder.ItemBinder
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.model4.HomeInfoBean
import app.model4.LastPlayedChapter
import app.text.TextFormatter
import com.fenlator.R
import com.fenlator.databinding.AdapterStandardHistoryRecordBinding
import com.fenlator.mvc.mine.home.HistoryFragment2
import app.ui.adapter.ActionClickListener
import app.ui.adapter.MenuClickListener
import app.tasks.ClickHandler
import app.common.CommonUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

class HistoryRecordViewBinder(val callback: HistoryFragment2.HistoryCallback) : ItemBinder() {
    override fun bind(binding: ViewBinding, item: Any, position: Int) {
        binding as AdapterStandardHistoryRecordBinding
        item as HomeInfoBean
        val container = binding.root
        // A null or blank businessName falls back to the restricted-content string. The same text
        // also serves as the content description for the row and the cover.
        val businessName = item.businessName?.ifBlank { null } ?: container.context.getString(R.string.content_access_restricted)
        binding.contentLayout.apply {
            setOnClickListener(ActionClickListener(item, this@HistoryRecordViewBinder, position, 4))
            contentDescription = businessName
        }
        binding.selectCheckBox.apply {
            setOnClickListener(
                ClickHandler(
                    this@HistoryRecordViewBinder,
                    item, position
                )
            )
            // The checkbox and the badge are shown only while item.isShowCheckBox is true.
            isVisible = item.isShowCheckBox
            isChecked = item.isSelected
        }
        binding.badgeFrame.apply {
            setOnClickListener(MenuClickListener(this@HistoryRecordViewBinder, item, position, 3))
            isVisible = item.isShowCheckBox
        }
        binding.avatarImage.apply {
            setDataSource(item.coverImgUrl)
            contentDescription = businessName
        }
        binding.statusText.text = businessName
        val tag: String? = item.synopsis?.ifBlank { null }
        binding.amountText.apply {
            isVisible = !tag.isNullOrBlank()
            text = tag
        }
        // Type 2 maps to video and type 3 to audio. Every other value, null included, gets the
        // novel label.
        binding.priceText.text = container.context.getString(
            when (item.businessType) {
                2 -> R.string.type_video
                3 -> R.string.type_audio
                else -> R.string.label_novel_tip
            }
        )
        // A null lastChapterVo or a null updateTag hides the update marker.
        binding.countText.isVisible = item.lastChapterVo?.updateTag == true
        val chapterCount: Int? = item.lastChapterVo?.lastChapterNum
        val updateStatus: Int? = item.updateStatus
        binding.timeText.apply {
            // The text is set through TextFormatter only when both the chapter count and the
            // update status are known. Otherwise the view is hidden.
            isVisible = if (chapterCount != null && updateStatus != null) {
                TextFormatter.setCountText(this, updateStatus, chapterCount)
                true
            } else false
        }
        val lastPlayed: LastPlayedChapter? = item.lastPlayedChapterVo
        binding.detailLayout.isVisible = lastPlayed != null
        binding.progressBar.isVisible = lastPlayed != null
        // Items without a last-played chapter hide both views and return here. The title, name
        // text and progress bar are then not rebound.
        lastPlayed ?: return

        // A blank name or the value "-1" falls back to the plain last-played string. Business type
        // 3 uses the audio wording and every other type uses the video wording.
        binding.titleText.text = item.lastPlayedChapterVo
            ?.lastPlayedChapterName?.trim()?.ifBlank { null }?.takeUnless {
                it == "-1"
            }
            ?.let { name ->
                container.context.getString(
                    if (item.businessType == 3) R.string.last_played_audio else R.string.last_played_video,
                    name
                )
            } ?: container.context.getString(R.string.last_played)
        val updateTime: String? = lastPlayed.lastPlayedChapterUpdateTime
        val defaultTimeText: String = container.context.getString(R.string.label_duration_format)
        // The stored time is parsed as "yyyy-MM-dd HH:mm:ss". It is then reformatted with the
        // pattern held in label_duration_format, in the default locale. A blank value, an
        // unparsable value or a null parse result all give an empty string.
        val timeText: String = if (!updateTime.isNullOrBlank()) {
            try {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(updateTime)?.time?.let {
                    SimpleDateFormat(defaultTimeText, Locale.getDefault()).format(Date(it))
                } ?: ""
            } catch (e: ParseException) {
                ""
            }
        } else {
            ""
        }
        // The playback position is computed as progress percent times duration. For example,
        // progress 25 with a duration of 200000 gives 50000. Progress of 100 or more formats 0,
        // and a missing or non-positive duration gives no text.
        val durationText: String? = lastPlayed.duration
            ?.toLong()
            ?.takeIf { it > 0 }
            ?.let { durationMs ->
                val progress = lastPlayed.progress.toFloat()
                CommonUtils.millisecondToFormatText(
                    if (progress >= 100f) 0L
                    else (progress / 100f * durationMs).toLong()
                )
            }
        val duration: String = durationText.orEmpty()
        // When both parts are present, they are combined through standard_last_played_duration.
        // Otherwise whichever part is present is used alone. An empty result hides the view.
        val measureText = when {
            timeText.isNotBlank() && duration.isNotBlank() ->
                container.context.getString(R.string.standard_last_played_duration, timeText, duration)
            timeText.isNotBlank() -> timeText
            else -> duration
        }
        binding.nameText.apply {
            text = measureText
            isVisible = !text.isNullOrBlank()
        }
        // The progress is rounded and clamped to the 0..100 range. For example, 99.6 becomes 100,
        // 120 becomes 100 and -3 becomes 0.
        binding.progressBar.progress = item.lastPlayedChapterVo
            ?.progress
            ?.roundToInt()
            ?.coerceIn(0, 100)
            ?: 0
    }
}
