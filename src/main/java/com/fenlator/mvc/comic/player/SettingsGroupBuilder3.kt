/*
 * Fills a LinearLayout with two headed groups of reader settings, each a label above a seek bar:
 * preload count and reading mode, then book spreads and screen orientation. All four labels are
 * created before any bar, because every bar's callback refreshes all of them through
 * updateSettingsViews. That method stores the new settings in the shared Ref, passes them to
 * onChanged and rewrites every label. Since the Ref always holds the latest settings, each
 * callback copies from current.element and not from the values the group was built with. Changes
 * made in one bar therefore keep the changes made earlier in the others.
 */
package com.fenlator.mvc.comic.player

import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.internal.Ref

internal class SettingsGroupBuilder3(
    private val owner: ComicPlayerFragment,
    private val current: Ref.ObjectRef<ComicReaderSettings>,
    private val onChanged: (ComicReaderSettings) -> Unit
) : (LinearLayout) -> Unit {
    companion object {
        fun updateSettingsViews(
            current: Ref.ObjectRef<ComicReaderSettings>,
            onChanged: (ComicReaderSettings) -> Unit,
            preloadLabel: TextView,
            owner: ComicPlayerFragment,
            readingModeLabel: TextView,
            bookSpreadsLabel: TextView,
            orientationLabel: TextView,
            next: ComicReaderSettings
        ) {
            // Storing first means anything that reads current during onChanged already sees next.
            current.element = next
            onChanged(next)
            // All four labels are rewritten, not only the changed one, so each callback can share
            // this one method.
            preloadLabel.setText(owner.getProgressLabel(next.preloadCount))
            readingModeLabel.setText("${owner.getString(R.string.comic_dialog_reading_mode)}: ${owner.getReadingModeLabel(next.readingMode)}")
            bookSpreadsLabel.setText("${owner.getString(R.string.comic_book_spreads)}: ${owner.getSpreadsModeLabel(next.bookSpreadsMode)}")
            orientationLabel.setText("${owner.getString(R.string.comic_screen_orientation)}: ${ComicPlayerFragment.getOrientationLabel(owner, next.screenOrientation)}")
        }
    }

    override fun invoke(group: LinearLayout) {
        group.addView(
            ComicPlayerFragment.createHeaderText(
                owner,
                owner.getString(R.string.comic_dialog_display_group)
            )
        )
        // Labels are built up front, without being added yet, so they can be passed into the
        // callbacks and then added in display order.
        val preloadLabel = ComicPlayerFragment.createValueLabel(
            owner,
            owner.getProgressLabel(
                current.element.preloadCount
            )
        )
        val readingModeLabel = ComicPlayerFragment.createValueLabel(
            owner,
            "${owner.getString(R.string.comic_dialog_reading_mode)}: ${owner.getReadingModeLabel(current.element.readingMode)}"
        )
        val bookSpreadsLabel = ComicPlayerFragment.createValueLabel(
            owner,
            "${owner.getString(R.string.comic_book_spreads)}: ${owner.getSpreadsModeLabel(current.element.bookSpreadsMode)}"
        )
        val orientationLabel = ComicPlayerFragment.createValueLabel(
            owner,
            "${owner.getString(R.string.comic_screen_orientation)}: ${ComicPlayerFragment.getOrientationLabel(owner, current.element.screenOrientation)}"
        )
        group.addView(preloadLabel)
        // The bar starts at preloadCount - 1 with max 15, so a preload count of 1 starts at
        // position 0 and 16 at the end.
        group.addView(
            ComicPlayerFragment.createSeekBar(
                owner,
                15,
                current.element.preloadCount - 1,
                PreloadCountLambda(
                    current,
                    onChanged,
                    preloadLabel,
                    owner,
                    readingModeLabel,
                    bookSpreadsLabel,
                    orientationLabel
                )
            )
        )
        group.addView(readingModeLabel)
        group.addView(
            ComicPlayerFragment.createSeekBar(
                owner,
                ReadingMode.values().lastIndex,
                current.element.readingMode.ordinal,
                ReadingModeLambda(
                    current,
                    onChanged,
                    preloadLabel,
                    owner,
                    readingModeLabel,
                    bookSpreadsLabel,
                    orientationLabel
                )
            )
        )

        group.addView(
            ComicPlayerFragment.createHeaderText(
                owner,
                owner.getString(R.string.comic_dialog_interaction_group)
            )
        )
        group.addView(bookSpreadsLabel)
        group.addView(
            ComicPlayerFragment.createSeekBar(
                owner,
                BookSpreadsMode.values().lastIndex,
                current.element.bookSpreadsMode.ordinal,
                OrientationLambda(
                    current,
                    onChanged,
                    preloadLabel,
                    owner,
                    readingModeLabel,
                    bookSpreadsLabel,
                    orientationLabel
                )
            )
        )

        group.addView(orientationLabel)
        group.addView(
            ComicPlayerFragment.createSeekBar(
                owner,
                ScreenOrientation.values().lastIndex,
                current.element.screenOrientation.ordinal
            ) { position: Int ->
                updateSettingsViews(
                    current,
                    onChanged,
                    preloadLabel,
                    owner,
                    readingModeLabel,
                    bookSpreadsLabel,
                    orientationLabel,
                    current.element.copy(
                        screenOrientation = ScreenOrientation.values()[position]
                    )
                )
            })
    }
}
