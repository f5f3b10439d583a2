package com.fenlator.storage

import java.io.File

/** The path that names this file once links and ".." are resolved, so one directory counts once. */
fun File.canonicalKey(): String = runCatching { canonicalPath }.getOrDefault(absolutePath)

/** The bytes of this file, or of every file under this directory; 0 when it does not exist. */
fun File.totalSizeBytes(): Long = if (isFile) length() else walkTopDown().filter { it.isFile }.sumOf { it.length() }
