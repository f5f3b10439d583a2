/*
 * Accepts a file only when its whole name, ignoring case, matches the given regular expression;
 * the directory is not looked at.
 */
package com.fenlator.main.playing

import java.io.File
import java.io.FilenameFilter

class PatternFilenameFilter(
    private val pattern: String
) : FilenameFilter {
    override fun accept(dir: File?, name: String): Boolean {
        return Regex(pattern, RegexOption.IGNORE_CASE).matches(name)
    }
}
