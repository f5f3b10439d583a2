/*
 * Rebuilds danmaku from each barrage list the view model emits. It clears danMuList and calls g on
 * the view's renderer, then stops if the list is empty. Otherwise it may call f on the view when
 * paused with danmaku enabled, stores the list, and builds and queues one danmaku for each item it
 * can use.
 */
package com.fenlator.main.playing

import android.graphics.Color
import android.util.Log
import com.fenlator.ext.checkTagDebug
import com.fenlator.service.PlayerState
import kotlin.math.max
import kotlinx.coroutines.flow.collectLatest
import app.prefs.AppSettings

suspend fun PlayingActivity.loadDanMuList() {
    danMuViewModel.value.barrageList.collectLatest { tempList ->
        tag.checkTagDebug("initBarrage: $tempList")
        // danMuList is replaced, not appended to, on each emission; an empty one leaves none.
        danMuList.clear()
        danmakuView?.c?.j?.g()
        if (tempList.isEmpty()) {
            return@collectLatest
        }
        // The state is read once per emission, so a later pause alone does not reach this check;
        // DanMuKuInitJob handles that case.
        val playState = playerService.stateFlow.value
        tag.checkTagDebug("initDanMuKu: playState: $playState")
        if (AppSettings.playerDanmakuEnabled && playState == PlayerState.Paused) {
            Log.i(tag, "initDanMuKu:  开始播放")
            danmakuView?.f()
        }
        danMuList.addAll(tempList)

        for (item in tempList) {
            // An item is skipped when the context, view, controller or renderer is missing, or
            // when it has no non-blank content or no time.
            val createDanmaku = danmakuContext?.j?.let { it.a(it.i) } ?: continue
            if (danmakuView == null) continue

            val text = item.getContent()?.takeIf { it.isNotBlank() } ?: continue
            val time = item.getBulletScreenTime() ?: continue
            createDanmaku.c = text
            createDanmaku.g = 2
            // 转换为毫秒并确保不为负数
            createDanmaku.a = max(time.toLong(), 0L) * 1000
            createDanmaku.b = 0L
            // The size is 15 scaled pixels, so it grows with the user's font scale.
            createDanmaku.f = 15f * resources.displayMetrics.scaledDensity
            createDanmaku.e = Color.WHITE
            val controller = danmakuView?.c ?: continue
            val renderer = controller.j ?: continue
            createDanmaku.u = controller.a.h
            createDanmaku.r = controller.h
            renderer.d(createDanmaku)
            controller.obtainMessage(11).sendToTarget()
        }
    }
}
