package com.fenlator.customer.service.v3

/**
 * The chat screen under the name that its listeners and dialogs (MultiActionClickListener2,
 * SwitchClickListener, FragmentClickListener2, ...) give it.
 */
typealias CustomerServiceConversationFragment = CustomerServiceConversationV3Fragment
