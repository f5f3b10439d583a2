/*
 * Shows the API domain dialog when invoked. It inflates DialogApiDomainBinding, fills it with
 * DialogBindingInitializer and answers buttons with DomainConfirmClickHandler, and both share one
 * ContextHolder.
 */
package com.fenlator.common

import android.content.Context
import com.fenlator.R
import com.fenlator.databinding.DialogApiDomainBinding
import app.ui.dialog.MessageDialog
import app.ui.dialog.MessageDialogBuilder

class ApiDomainDialogAction(private val context: Context) : () -> Unit {

    override fun invoke() {
        val holder = ContextHolder(context)
        val builder = MessageDialogBuilder(context).apply {
            title = context.getString(R.string.common_domain_setting)
            bindingClass = DialogApiDomainBinding::class
            bindingListener = DialogBindingInitializer(holder)
            buttonTexts = listOf(context.getString(R.string.common_confirm), context.getString(R.string.common_cancel))
            bindingCallback = DomainConfirmClickHandler(holder)
            // Keeps the dialog open after a button press so the handler can reject bad input; the
            // handler dismisses the dialog itself.
            dismissOnClick = false
        }
        MessageDialog(builder).show()
    }
}
