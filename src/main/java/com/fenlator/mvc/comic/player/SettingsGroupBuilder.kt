/*
 * Fills a LinearLayout with the reader's settings controls and keeps one shared
 * ComicPlayerSettings value current as they change. Every control copies current.element with a
 * single field changed and passes the copy to bindSettingLabels, which writes it back into the
 * ref, notifies onChanged and refreshes both value labels. Each change starts from the ref's
 * latest value, so edits made through different controls add up instead of overwriting one
 * another. The instance only forwards to the companion function, which lets it be passed wherever
 * a (LinearLayout) -> Unit is expected.
 */
package com.fenlator.mvc.comic.player

import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.internal.Ref

/** Builds the reader settings group: screen toggles, security toggles, brightness and eye-care controls. */
class SettingsGroupBuilder(
    private val fragment: ComicPlayerFragment,
    private val current: Ref.ObjectRef<ComicPlayerSettings>,
    private val onChanged: (ComicPlayerSettings) -> Unit
) : (LinearLayout) -> Unit {

    override fun invoke(group: LinearLayout) = buildSettingControls(group, fragment, current, onChanged)

    companion object {
        fun buildSettingControls(
            group: LinearLayout,
            fragment: ComicPlayerFragment,
            current: Ref.ObjectRef<ComicPlayerSettings>,
            onChanged: (ComicPlayerSettings) -> Unit
        ) {
            group.addView(ComicPlayerFragment.createHeaderText(fragment, fragment.getString(R.string.reader_settings_section_common)))
            // The value labels are made before any control so the callbacks below can update them;
            // they join the group later, under the brightness header.
            val levelLabel = ComicPlayerFragment.createValueLabel(
                fragment,
                fragment.getBrightnessLabel(current.element.brightness.takeIf { it >= 0 } ?: 127)
            )
            val eyeCareValueLabel = ComicPlayerFragment.createValueLabel(
                fragment,
                fragment.getString(R.string.reader_settings_eye_depth, current.element.eyeCareDarkness)
            )
            group.addView(ComicPlayerFragment.createCheckBox(fragment, fragment.getString(R.string.reader_settings_keep_screen_on), current.element.keepScreenOn) { checked ->
                val next = current.element.copy(keepScreenOn = checked)
                bindSettingLabels(current, onChanged, levelLabel, fragment, eyeCareValueLabel, next)
            })
            group.addView(ComicPlayerFragment.createCheckBox(fragment, fragment.getString(R.string.reader_settings_status_bar_show), current.element.statusBarCapsuleEnabled) { checked ->
                val next = current.element.copy(statusBarCapsuleEnabled = checked)
                bindSettingLabels(current, onChanged, levelLabel, fragment, eyeCareValueLabel, next)
            })

            group.addView(ComicPlayerFragment.createHeaderText(fragment, fragment.getString(R.string.reader_settings_section_security)))
            group.addView(ComicPlayerFragment.createCheckBox(fragment, fragment.getString(R.string.reader_settings_secure_screen), current.element.secureScreenEnabled) { checked ->
                val next = current.element.copy(secureScreenEnabled = checked)
                bindSettingLabels(current, onChanged, levelLabel, fragment, eyeCareValueLabel, next)
            })
            group.addView(ComicPlayerFragment.createCheckBox(fragment, fragment.getString(R.string.reader_settings_magnifier), current.element.magnifierEnabled) { checked ->
                val next = current.element.copy(magnifierEnabled = checked)
                bindSettingLabels(current, onChanged, levelLabel, fragment, eyeCareValueLabel, next)
            })

            group.addView(ComicPlayerFragment.createHeaderText(fragment, fragment.getString(R.string.reader_settings_brightness_eye)))
            group.addView(levelLabel)
            // The bar runs one below the stored brightness: 200 starts it at 199, a negative value
            // at 126, and progress 0 saves brightness 1.
            val brightnessProgress = (current.element.brightness.takeIf { it >= 0 } ?: 127) - 1
            group.addView(ComicPlayerFragment.createSeekBar(fragment, 254, brightnessProgress) { progress ->
                val next = current.element.copy(brightness = progress + 1)
                bindSettingLabels(current, onChanged, levelLabel, fragment, eyeCareValueLabel, next)
            })
            group.addView(ComicPlayerFragment.createCheckBox(fragment, fragment.getString(R.string.reader_settings_eye_care_mode), current.element.eyeCareEnabled) { checked ->
                val next = current.element.copy(eyeCareEnabled = checked)
                bindSettingLabels(current, onChanged, levelLabel, fragment, eyeCareValueLabel, next)
            })
            group.addView(eyeCareValueLabel)
            // Eye-care darkness is stored as the bar's raw progress, with no offset.
            group.addView(ComicPlayerFragment.createSeekBar(fragment, 72, current.element.eyeCareDarkness) { progress ->
                val next = current.element.copy(eyeCareDarkness = progress)
                bindSettingLabels(current, onChanged, levelLabel, fragment, eyeCareValueLabel, next)
            })
        }

        fun bindSettingLabels(
            current: Ref.ObjectRef<ComicPlayerSettings>,
            onChanged: (ComicPlayerSettings) -> Unit,
            levelLabel: TextView,
            fragment: ComicPlayerFragment,
            eyeCareValueLabel: TextView,
            next: ComicPlayerSettings
        ) {
            // The ref is updated before onChanged runs, so any read of the ref during onChanged
            // already sees the new value.
            current.element = next
            onChanged(next)
            // Uses the same 127 fallback as the first label, so the text stays consistent across
            // updates.
            val level = (next.brightness.takeIf { it >= 0 } ?: 127)
            levelLabel.text = fragment.getBrightnessLabel(level)
            eyeCareValueLabel.text = fragment.getString(R.string.reader_settings_eye_depth, next.eyeCareDarkness)
        }
    }
}
