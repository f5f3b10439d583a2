/*
 * A reusable function object that maps a File to its absolute path.
 */
package com.fenlator.offline

import java.io.File

object FileAbsolutePathMapper : (File) -> String {
    override fun invoke(it: File): String = it.absolutePath
}
