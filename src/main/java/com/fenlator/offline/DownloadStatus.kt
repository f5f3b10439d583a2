package com.fenlator.offline

/**
 * State of an offline task while its assets download; the task row stores the name.
 */
enum class DownloadStatus {
    PENDING,
    DOWNLOADING,
    COMPLETED,
    FAILED,
}
