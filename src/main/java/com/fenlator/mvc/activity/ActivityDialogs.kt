package com.fenlator.mvc.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.widget.TextView
import app.common.CommonUtils
import com.blankj.utilcode.util.ActivityUtils
import com.fenlator.main.MainActivity
import me.wcy.router.CRouter

/** A task as the activity centre's confirm dialog shows it: what it is and where its entry leads. */
data class TaskEntryUi(
    val title: String,
    val description: String,
    val route: String,
    val entryLabel: String,
)

/** The activity centre's dialogs. */
object DialogUtils {

    /** A notice with one closing button; [gravity] places the message text. */
    fun showLiveAlertEnhanced(context: Context, title: String, message: String, buttonText: String, gravity: Int) {
        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(buttonText, null)
            .show()
        dialog.findViewById<TextView>(android.R.id.message)?.gravity = gravity
    }

    /** Shows the task over the screen on top; its entry button runs [onContinue], the other closes. */
    fun showTaskConfirmDialog(data: TaskEntryUi, onContinue: () -> Unit) {
        val activity = ActivityUtils.getTopActivity() ?: return
        AlertDialog.Builder(activity)
            .setTitle(data.title)
            .setMessage(data.description)
            .setPositiveButton(data.entryLabel) { _, _ -> onContinue() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}

/**
 * Opens a task's route from the screen on top: a web address in the in-app browser (with
 * [foreignLinkSuffix] appended when given), "main_page:<page>" on that page of the main screen, which
 * [backAction] then uncovers, and any other path through the router.
 */
fun CommonUtils.Companion.routeTask(route: String, foreignLinkSuffix: String?, backAction: () -> Unit) {
    val context = ActivityUtils.getTopActivity() ?: return
    when {
        route.startsWith("http://") || route.startsWith("https://") ->
            CRouter.with(context).apply {
                url("/pay/browser")
                intent.putExtra("url", route + foreignLinkSuffix.orEmpty())
                start()
            }

        route.startsWith("main_page:") -> {
            context.startActivity(
                Intent(context, MainActivity::class.java)
                    .putExtra("targetPageId", route.removePrefix("main_page:"))
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
            backAction()
        }

        else -> CRouter.with(context).apply {
            url(route)
            start()
        }
    }
}
