/*
 * Accepts only files ending in .uploading, the state of a report whose upload is in progress.
 */
package app.crashreport

import java.io.File
import java.io.FileFilter

class UploadingFileFilter : FileFilter {
    override fun accept(pathname: File): Boolean = pathname.name.endsWith(".uploading")
}
