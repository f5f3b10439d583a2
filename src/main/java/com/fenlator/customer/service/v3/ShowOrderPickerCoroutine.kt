/*
 * Loads the user's orders and shows them in a picker dialog, with a long toast when loading throws
 * and a short toast when the list is empty. Item clicks are handled by OfflineDialogClickListener,
 * which is given the fragment, the orders and kind 2.
 */
package com.fenlator.customer.service.v3

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.fenlator.R
import com.fenlator.offline.OfflineDialogClickListener
import kotlinx.coroutines.CoroutineScope

class ShowOrderPickerCoroutine(
    private val fragment: CustomerServiceConversationV3Fragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val orders = runCatching { fragment.viewModel.fetchByRequest() }.getOrNull()
        when {
            orders == null -> {
                Toast.makeText(fragment.requireContext(), R.string.customer_service_form_load_failed, Toast.LENGTH_LONG).show()
            }

            orders.isEmpty() -> {
                Toast.makeText(fragment.requireContext(), R.string.customer_service_order_empty, Toast.LENGTH_SHORT).show()
            }

            else -> {
                val labels = orders.map { order ->
                    fragment.getString(
                        R.string.customer_service_order_picker_item,
                        order.title,
                        "${order.orderNoMasked} · ${order.statusLabel}",
                        order.amount,
                    )
                }.toTypedArray()
                AlertDialog.Builder(fragment.requireContext())
                    .setTitle(R.string.customer_service_order_picker_title)
                    .setItems(labels, OfflineDialogClickListener(fragment, orders, 2))
                    .setNegativeButton(R.string.customer_service_cancel, null)
                    .show()
            }
        }
        return Unit
    }
}
