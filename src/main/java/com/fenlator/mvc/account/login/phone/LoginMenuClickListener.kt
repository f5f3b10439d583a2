/*
 * Handles taps on the phone login screen's top controls, with the action code choosing the
 * behaviour. Code 0 goes back, 1 shows the not-supported toast, and 2 builds and shows a four-row
 * dropdown menu. Any other code toggles whether the password field shows plain text. Menu rows are
 * built through the fragment's row and divider helpers, and each row action gets the same
 * reference, which is filled with the popup after it is shown.
 */
package com.fenlator.mvc.account.login.phone

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.fenlator.R
import kotlin.jvm.internal.Ref
import androidx.core.content.ContextCompat

class LoginMenuClickListener(
    val fragment: PhoneLoginFragment,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> fragment.navigateBack()
            1 -> fragment.showNotSupportedToast()
            2 -> {
                val context = fragment.requireContext()
                // Holds the popup so the menu actions can dismiss it once it is shown
                val popupWindowRef = Ref.ObjectRef<PopupWindow>()
                val menuLayout = LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    background = ContextCompat.getDrawable(context, R.drawable.bg_filter_menu)
                    setPadding(0, fragment.dpToPx(10), 0, fragment.dpToPx(10))
                }
                fragment.addOptionRow(
                    menuLayout,
                    fragment.getString(R.string.login_menu_get_help),
                    PopupDismissToastAction(popupWindowRef, fragment),
                )
                fragment.addDivider(menuLayout)
                fragment.addOptionRow(
                    menuLayout,
                    fragment.getString(R.string.login_menu_reset_password),
                    ResetPasswordNavigationAction(popupWindowRef, fragment),
                )
                fragment.addDivider(menuLayout)
                fragment.addOptionRow(
                    menuLayout,
                    fragment.getString(R.string.login_menu_customer_service),
                    CustomerServiceHelpAction(popupWindowRef, fragment),
                )
                fragment.addDivider(menuLayout)
                fragment.addOptionRow(
                    menuLayout,
                    fragment.getString(R.string.login_menu_message_center),
                    PopupDismissMessageAction(popupWindowRef, fragment),
                )
                // Width is fixed at 160 dp and height wraps the rows; the final true makes the
                // window focusable.
                val popupWindow = PopupWindow(
                    menuLayout,
                    fragment.dpToPx(160),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true,
                ).apply {
                    // Setting a background drawable lets outside touches dismiss the window, and a
                    // transparent one leaves only the layout's own background visible.
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    isOutsideTouchable = true
                    elevation = fragment.dpToPx(8).toFloat()
                }
                // With a 160 dp width, the -126 dp x offset places the menu from 126 dp left of
                // the anchor's left edge to 34 dp right of it. The -6 dp y offset raises it to
                // overlap the anchor's bottom.
                popupWindow.showAsDropDown(view, -fragment.dpToPx(126), -fragment.dpToPx(6))
                popupWindowRef.element = popupWindow
            }

            else -> {
                fragment.passwordVisible = !fragment.passwordVisible
                fragment.binding.editText1.transformationMethod =
                    if (fragment.passwordVisible) {
                        HideReturnsTransformationMethod.getInstance()
                    } else {
                        PasswordTransformationMethod.getInstance()
                    }
                // Swapping the transformation method can move the caret, so it is put back at the
                // end of the text.
                fragment.binding.editText1.setSelection(fragment.binding.editText1.length())
                fragment.updatePasswordVisibilityIcon()
            }
        }
    }
}
