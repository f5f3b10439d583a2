/*
 * Mirrors each value of the player's playback speed flow into the speed label on the playing
 * screen.
 */
package com.fenlator.main.playing

import config.LanguageManager
import kotlinx.coroutines.flow.collectLatest
import speed.SpeedOptions
import top.wangchenyan.common.CommonApp

/**
 * 收集播放器的播放速度更新，并在UI上显示相应的文本。
 * <p>
 * 此函数监听由 `playerService` 提供的播放速度变化流，并根据这些变化动态更新界面上显示的播放速度标签。
 * 如果当前选择的速度与预定义选项匹配，则使用对应的显示文本；否则，以常规格式显示速度值。
 *
 */
suspend fun PlayingActivity.collectPlaybackSpeed(){
    // A speed equal to an option's speed shows that option's localized string when labelResId is
    // non-zero, otherwise its plain label; an unmatched value such as 1.25 shows as "1.25x".
    playerService.playbackSpeedFlow.collectLatest { speed ->
        binding.playControl.tvSpeed.text =
            SpeedOptions.options.firstOrNull { it.speed == speed }?.let { option ->
                if (option.labelResId != 0) LanguageManager.wrap(CommonApp.a()).getString(option.labelResId) else option.label
            } ?: "${speed}x"

    }

}
