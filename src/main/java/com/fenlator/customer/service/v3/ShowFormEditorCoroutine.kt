/*
 * Builds and shows a dialog for filling in one customer service form. It may load the user's
 * orders first, then creates one labelled input view per field, choosing the widget from the field
 * type. Each view goes into an insertion-ordered map keyed by field key. That map and the loaded
 * orders are handed to the fragment's submitFormData when the positive button is tapped. The
 * fragment's attachment maps are reset at the start, so only this form's buttons are tracked.
 */
package com.fenlator.customer.service.v3

import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.fenlator.R
import kotlinx.coroutines.CoroutineScope

class ShowFormEditorCoroutine(
    private val form: CustomerServiceFormDefinition,
    private val fragment: CustomerServiceConversationV3Fragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Orders are only loaded when the form has an order field and the order card is enabled;
        // a failed load falls back to an empty list.
        val orders = if (form.fields.any { it.type == "ORDER_SELECT" } &&
            fragment.viewModel.state.value.bootstrap?.capabilities?.canUseOrderCard == true
        ) {
            runCatching { fragment.viewModel.fetchByRequest() }.getOrDefault(emptyList())
        } else {
            emptyList()
        }
        // This is 16dp in pixels; at density 2.0 it is 32, giving a description bottom padding of
        // 32, a label top padding of 16 and a label bottom padding of 10 by integer division.
        val padding = (16 * fragment.resources.displayMetrics.density).toInt()
        val container = LinearLayout(fragment.requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding / 2, padding, padding)
        }
        val description = form.description
        // A null, empty or whitespace-only description adds no view.
        if (description != null && description.isNotBlank()) {
            val descriptionView = TextView(fragment.requireContext())
            descriptionView.setText(description)
            descriptionView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.dispatch3_text_secondary))
            descriptionView.setPadding(0, 0, 0, padding)
            container.addView(descriptionView)
        }

        // The linked map keeps field order; a repeated key would replace the earlier view here,
        // while both views stay on screen.
        val inputs = linkedMapOf<String, View>()
        fragment.formAttachmentUris.clear()
        fragment.formAttachmentButtons.clear()
        form.fields.forEach { field ->
            val label = TextView(fragment.requireContext())
            label.setText(if (field.required) field.label + " *" else field.label)
            label.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.dispatch3_text_primary))
            label.setPadding(0, padding / 2, 0, padding / 3)
            container.addView(label)

            val input = when (field.type) {
                "SINGLE_SELECT" -> {
                    Spinner(fragment.requireContext()).apply {
                        // The empty-value string sits at position 0, so option i of field.options
                        // appears at spinner position i + 1.
                        adapter = android.widget.ArrayAdapter(
                            fragment.requireContext(),
                            android.R.layout.simple_spinner_dropdown_item,
                            listOf(fragment.getString(R.string.customer_service_form_empty_value)) + field.options,
                        )
                    }
                }

                "MULTI_SELECT" -> {
                    LinearLayout(fragment.requireContext()).apply {
                        orientation = LinearLayout.VERTICAL
                        field.options.forEach { option ->
                            addView(CheckBox(fragment.requireContext()).apply { setText(option) })
                        }
                    }
                }

                "ORDER_SELECT" -> {
                    Spinner(fragment.requireContext()).apply {
                        adapter = android.widget.ArrayAdapter(
                            fragment.requireContext(),
                            android.R.layout.simple_spinner_dropdown_item,
                            listOf(fragment.getString(R.string.customer_service_form_empty_value)) +
                                orders.map { "${it.title} · ${it.orderNoMasked}" },
                        )
                    }
                }

                "DATE" -> {
                    EditText(fragment.requireContext()).apply {
                        hint = "YYYY-MM-DD"
                        // The field is not focusable, so tapping does not raise the keyboard; the
                        // click opens the fragment's date picker for this field instead.
                        isFocusable = false
                        setOnClickListener { fragment.showDatePicker(this) }
                    }
                }

                "ATTACHMENT" -> {
                    Button(fragment.requireContext()).apply {
                        setText(R.string.customer_service_form_select_file)
                        isAllCaps = false
                        setOnClickListener { fragment.pickFormAttachment(field) }
                        // Registered under the field key in the map cleared above.
                        fragment.formAttachmentButtons[field.key] = this
                    }
                }

                else -> {
                    EditText(fragment.requireContext()).apply {
                        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                        maxLines = 4
                        // Only a non-null maxLength limits input, converted to Int for the length
                        // filter.
                        field.maxLength?.let { max ->
                            filters = arrayOf(InputFilter.LengthFilter(max.toInt()))
                        }
                    }
                }
            }
            inputs[field.key] = input
            container.addView(input, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }

        // The positive button gets a null listener here; its real handler is attached after show.
        val dialog = AlertDialog.Builder(fragment.requireContext())
            .setTitle(form.formName)
            .setView(ScrollView(fragment.requireContext()).apply { addView(container) })
            .setNegativeButton(R.string.customer_service_cancel, null)
            .setPositiveButton(R.string.customer_service_submit, null)
            .create()
        // getButton returns the button only once the dialog is shown. Replacing its click listener
        // bypasses the automatic dismissal of builder buttons, so the dialog stays open until
        // submitFormData handles it with the dialog it is given.
        dialog.setOnShowListener {
            (dialog.getButton(AlertDialog.BUTTON_POSITIVE) as Button).setOnClickListener {
                fragment.submitFormData(form, inputs, orders, dialog)
            }
        }
        dialog.show()
        return Unit
    }
}
