package notice

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Modal progress dialog of the v2 base screens: a spinner above [message]; the back key does not
 * close it, only dismiss() does.
 */
class LoadingDialog(context: Context) : Dialog(context) {

    private val messageView = TextView(context).apply { gravity = Gravity.CENTER }

    var message: String = ""
        set(value) {
            field = value
            messageView.text = value
            messageView.visibility = if (value.isEmpty()) TextView.GONE else TextView.VISIBLE
        }

    init {
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(context))
            addView(messageView)
        }
        setContentView(content)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        message = ""
    }
}
