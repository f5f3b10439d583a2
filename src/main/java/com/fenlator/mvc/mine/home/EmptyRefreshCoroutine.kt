/*
 * A refresh routine whose suspending run does nothing and returns at once.
 */
package com.fenlator.mvc.mine.home

class EmptyRefreshCoroutine {

    suspend fun run() {

    }

}
