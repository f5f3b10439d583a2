package com.fenlator.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Timer
import java.util.TimerTask

/** The text of an offer's countdown; its binder runs [timer] with [task] until [endTime]
 * and stops it; [running] tells whether a task is counting. */
class CountdownView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    @JvmField
    var endTime = 0L
    @JvmField
    var timer: Timer? = null
    @JvmField
    var task: TimerTask? = null

    @JvmField
    var running = false

    fun stop() {
        running = false
        task?.cancel()
        timer?.cancel()
        task = null
        timer = null
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }
}
