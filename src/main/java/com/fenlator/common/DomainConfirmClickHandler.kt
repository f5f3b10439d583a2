/*
 * Handles the domain dialog's buttons. On confirm it checks the typed URL, saves it, clears the
 * account preferences and the user network cache, closes the dialog and shows a restart notice.
 * Any other button only dismisses the dialog.
 */
package com.fenlator.common

import com.fenlator.R
import com.fenlator.databinding.DialogApiDomainBinding
import com.fenlator.mvc.account.AccountPrefs
import com.fenlator.net.NetCache
import com.fenlator.net.clear
import app.ui.dialog.MessageDialog
import app.ui.dialog.MessageDialogBuilder
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.prefs.AppSettings
import top.wangchenyan.common.CommonConfig
import top.wangchenyan.common.ext.ClickCallbackAdapter
import com.blankj.utilcode.util.StringUtils

class DomainConfirmClickHandler(private val holder: ContextHolder) :
    (MessageDialog, Int) -> Unit {

    override fun invoke(dialog: MessageDialog, which: Int) {
        // Index 0 is confirm, the first entry of the buttonTexts set in ApiDomainDialogAction.
        if (which == 0) {
            val domain =
                (dialog.contentBinding as DialogApiDomainBinding?)?.domainEditText?.text?.toString()
            // Invalid input only shows a toast and returns. The dialog stays open because it was
            // built with dismissOnClick false.
            if (domain.isNullOrEmpty() || Pattern.matches("[a-zA-z]+://[^\\s]*", domain).not()) {
                ToastUtils.showShort(R.string.common_domain_invalid)
                return
            }
            // A trailing slash is required: a value ending in /api/ passes, while one ending in
            // /api is rejected.
            if (domain.endsWith("/").not()) {
                ToastUtils.showShort(R.string.common_domain_path_required)
                return
            }
            AppSettings.apiDomain = domain
            // Account data is cleared when the domain changes. The cache is cleared on the app
            // scope under the IO dispatcher, so that work outlives this dialog.
            AccountPrefs.store.preferences.edit().clear().apply()
            CommonConfig.getAppScope().launch {
                val netCache = NetCache.userCache
                withContext(Dispatchers.IO) {
                    netCache.clear()
                }
            }
            dialog.dismiss()
            val context = holder.context
            val title = context.getString(R.string.common_domain_restart)
            val buttonText = StringUtils.getString(R.string.common_confirm)
            val builder = MessageDialogBuilder(context).apply {
                this.title = title
                message = ""
                messageCenter = true
                buttonTexts = listOf(buttonText)
                // The restart notice can't be closed by back or by an outside touch, and its
                // button callback is empty.
                cancelable = false
                bindingCallback = ClickCallbackAdapter { }
                cancelOnTouchOutside = false
            }
            MessageDialog(builder).show()
        } else {
            dialog.dismiss()
        }
    }
}
