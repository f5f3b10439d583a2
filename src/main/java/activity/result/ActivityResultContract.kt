/*
 * Declares how an input becomes a launch Intent and how the returned Intent and result code become
 * an output; the synchronous-result hook defaults to null.
 */
package activity.result

import android.content.Context
import android.content.Intent

abstract class ActivityResultContract<I : Any?, O : Any?> {

    abstract fun createIntent(context: Context, input: I): Intent

    abstract fun parseResult(intent: Intent?, resultCode: Int): O

    open fun getSynchronousResult(context: Context, input: I): ContractResult<O>? = null

    class ContractResult<T : Any?>(val value: T)
}
