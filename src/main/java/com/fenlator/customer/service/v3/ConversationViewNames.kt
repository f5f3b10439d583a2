package com.fenlator.customer.service.v3

import android.widget.LinearLayout
import com.fenlator.databinding.FragmentCustomerServiceConversationV3Binding

// The chat screen (CustomerServiceConversationV3Fragment) names two panels of
// fragment_customer_service_conversation_v3 by their roles; the binding names them by their layout
// ids. These are the role names, each the binding's view.

/** The emoji keys (tabScroll), opened by the back button. */
val FragmentCustomerServiceConversationV3Binding.emojiPanel: LinearLayout get() = headerLayout
/** Image, video, flow-form and business-form entries, opened by the send button. */
val FragmentCustomerServiceConversationV3Binding.morePanel: LinearLayout get() = actionLayout
