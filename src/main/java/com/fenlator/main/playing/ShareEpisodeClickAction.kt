/*
 * Runs after login to start a share poster. It sets isPendingAutoPlay and disables the share
 * button so repeat taps are ignored, shows a generating toast, and then launches
 * ShareEpisodeCoroutine in the activity's lifecycle scope, which restores both when it finishes.
 */
package com.fenlator.main.playing

import app.common.CommonUtils
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.launch
import media.Song

class ShareEpisodeClickAction(
    private val activity: PlayingActivity,
    private val businessType: Int,
    private val businessId: Long,
    private val song: Song
) : () -> Unit {
    override fun invoke() {
        activity.isPendingAutoPlay = true
        activity.binding.controlBar.shareButton.isEnabled = false
        ToastUtils.showShort(R.string.generating)
        val scope = CommonUtils.getLifecycleScope(activity)
        scope.launch {
            ShareEpisodeCoroutine(activity, businessType, businessId, song).invoke()
        }
    }
}
