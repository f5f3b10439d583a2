// Stand-in for android-common's dialog helpers (top.wangchenyan.common.ext): confirm dialogs and click callbacks.
package top.wangchenyan.common.ext

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context

object d_2 {
    /** Shows a confirm dialog; the last argument is the callers' default-argument mask and is not used. */
    @JvmStatic
    fun b(context: Context, title: CharSequence?, message: CharSequence?, onConfirm: () -> Unit, mask: Int): Dialog =
        a(context, title, message, context.getString(android.R.string.ok), context.getString(android.R.string.cancel),
            true, false, false, b_2.a, onConfirm)

    @JvmStatic
    fun a(
        context: Context?,
        title: CharSequence?,
        message: CharSequence?,
        confirmText: CharSequence?,
        cancelText: CharSequence?,
        cancelable: Boolean,
        hideCancel: Boolean,
        hideConfirm: Boolean,
        onCancel: () -> Unit,
        onConfirm: () -> Unit,
    ): Dialog {
        val builder = AlertDialog.Builder(context ?: throw IllegalStateException("no context for the dialog"))
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
        if (!hideConfirm) builder.setPositiveButton(confirmText) { _, _ -> onConfirm() }
        if (!hideCancel) builder.setNegativeButton(cancelText) { _, _ -> onCancel() }
        return builder.show()
    }
}

object b_2 {
    /** A callback that does nothing. */
    @JvmField
    val a: () -> Unit = {}
}

/** A dialog button callback that closes the dialog, then runs [block]. */
class ClickCallbackAdapter<D, B>(private val block: () -> Unit) : (D, B) -> Unit {
    override fun invoke(dialog: D, binding: B) {
        (dialog as? Dialog)?.dismiss()
        block()
    }
}
