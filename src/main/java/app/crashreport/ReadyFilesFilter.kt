/*
 * Matches only file names ending in .ready, regardless of their directory.
 */
package app.crashreport

import java.io.File
import java.io.FileFilter

class ReadyFilesFilter : FileFilter {
    override fun accept(file: File): Boolean = file.name.endsWith(".ready")
}
