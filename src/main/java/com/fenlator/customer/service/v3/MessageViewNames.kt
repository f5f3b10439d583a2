package com.fenlator.customer.service.v3

import android.widget.Button
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.fenlator.databinding.ItemCustomerMessageTextV3Binding

// The chat rows (MessageAdapter) name the views of item_customer_message_text_v3 by their roles;
// the binding names them by their layout ids. These are the role names, each the binding's view.

/** The row itself, whose gravity puts the user's messages on the right. */
val ItemCustomerMessageTextV3Binding.contentLayout: LinearLayout get() = viewCommentBot
/** Audio, video and rich-content blocks. */
val ItemCustomerMessageTextV3Binding.footerLayout: LinearLayout get() = linearLayout5
/** The helpful / unhelpful row under an AI answer. */
val ItemCustomerMessageTextV3Binding.headerLayout: LinearLayout get() = lineBtn
val ItemCustomerMessageTextV3Binding.headerButton: Button get() = button1
val ItemCustomerMessageTextV3Binding.bottomButton: Button get() = viewOther1
val ItemCustomerMessageTextV3Binding.gridLayout: GridLayout get() = lineBtnGrid
/** The message bubble. */
val ItemCustomerMessageTextV3Binding.bottomText: TextView get() = textView
/** The knowledge articles that an AI answer cites. */
val ItemCustomerMessageTextV3Binding.thirdText: TextView get() = tvTitle
/** Sender and time. */
val ItemCustomerMessageTextV3Binding.firstText: TextView get() = tvTime
/** Delivered / read. */
val ItemCustomerMessageTextV3Binding.secondText: TextView get() = viewOther
