package com.fenlator.offline

/**
 * Result of a delete. The counts default to zero and errorMessage defaults to null.
 */
data class OfflineDeleteResult(
    val success: Boolean,
    val deletedFiles: Int = 0,
    val deletedBytes: Long = 0L,
    val errorMessage: String? = null,
)
