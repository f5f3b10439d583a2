/*
 * Validates a business form on submit, then passes the collected payload and the fragment's
 * attachment URIs to the view model and dismisses the dialog. Fields are read in declaration order
 * through the fragment's readFormFieldValue. The first required field without a value ends the
 * scan and shows a toast with its label, and the dialog stays open.
 */
package com.fenlator.customer.service.v3

import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

class FormSubmitClickListener(val dialog: AlertDialog, val owner: CustomerServiceConversationFragment, val formSpec: CustomerServiceFormDefinition, val values: LinkedHashMap<String, Any?>, val extras: List<CustomerServiceOrderOption>) : View.OnClickListener {

    override fun onClick(view: View) {
        var firstMissingField: CustomerServiceFormField? = null
        val payload = linkedMapOf<String, Any?>()
        val iterator = this.formSpec.fields.iterator()
        while (iterator.hasNext()) {
            val field = iterator.next()
            val fieldValue = CustomerServiceConversationFragment.readFormFieldValue(this.owner, field, this.values[field.key], this.extras)
            // Null, a blank string and an empty list count as absent and stay out of the payload,
            // so "  " is dropped while 0 or false are kept.
            val hasValue = when (fieldValue) {
                null -> false
                is String -> fieldValue.isNotBlank()
                is List<*> -> fieldValue.isNotEmpty()
                else -> true
            }
            if (hasValue) {
                payload[field.key] = fieldValue
            }
            if (field.required) {
                var valMissing = false
                if (field.type == "ATTACHMENT") {
                    val attachmentUris = CustomerServiceConversationFragment.getFormAttachmentUris(this.owner)
                    // Required attachment fields are judged by the URI map: no entry or an empty
                    // collection under the key counts as missing, whatever fieldValue holds.
                    if (!((attachmentUris[field.key] as Collection<*>?)?.isNotEmpty() ?: false)) {
                        valMissing = true
                    }
                } else {
                    // Other required fields fail only on null, a blank string or an empty list.
                    // Values of any other type always pass.
                    when (fieldValue) {
                        null -> valMissing = true
                        is String -> if (fieldValue.isBlank()) valMissing = true
                        is List<*> -> if (fieldValue.isEmpty()) valMissing = true
                    }
                }
                if (valMissing) {
                    firstMissingField = field
                    // Fields after the first missing one are not checked.
                    break
                }
            }
        }
        if (firstMissingField != null) {
            Toast.makeText(this.owner.requireContext(), this.owner.getString(R.string.customer_service_required_field, firstMissingField.label), Toast.LENGTH_SHORT).show()
            return
        }
        this.owner.viewModel.submitBusinessForm(this.formSpec, payload, CustomerServiceConversationFragment.getFormAttachmentUris(this.owner).toMap())
        this.dialog.dismiss()
    }
}
