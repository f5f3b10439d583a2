/*
 * Orders messages by ascending sequence number.
 */
package com.fenlator.customer.service.v3

import com.fenlator.customer.service.v3.CustomerServiceMessage

// Messages without a sequence sort last.
class RecoveryRecordComparator : Comparator<CustomerServiceMessage> {
    override fun compare(a: CustomerServiceMessage, b: CustomerServiceMessage): Int {
        // Null becomes Long.MAX_VALUE, so two null sequences compare as equal.
        val sa = a.sequence ?: Long.MAX_VALUE
        val sb = b.sequence ?: Long.MAX_VALUE
        return sa.compareTo(sb)
    }
}
