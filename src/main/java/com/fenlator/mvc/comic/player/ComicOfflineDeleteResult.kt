/*
 * Holds delete counts, or a failure; the one-argument constructor makes a failure with zero files
 * and bytes.
 */
package com.fenlator.mvc.comic.player

data class ComicOfflineDeleteResult(val success: Boolean, val deletedFiles: Int, val deletedBytes: Long, val errorMessage: String?) {
    constructor(errorMessage: String?) : this(false, 0, 0L, errorMessage)
}
