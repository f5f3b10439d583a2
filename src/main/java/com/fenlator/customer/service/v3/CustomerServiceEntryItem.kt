package com.fenlator.customer.service.v3

/** One entry that opens the customer-service screen (SwitchClickListener kind 2): [type] is the entry's scene. */
data class CustomerServiceEntryItem(val type: String? = null)
