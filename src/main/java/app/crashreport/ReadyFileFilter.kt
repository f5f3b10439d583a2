/*
 * Accepts files with the .ready suffix, which is the filter trimToLimits uses.
 */
package app.crashreport

import java.io.File
import java.io.FileFilter

class ReadyFileFilter : FileFilter {
    override fun accept(pathname: File): Boolean = pathname.name.endsWith(".ready")
}
