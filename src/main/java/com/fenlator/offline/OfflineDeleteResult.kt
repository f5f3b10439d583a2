package com.fenlator.offline

/**
 * Result of a delete. The counts default to zero and message defaults to null.
 */
data class OfflineDeleteResult(
    val success: Boolean,
    val deletedFiles: Int = 0,
    val deletedBytes: Long = 0L,
    val deletedTaskCount: Int = 0,
    val message: String? = null,
)
