package com.fenlator.mvc.account.login.reset

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.fenlator.databinding.FragmentResetPasswordBinding

/*
 * The reset page's coroutines name parts of its form by their role; each name is the binding's view
 * that plays it.
 */

/** The account step's form. */
internal val FragmentResetPasswordBinding.accountLayout: LinearLayout get() = formLayout

/** Tells where the code went. */
internal val FragmentResetPasswordBinding.hintText: TextView get() = subtitleText

/** Takes the focus on the reset step: the code field, which the keyboard then opens for. */
internal val FragmentResetPasswordBinding.focusHolder: EditText get() = codeInput
