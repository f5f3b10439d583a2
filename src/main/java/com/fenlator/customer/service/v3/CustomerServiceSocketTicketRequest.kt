/*
 * Request for a socket ticket, with value equality over both fields, like a data class.
 */
package com.fenlator.customer.service.v3

class CustomerServiceSocketTicketRequest(
    val lastSequence: Long?,
    val deviceId: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomerServiceSocketTicketRequest) return false
        return deviceId == other.deviceId && lastSequence == other.lastSequence
    }

    override fun hashCode(): Int {
        var result = deviceId.hashCode()
        // A null lastSequence hashes as 0, which is consistent with equals treating two nulls as
        // equal.
        result = 31 * result + (lastSequence?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "CustomerServiceSocketTicketRequest(deviceId=$deviceId, lastSequence=$lastSequence)"
}
