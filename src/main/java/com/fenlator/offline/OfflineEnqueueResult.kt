/*
 * Result holder: accepted flag, already-running flag defaulting false, optional error message.
 */
package com.fenlator.offline

data class OfflineEnqueueResult(
    val accepted: Boolean,
    val alreadyRunning: Boolean = false,
    val errorMessage: String? = null
)
