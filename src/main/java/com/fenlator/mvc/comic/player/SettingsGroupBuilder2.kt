/*
 * Fills a LinearLayout with the reading and input sections of the reader settings: a tap-zone
 * label, a seek bar choosing a TapZone by ordinal, a tap-zone preview and a volume-key checkbox.
 * The builder is itself a function of the group, so callers invoke it with the layout to fill.
 * Settings live in a shared Ref box: `current.element` must hold valid settings before invoke,
 * because the initial label, seek position, preview and checkbox state all read it. Each control
 * change copies that value with one field altered and routes it through bindLayoutItem, which
 * stores it, reports it and refreshes the label and preview.
 */
package com.fenlator.mvc.comic.player

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.fenlator.R
import kotlin.jvm.internal.Ref

internal class SettingsGroupBuilder2(
    private val fragment: ComicPlayerFragment,
    private val current: Ref.ObjectRef<ComicReaderSettings>,
    private val onChanged: (ComicReaderSettings) -> Unit
) : (LinearLayout) -> Unit {
    /**
     * Order matters: the box is updated first, so the next handler copies from the newest settings
     * rather than a stale one. The callback then runs, and only after that are the views
     * refreshed.
     */
    private fun bindLayoutItem(
        label: TextView,
        readerView: ReaderControlsView,
        settings: ComicReaderSettings
    ) {
        current.element = settings
        onChanged(settings)
        label.text = "${fragment.getString(R.string.comic_reader_tap_zones)}: ${fragment.getTapZoneLabel(settings.tapZoneLayout)}"
        // The preview highlights only for RIGHT_TO_LEFT; every other reading mode clears it.
        val highlight = settings.readingMode == ReadingMode.RIGHT_TO_LEFT
        // Toggling the volume-key checkbox leaves the layout and mode unchanged, so the preview is
        // not redrawn.
        if (readerView.gridMode != settings.tapZoneLayout || readerView.highlighted != highlight) {
            readerView.gridMode = settings.tapZoneLayout
            readerView.highlighted = highlight
            readerView.invalidate()
        }
    }

    override fun invoke(group: LinearLayout) {
        val layoutLabel = ComicPlayerFragment.createValueText(
            fragment,
            "${fragment.getString(R.string.comic_reader_tap_zones)}: ${fragment.getTapZoneLabel(current.element.tapZoneLayout)}"
        )
        // Labels are assigned before the first invalidate so the preview's first draw already has
        // its text.
        val readerView = ReaderControlsView(fragment.requireContext()).apply {
            prevLabel = fragment.getString(R.string.comic_reader_controls_prev)
            menuLabel = fragment.getString(R.string.comic_reader_controls_menu)
            nextLabel = fragment.getString(R.string.comic_reader_controls_next)
            invalidate()
            val zoneLayout = current.element.tapZoneLayout
            val highlight = current.element.readingMode == ReadingMode.RIGHT_TO_LEFT
            // Redraw only when the preview actually changes
            if (gridMode != zoneLayout || highlighted != highlight) {
                gridMode = zoneLayout
                highlighted = highlight
                invalidate()
            }
            contentDescription = fragment.getString(R.string.comic_reader_section_controls)
        }
        group.addView(ComicPlayerFragment.createHeaderText(fragment, fragment.getString(R.string.comic_reader_section_reading)))
        group.addView(layoutLabel)
        // The seek bar's range maps positions 0..lastIndex onto TapZone.entries. With three
        // entries, max is 2 and progress 1 selects entries[1]. The starting progress is the
        // current ordinal, so the thumb matches the stored layout.
        group.addView(
            ComicPlayerFragment.createSeekBar(
                fragment,
                max = TapZone.entries.lastIndex,
                progress = current.element.tapZoneLayout.ordinal
            ) { _, progress, _ ->
                bindLayoutItem(layoutLabel, readerView, current.element.copy(tapZoneLayout = TapZone.entries[progress]))
            }
        )
        // The preview spans the full width at 112dp tall, with 6dp above and below, and sits
        // directly after the seek bar it reflects.
        group.addView(
            readerView,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                fragment.dpToPx(112)
            ).apply {
                topMargin = fragment.dpToPx(6)
                bottomMargin = fragment.dpToPx(6)
            }
        )

        group.addView(ComicPlayerFragment.createHeaderText(fragment, fragment.getString(R.string.comic_reader_section_input)))
        group.addView(
            ComicPlayerFragment.createCheckBox(
                fragment,
                fragment.getString(R.string.comic_reader_volume_key_navigation),
                current.element.volumeKeyNavigation
            ) {
                // This goes through the same path as the seek bar, so the tap-zone label is
                // rebuilt even though only the volume-key flag changed.
                bindLayoutItem(layoutLabel, readerView, current.element.copy(volumeKeyNavigation = it))
            }
        )
    }

    /**
     * The wrapper builds a fresh builder around the given box and callback. All effects land on
     * that shared box and on the passed views, so the temporary instance keeps nothing.
     */
    companion object {
        /** The tap-zone and volume-key handlers' form: stores [settings] and redraws the label and the preview. */
        fun bindLayoutItem(
            current: Ref.ObjectRef<ComicReaderSettings>,
            onChanged: (ComicReaderSettings) -> Unit,
            label: TextView,
            fragment: ComicPlayerFragment,
            readerView: ReaderControlsView,
            settings: ComicReaderSettings,
        ) = SettingsGroupBuilder2(fragment, current, onChanged).bindLayoutItem(label, readerView, settings)
    }
}
