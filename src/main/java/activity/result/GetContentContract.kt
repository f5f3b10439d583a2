/*
 * Asks a content picker for one item of the given MIME type and returns the chosen Uri, never
 * offering a result without launching.
 */
package activity.result

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

class GetContentContract : ActivityResultContract<String, Uri?>() {
    override fun createIntent(context: Context, input: String): Intent {
        return Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(input)
    }

    override fun parseResult(intent: Intent?, resultCode: Int): Uri? {
        // A non-OK code, or an OK result with no intent, yields null.
        return if (resultCode == Activity.RESULT_OK) intent?.data else null
    }

    override fun getSynchronousResult(
        context: Context,
        input: String
    ): ActivityResultContract.ContractResult<Uri?>? {
        return null
    }
}
