/*
 * Handles three clicks on the customer-service conversation screen, chosen by [type]. Type 0
 * replaces the v3 container with the history fragment and records it on the back stack under
 * "history". Type 1 builds a rating dialog in code, with five star buttons, a resolved checkbox
 * and a comment field, all prefilled from the view model's current rating. The stars and the
 * submit handler share one IntRef, so submit sees the star the user last picked. Any other type
 * forwards to the fragment's more-button handler.
 */
package com.fenlator.customer.service.v3

import android.content.res.ColorStateList
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.fenlator.R
import kotlin.jvm.internal.Ref
import listeners.StarClickListener

/**
 * Click handler for the conversation screen: opens the history, shows the rating dialog, or
 * forwards to the fragment.
 */
class FeedbackDialogClickListener(
    private val fragment: CustomerServiceConversationFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val f = fragment
                val host = f.requireActivity() as CustomerServiceV3Activity
                ServiceV3Helper.clear(null)
                val transaction = host.supportFragmentManager.beginTransaction()
                transaction.replace(R.id.customer_service_v3_container, CustomerServiceHistoryV3Fragment())
                // The back-stack entry lets the back button return from history to the
                // conversation.
                transaction.addToBackStack("history")
                transaction.commit()
            }
            1 -> {
                val f = fragment
                val density = f.resources.displayMetrics.density
                // This is 20 dp of side padding in pixels, so at density 2.0 it is 40 px.
                val horizontalPadding = (20f * density).toInt()
                val layout = LinearLayout(f.requireContext())
                layout.orientation = LinearLayout.VERTICAL
                layout.setPadding(horizontalPadding, 0, horizontalPadding, 0)
                // Shared with the star buttons and the submit button, which update and read it.
                val selectedStars = Ref.IntRef()
                // A stored score is clamped into 1..5, so 0 becomes 1 and 9 becomes 5; with no
                // rating the dialog starts at five stars.
                selectedStars.element = f.viewModel.state.value.rating?.score?.coerceIn(1, 5) ?: 5
                val starButtons = mutableListOf<ImageButton>()
                val starRow = LinearLayout(f.requireContext())
                starRow.orientation = LinearLayout.HORIZONTAL
                starRow.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                val starRowParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (52f * density).toInt())
                starRowParams.bottomMargin = (6f * density).toInt()
                starRow.layoutParams = starRowParams
                // One 44 dp button is made for each star value 1..5. Each gets its own star
                // number, the shared selection and the button list, which fills up as the loop
                // runs.
                for (star in 1..5) {
                    val button = ImageButton(f.requireContext(), null, android.R.attr.borderlessButtonStyle)
                    val size = (44f * density).toInt()
                    val params = LinearLayout.LayoutParams(size, size)
                    params.marginStart = (2f * density).toInt()
                    params.marginEnd = (2f * density).toInt()
                    button.layoutParams = params
                    val padding = (6f * density).toInt()
                    button.setPadding(padding, padding, padding, padding)
                    button.contentDescription = f.getString(R.string.service_rating_star_content_description, star)
                    button.setOnClickListener(StarClickListener(selectedStars, star, starButtons, 2))
                    starButtons.add(button)
                    starRow.addView(button)
                }
                // Draws the initial star state from selectedStars once all five buttons are in the
                // list.
                CustomerServiceConversationFragment.updateRatingStars(starButtons, selectedStars)
                val resolvedCheckbox = CheckBox(f.requireContext())
                resolvedCheckbox.setText(R.string.service_rating_resolved_prompt)
                // The checkbox defaults to checked when no rating exists yet.
                resolvedCheckbox.isChecked = f.viewModel.state.value.rating?.isResolved ?: true
                // The tint has a checked color and a fallback color; the empty state array matches
                // every other state.
                resolvedCheckbox.buttonTintList = ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
                    intArrayOf(
                        ContextCompat.getColor(f.requireContext(), 2131099916),
                        ContextCompat.getColor(f.requireContext(), 2131099922)
                    )
                )
                val commentInput = EditText(f.requireContext())
                commentInput.hint = f.getString(R.string.service_rating_comment_hint)
                // The comment field is multi-line, shows at most four lines and starts with the
                // saved comment or empty text.
                commentInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                commentInput.maxLines = 4
                commentInput.setText(f.viewModel.state.value.rating?.comment.orEmpty())
                layout.addView(starRow)
                layout.addView(resolvedCheckbox)
                layout.addView(commentInput)
                // Cancel only dismisses the dialog; submit hands the shared star count, the
                // checkbox and the text field to ReasonDialogClickListener.
                val dialog = AlertDialog.Builder(f.requireContext())
                    .setTitle(R.string.service_rating_title)
                    .setView(layout)
                    .setNegativeButton(R.string.common_cancel, null)
                    .setPositiveButton(R.string.service_rating_submit, ReasonDialogClickListener(f, selectedStars, resolvedCheckbox, commentInput))
                    .create()
                // The show listener is set before show() so that it runs when the dialog first
                // appears.
                dialog.setOnShowListener(ColorDialogShowListener(f, dialog))
                dialog.show()
            }
            else -> {
                CustomerServiceConversationFragment.onMoreButtonClick(fragment)
            }
        }
    }
}
