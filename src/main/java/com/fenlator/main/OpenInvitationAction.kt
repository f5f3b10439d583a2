/*
 * When invoked, starts InvitationActivity from the main activity with the string extra "type" set
 * to "0".
 */
package com.fenlator.main

import android.content.Intent
import com.fenlator.main.other.InvitationActivity

class OpenInvitationAction(private val activity: MainActivity) :
    Function0<Unit> {
    override fun invoke() {
        activity.startActivity(Intent(activity, InvitationActivity::class.java).putExtra("type", "0"))
    }
}
