package app.ui.widget

import com.fenlator.widget.view.CountdownView
import java.util.Locale
import java.util.TimerTask

/**
 * One tick of an offer's countdown, run once a second by the view's timer: shows the time left
 * until the view's endTime (ms) as HH:mm:ss on the UI thread, and stops the view once it runs out.
 */
class CountdownTask(private val view: CountdownView) : TimerTask() {
    override fun run() {
        view.running = true
        val left = view.endTime - System.currentTimeMillis()
        view.post {
            if (left <= 0) {
                view.text = ""
                view.stop()
            } else {
                val seconds = left / 1000
                view.text = String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
            }
        }
    }
}
