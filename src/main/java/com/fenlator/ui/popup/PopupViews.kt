package com.fenlator.ui.popup

import android.view.View

/** A view of this popup's content, looked up by id on first use. */
internal fun <T : View> View.bind(id: Int): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { findViewById<T>(id) }
