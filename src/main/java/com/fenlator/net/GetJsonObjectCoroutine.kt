/*
 * Reads the string under key on the IO dispatcher and parses it as clazz with JsonSerializer,
 * turning any parse exception into null.
 */
package com.fenlator.net

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import json.JsonSerializer

suspend fun <T> NetCache.getJsonObject(key: String, clazz: Class<T>): T? = withContext(Dispatchers.IO) {
    val value: String = getString(key)
    value.runCatching { JsonSerializer.getInstance().fromJson(clazz, this) }.getOrNull()
}
