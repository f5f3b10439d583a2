package com.fenlator.mvc.comic.player

import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import kotlin.jvm.internal.Ref

/*
 * The reader's settings panels (SettingsGroupBuilder, SettingsGroupBuilder2/3, SettingsViewBuilder and
 * their listeners) call the fragment's view factories under these names; each joins the one that exists.
 */

fun ComicPlayerFragment.createSettingsPanel(builder: (LinearLayout) -> Unit): MaxHeightScrollView = createItemPanel(builder)

fun ComicPlayerFragment.createHeaderText(text: String): TextView = createSectionTitle(text)
fun ComicPlayerFragment.createValueText(text: String): TextView = createOptionLabel(text)
fun ComicPlayerFragment.createSeekBar(max: Int, currentProgress: Int, onChanged: (Int) -> Unit): SeekBar =
    createSeekBar(max, currentProgress, onChanged)

/** Downloaded chapters: those whose offline copy is complete. */
fun ComicPlayerFragment.countDownloadedChapters(): Int = countCachedChapters()

fun ComicPlayerFragment.getProgressLabel(count: Int): String = getPreloadLabel(count)
fun ComicPlayerFragment.getSpreadsModeLabel(mode: BookSpreadsMode): String = getBookSpreadsLabel(mode)

fun ComicPlayerFragment.Companion.createHeaderText(fragment: ComicPlayerFragment, text: String): TextView =
    fragment.createSectionTitle(text)
fun ComicPlayerFragment.Companion.createValueLabel(fragment: ComicPlayerFragment, text: String): TextView =
    fragment.createOptionLabel(text)
fun ComicPlayerFragment.Companion.createValueText(fragment: ComicPlayerFragment, text: String): TextView =
    fragment.createOptionLabel(text)
fun ComicPlayerFragment.Companion.createCheckBox(
    fragment: ComicPlayerFragment, text: String, checked: Boolean, onChanged: (Boolean) -> Unit,
): CheckBox = fragment.createCheckBox(text, checked, onChanged)
fun ComicPlayerFragment.Companion.createSeekBar(
    fragment: ComicPlayerFragment, max: Int, progress: Int, onChanged: (Int) -> Unit,
): SeekBar = fragment.createSeekBar(max, progress, onChanged)

/** The seek bar with the listener's (bar, progress, fromUser) form; only user drags reach it. */
fun ComicPlayerFragment.Companion.createSeekBar(
    fragment: ComicPlayerFragment, max: Int, progress: Int, onChanged: (SeekBar, Int, Boolean) -> Unit,
): SeekBar {
    lateinit var bar: SeekBar
    bar = fragment.createSeekBar(max, progress) { value -> onChanged(bar, value, true) }
    return bar
}

fun ComicPlayerFragment.Companion.getOrientationLabel(fragment: ComicPlayerFragment, orientation: ScreenOrientation): String =
    fragment.getOrientationLabel(orientation)

/** The display rows' labels after a change (SettingsGroupBuilder3's lambdas). */
fun updateSettingsViews(
    current: Ref.ObjectRef<ComicReaderSettings>,
    onChanged: (ComicReaderSettings) -> Unit,
    preloadLabel: TextView,
    fragment: ComicPlayerFragment,
    readingModeLabel: TextView,
    bookSpreadsLabel: TextView,
    orientationLabel: TextView,
    next: ComicReaderSettings,
) = SettingsGroupBuilder3.updateSettingsViews(
    current, onChanged, preloadLabel, fragment, readingModeLabel, bookSpreadsLabel, orientationLabel, next,
)

/** The common group's labels after a change (SettingsGroupBuilder's toggles and sliders). */
object ComicPlayerSettingsApplier {
    fun bindSettingLabels(
        ref: Ref.ObjectRef<ComicReaderSettings>,
        onChanged: (ComicReaderSettings) -> Unit,
        brightnessLabel: TextView,
        fragment: ComicPlayerFragment,
        eyeCareLabel: TextView,
        next: ComicReaderSettings,
    ) = SettingsGroupBuilder.bindSettingLabels(ref, onChanged, brightnessLabel, fragment, eyeCareLabel, next)
}
