package com.fenlator.customer.service.v3

import com.fenlator.customer.service.v3.CustomerServiceMessage as ChatMessage

// Messages without a sequence sort last.
class RecoveryRecordComparator : Comparator<ChatMessage> {
    override fun compare(a: ChatMessage, b: ChatMessage): Int {
        // A real Long.MAX_VALUE sequence ties with a missing one.
        val sa = a.sequence ?: Long.MAX_VALUE
        val sb = b.sequence ?: Long.MAX_VALUE
        return sa.compareTo(sb)
    }
}
