/*
 * When invoked with no arguments, posts true to the app-wide unlockState.
 */
package com.fenlator.ui.popup

import com.fenlator.FmApp

object MarkUnlockedLambda : Function0<Unit> {
    override fun invoke() {
        FmApp.eventViewModel.unlockState.post(true)
    }
}
