/*
 * Fills the reader settings panel with auto-scroll toggles and speed, reading statistics and a
 * reload entry. Both checkboxes and the seek bar receive the same settings box, onChanged callback
 * and speed label. Each listener therefore reads the latest settings written by the others, and
 * all of them keep that one label in sync.
 */
package com.fenlator.mvc.comic.player

import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.fenlator.common.guide.DispatchingClickListener
import kotlin.jvm.internal.Ref

class SettingsViewBuilder(
    private val fragment: ComicPlayerFragment,
    private val current: Ref.ObjectRef<ComicReaderSettings>,
    private val onChanged: (ComicReaderSettings) -> Unit,
) : (LinearLayout) -> Unit {
    override fun invoke(box: LinearLayout) {
        box.addView(fragment.createHeaderText(fragment.getString(R.string.comic_settings_auto_title)))

        // Created before the controls so the same TextView can be handed to every listener, but
        // added to the box below both checkboxes.
        val autoSpeedLabel = fragment.createValueText(
            fragment.getString(R.string.comic_settings_auto_speed_value, current.element.autoScrollSpeed)
        )
        box.addView(
            fragment.createCheckBox(
                fragment.getString(R.string.comic_settings_auto_enable),
                current.element.autoScrollEnabled,
                AutoSpeedLabelUpdater(current, onChanged, autoSpeedLabel, fragment)
            )
        )
        box.addView(
            fragment.createCheckBox(
                fragment.getString(R.string.comic_more_auto_next_chapter),
                current.element.autoNextChapter,
                AutoPlaySwitchListener(current, onChanged, autoSpeedLabel, fragment)
            )
        )
        box.addView(autoSpeedLabel)
        box.addView(
            fragment.createSeekBar(
                max = 9,
                currentProgress = current.element.autoScrollSpeed - 1,
                onChanged = StepValueListener(current, onChanged, autoSpeedLabel, fragment)
            )
        )

        box.addView(fragment.createHeaderText(fragment.getString(R.string.comic_more_stats_title)))
        // Statistics are read once from the current state value when the panel is built; nothing
        // here refreshes them afterwards.
        val playerState = fragment.viewModel.stateFlow.value
        val stats = ComicReaderStatsStore.load(playerState.businessId)
        // Milliseconds are floored to whole minutes and negatives clamped to zero: 7_500_000 ms
        // gives 125 minutes, shown as 2 hours 5 minutes, while 59_999 ms gives 0 minutes.
        val readMinutes = (stats.totalReadMillis / 60_000L).coerceAtLeast(0L)
        val hours = readMinutes / 60
        val minutes = readMinutes % 60
        // The hours form is chosen only from 60 minutes up; below that only the minutes string is
        // used.
        val readDurationText = if (hours > 0) {
            fragment.getString(R.string.comic_more_stats_read_hours_minutes, hours, minutes)
        } else {
            fragment.getString(R.string.comic_more_stats_read_minutes, minutes)
        }
        box.addView(
            fragment.createValueText(
                fragment.getString(
                    R.string.comic_more_stats_value,
                    stats.openCount,
                    readDurationText,
                    fragment.countDownloadedChapters(),
                )
            )
        )

        val reloadText = fragment.getString(R.string.comic_player_reload)
        val reloadAction = ReloadPlayerAction(fragment)
        val reloadView = TextView(fragment.requireContext()).apply {
            text = reloadText
            textSize = 14f
            setTextColor(Color.parseColor("#FF333333"))
            gravity = Gravity.CENTER_VERTICAL
            includeFontPadding = false
            minHeight = fragment.dpToPx(40)
            setPadding(0, fragment.dpToPx(8), 0, fragment.dpToPx(8))
            isClickable = true
            setOnClickListener(DispatchingClickListener(8, reloadAction))
        }
        box.addView(reloadView)
    }
}
