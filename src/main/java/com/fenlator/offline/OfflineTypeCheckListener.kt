/*
 * Turns the checked radio button into the fragment's type filter and refreshes its view.
 */
package com.fenlator.offline

import android.widget.RadioGroup

class OfflineTypeCheckListener(
    val owner: OfflineCacheFragment,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(
        group: RadioGroup,
        checkedId: Int,
    ) {
        // Text maps to 1, video to 2 and audio to 3; any other id, such as a cleared group, sets
        // null.
        owner.typeFilter = when (checkedId) {
            R.id.text_radio_button -> 1
            R.id.audio_radio_button -> 3
            R.id.video_radio_button -> 2
            else -> null
        }
        // updateView runs after typeFilter is assigned, so the view reads the new value.
        owner.updateView()
    }
}
