/*
 * Accepts only files whose names end in .ready.
 */
package app.crashreport

import java.io.File
import java.io.FileFilter

class PendingFileFilter : FileFilter {
    override fun accept(pathname: File): Boolean = pathname.name.endsWith(".ready")
}
