package com.fenlator.ext

/**
 * The debug trace hook in the form the category page calls it: the message is the receiver and the
 * tag the argument. Silent, like checkTagDebug, which it hands on to.
 */
fun String?.showToast(tag: String?) = checkTagDebug(tag, this)
