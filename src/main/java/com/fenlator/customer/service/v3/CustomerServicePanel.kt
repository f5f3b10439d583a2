package com.fenlator.customer.service.v3

/**
 * The chat screen under the name that the runnables it posts give it (app.actions.CallbackRunnable
 * kind 5: the read mark set once the list has laid out).
 */
typealias CustomerServicePanel = CustomerServiceConversationV3Fragment
