/*
 * Re-checks whether the login state changed after an event, through checkLoginChanged.
 */
package com.fenlator.mvc.home.v3

import user.UserInfo

private suspend fun HomeV3Fragment.reloadAfterEvent(loginInfo: UserInfo) {
        checkLoginChanged()
}
