/*
 * Click action that opens the reader settings dialog, with panel sections built from the current
 * settings and an update callback. The settings and the four group labels are held in shared Ref
 * boxes, so any code holding the same refs sees the same values.
 */
package com.fenlator.mvc.comic.player

import android.widget.TextView
import kotlin.jvm.internal.Ref

private class ComicPlayerSeekGroupAction(
  private val fragment: ComicPlayerFragment,
  private val current: Ref.ObjectRef<ComicReaderSettings>,
  private val readingGroup: Ref.ObjectRef<TextView?>,
  private val interactionGroup: Ref.ObjectRef<TextView?>,
  private val displayGroup: Ref.ObjectRef<TextView?>,
  private val autoOfflineGroup: Ref.ObjectRef<TextView?>,
) : () -> Unit {
  override fun invoke() {
    // snapshot is read once per click, while onUpdated passes along the refs themselves rather
    // than their current values.
    val snapshot = current.element
    val onUpdated = { updateReaderSettings(fragment, current, readingGroup, interactionGroup, displayGroup, autoOfflineGroup) }
    fragment.showCustomDialog(
      title = R.string.comic_reader_settings,
      content = fragment.createSettingsPanel(buildViewerSettingsSectionViews(fragment, snapshot, onUpdated)),
    )
  }
}
