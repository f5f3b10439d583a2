/*
 * Loads the available forms and lets the user choose one. A failed load shows a long toast and an
 * empty list a short one; otherwise a list dialog of form names appears, whose clicks go to
 * ClickHandler kind 0.
 */
package com.fenlator.customer.service.v3

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.fenlator.R
import kotlinx.coroutines.CoroutineScope

class ShowFormPickerCoroutine(
    private val fragment: CustomerServiceConversationV3Fragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val forms = runCatching { fragment.viewModel.fetchMessages() }.getOrNull()
        when {
            forms == null -> {
                Toast.makeText(fragment.requireContext(), R.string.customer_service_form_load_failed, Toast.LENGTH_LONG).show()
            }

            forms.isEmpty() -> {
                Toast.makeText(fragment.requireContext(), R.string.customer_service_form_empty, Toast.LENGTH_SHORT).show()
            }

            else -> {
                AlertDialog.Builder(fragment.requireContext())
                    .setTitle(R.string.customer_service_form_picker_title)
                    .setItems(forms.map { it.formName }.toTypedArray(), ClickHandler(fragment, 0, forms))
                    .setNegativeButton(R.string.customer_service_cancel, null)
                    .show()
            }
        }
        return Unit
    }
}
