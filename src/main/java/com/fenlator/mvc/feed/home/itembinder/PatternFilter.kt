/*
 * Accepts a file name only if the whole name matches pattern, ignoring case; a null name throws
 * NullPointerException.
 */
package com.fenlator.mvc.feed.home.itembinder

import java.io.File
import java.io.FilenameFilter
import kotlin.text.Regex

class PatternFilter(val pattern: String) : FilenameFilter {
    override fun accept(dir: File?, name: String?): Boolean {
        val ignoreCase = RegexOption.IGNORE_CASE
        return Regex(pattern, ignoreCase).matches(name!!)
    }

}
