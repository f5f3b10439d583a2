/*
 * Dispatches dialog button clicks by kind: kind 1 shows a cleanup confirmation whose positive
 * button carries a kind 0 listener, so confirming launches the cache cleanup. Each branch casts
 * fragment and info to the types it needs, so a mismatched pairing throws ClassCastException.
 */
package com.fenlator.offline

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.fragment.app.Fragment
import com.fenlator.customer.service.v3.CustomerServiceConversationFragment
import com.fenlator.customer.service.v3.CustomerServiceOrderOption
import com.fenlator.storage.StorageDirectoryInfo
import app.common.CommonUtils
import kotlinx.coroutines.launch

/** kind 0：确认清理；kind 1：弹出清理确认框；其他：从列表中选择一项。 */
class OfflineDialogClickListener(
    val fragment: Fragment,
    val info: Any,
    val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val fragment = fragment
        val info = info
        // which is used only by the list branch, as an index into info; the button branches ignore
        // it.
        when (kind) {
            // Cleanup runs in a coroutine on the fragment's lifecycle scope and is passed the size
            // held by info.
            0 ->
                CommonUtils.getLifecycleScope(fragment as OfflineCacheFragment).launch(
                    block = { fragment.clearImageCache((info as StorageDirectoryInfo).sizeBytes) },
                )
            // The negative button has no listener and only closes the dialog.
            1 ->
                (
                    fragment as OfflineCacheFragment
                )
                    .createDialogBuilder()
                    .setTitle(2131952616)
                    .setMessage(
                        fragment.getString(
                            2131952617,
                            OfflineCacheFragment.formatSize((info as StorageDirectoryInfo).sizeBytes),
                        ),
                    )
                    .setNegativeButton(2131951784, null)
                    .setPositiveButton(2131952616, OfflineDialogClickListener(fragment, info, 0))
                    .let { builder: AlertDialog.Builder -> fragment.showStyledDialog(builder) }
            else ->
                (fragment as CustomerServiceConversationFragment).viewModel
                    .sendOrderCard(((info as List<*>)[which] as CustomerServiceOrderOption).orderId)
        }
    }
}
