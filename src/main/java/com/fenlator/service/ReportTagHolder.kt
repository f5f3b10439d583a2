package com.fenlator.service

/** The log tag of a class: its simple name. */
object ReportTagHolder {
    inline fun <reified T> tagOf(): String = T::class.java.simpleName
}
