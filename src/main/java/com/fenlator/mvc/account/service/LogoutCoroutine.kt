/*
 * Calls userService.logout and reports the outcome to the callback on the Main dispatcher: true on
 * return, false if any Exception is thrown.
 */
package com.fenlator.mvc.account.service

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LogoutCoroutine(userService: UserService, callback: (Boolean) -> Unit) {
    try {
        userService.logout()
        withContext(Dispatchers.Main) {
            callback(true)
        }
    } catch (e: Exception) {
        // The catch also covers coroutine cancellation, so cancelling the logout also yields
        // false.
        withContext(Dispatchers.Main) {
            callback(false)
        }
    }
}
