package com.fenlator

import com.fenlator.net.NetFlows

/**
 * The API config's auth-invalid action: a reply with an auth-invalid code is sent on the app's
 * auth-event flow, where the user service signs the user out.
 */
internal class ApiConfigInitializer : () -> Unit {
    override fun invoke() {
        NetFlows.emitLogout(Unit)
    }
}
