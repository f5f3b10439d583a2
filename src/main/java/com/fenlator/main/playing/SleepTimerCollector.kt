/*
 * Shows each value from the engine's playbackPositionFlow as whole minutes remaining, or the
 * timer-off text when the value is zero or negative.
 */
package com.fenlator.main.playing

import com.fenlator.service.PlaybackEngine
import kotlinx.coroutines.flow.collectLatest

/**
 * 监听并更新倒计时定时器状态。
 * @param controller 播放引擎实例，用于获取睡眠定时器的剩余时间（毫秒）
 */
suspend fun PlayingActivity.collectSleepTimer(controller: PlaybackEngine){
    controller.playbackPositionFlow.collectLatest { remaining ->
        binding.playControl.tvSleepTimer.text = if (remaining > 0L) {
            // 向上取整到分钟，至少显示 1 分钟
            val minutes = ((remaining + 59_999L) / 60_000L).coerceAtLeast(1L)
            getString(R.string.sleep_timer_remaining, minutes)
        } else {
            getString(R.string.sleep_timer_off)
        }
    }

}
