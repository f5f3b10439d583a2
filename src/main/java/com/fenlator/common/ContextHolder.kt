/*
 * Holds one Context shared by the domain dialog's initializer, handler and link action.
 */
package com.fenlator.common

import android.content.Context

class ContextHolder(val context: Context)
