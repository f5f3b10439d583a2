/*
 * Inheritable response status code and message fields with default values.
 */
package com.fenlator.mvp.model.bean

open class BaseBean {
    var code: Int = 0
    var msg: String = ""
}
