package com.fenlator.customer.service.v3

import android.widget.Button
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference that forwards a text, its button and an optional text to the
 * receiving [MessageAdapter].
 */
class TextButtonBindingFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function3<String, Button, String?, Any?> {
    /**
     * Valid only when the reference was bound with a MessageAdapter as receiver; otherwise the
     * cast throws.
     */
    override fun invoke(p0: String, p1: Button, p2: String?) {
        MessageAdapter.playAudio2(receiver as MessageAdapter, p0, p1, p2)
    }
}
