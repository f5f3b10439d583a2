/*
 * Fills the domain dialog's content with a remark followed by a clickable, colored doc link. If a
 * second API domain is stored, it becomes the hint of the edit field. initialize is the untyped
 * entry point: it casts the binding and forwards to invoke.
 */
package com.fenlator.common

import android.graphics.Color
import android.text.method.LinkMovementMethod
import androidx.core.text.buildSpannedString
import androidx.core.content.ContextCompat
import com.fenlator.R
import com.fenlator.databinding.DialogApiDomainBinding
import app.ui.dialog.MessageDialog
import app.prefs.AppSettings
import androidx.viewbinding.ViewBinding
import top.wangchenyan.common.widget.append

class DialogBindingInitializer(private val holder: ContextHolder) :
    (MessageDialog, DialogApiDomainBinding) -> Unit {

    override fun invoke(dialog: MessageDialog, viewBinding: DialogApiDomainBinding) {
        viewBinding.textView.apply {
            // A transparent highlight hides the press color on the link, and LinkMovementMethod is
            // what lets the clickable span receive taps.
            highlightColor = Color.TRANSPARENT
            movementMethod = LinkMovementMethod.getInstance()
            text = buildSpannedString {
                append(holder.context.getString(R.string.common_domain_setting_remark))
                append(
                    holder.context.getString(R.string.common_domain_doc),
                    ContextCompat.getColor(holder.context, R.color.color_primary),
                    false,
                    OpenDocLinkAction(holder)
                )
            }
        }
        // When no domain is stored, the hint from the layout stays as it is, so an empty value
        // never replaces it.
        if (AppSettings.getApiDomain2().isNotEmpty()) {
            viewBinding.domainEditText.hint = AppSettings.getApiDomain2()
        }
    }

    /** Called by [MessageDialog] with the content binding it inflated from [DialogApiDomainBinding]. */
    fun initialize(dialog: MessageDialog, binding: ViewBinding) = invoke(dialog, binding as DialogApiDomainBinding)
}
