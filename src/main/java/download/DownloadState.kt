/*
 * Models a download as one of five states: idle, downloading with progress, failed, finished or
 * stopped.
 */
package download

import java.io.File

sealed class DownloadState() {
    object Idle : DownloadState()
    data class Downloading(val max: Int, val progress: Int) : DownloadState()
    data class Error(val e: Throwable) : DownloadState()
    class Finished(val file: File?) : DownloadState()
    object Stopped : DownloadState()
}
