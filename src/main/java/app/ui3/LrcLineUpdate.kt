package app.ui3

import top.wangchenyan.common.lrcview.LrcView

/** Moves the lyrics to the playing position (type 0), posted through LrcView.k. */
class LrcLineUpdate(private val type: Int, private val timeMs: Long, private val lrcView: LrcView) : Runnable {
    override fun run() {
        lrcView.updateTime(timeMs)
    }
}
