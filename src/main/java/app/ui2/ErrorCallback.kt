/*
 * Supplies a LoadSir error state that shows a message and an optional retry view. Two Transport
 * classes change an error view that is already shown: MessageTransport replaces only the message,
 * while Holder writes a title and detail and turns the retry view into a button.
 */
package app.ui2

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.Transport
import top.wangchenyan.common.ext.i

class ErrorCallback(val errorText: String, private val showRetry: Boolean) : Callback() {

    /**
     * The no-argument form takes its text from a string resource and always hides retry.
     */
    constructor() : this(top.wangchenyan.common.CommonApp.a().getString(2131951949), false)

    override fun onCreateView(): Int {
        return 2131558533
    }

    override fun onViewCreate(context: Context?, view: View?) {
        super.onViewCreate(context, view)
        // With a null view the text and retry setup are skipped.
        if (view == null) {
            return
        }
        val tvError = view.findViewById<TextView>(R.id.tvError)
        val tvRetry = view.findViewById<TextView>(R.id.tvRetry)
        tvError.text = errorText
        tvRetry.visibility = if (showRetry) View.VISIBLE else View.GONE
        // i.a is applied only when the root view is a NestedScrollView.
        if (view is NestedScrollView) {
            i.a(view)
        }
    }

    class MessageTransport(val message: String) : Transport {
        override fun order(context: Context?, view: View?) {
            if (context != null && view != null) {
                val tvError = view.findViewById<TextView>(R.id.tvError)
                // A view without tvError is left unchanged.
                tvError?.text = message
            }
        }
    }

    /**
     * Shows a titled error with its detail on a view that is already shown, and turns the retry
     * view into a button with the given text that runs [action].
     */
    class Holder(
        private val title: String,
        private val content: String,
        private val okBtn: String,
        private val action: () -> Unit,
    ) : Transport {
        override fun order(context: Context?, view: View?) {
            if (context == null || view == null) return
            // Title Error and content Timeout give the two-line text Error, then Timeout.
            view.findViewById<TextView>(R.id.tvError)?.text = "$title\n$content"
            view.findViewById<TextView>(R.id.tvRetry)?.apply {
                text = okBtn
                visibility = View.VISIBLE
                // Each call replaces the earlier click listener, so only the latest action runs.
                setOnClickListener { action() }
            }
        }
    }
}
