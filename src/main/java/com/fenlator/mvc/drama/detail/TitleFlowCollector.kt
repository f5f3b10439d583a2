/*
 * Re-evaluates icon visibility on every emission of the user flow.
 */
package com.fenlator.mvc.drama.detail

import kotlinx.coroutines.flow.collectLatest

internal suspend inline fun DramaDetailFragment.collectTitleFlow() {
    userService.userFlow().collectLatest { updateIconVisibility() }
}
