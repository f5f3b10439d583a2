/*
 * Requests several runtime permissions and returns a map from permission name to whether it was
 * granted. getSynchronousResult answers at once when the list is empty or every permission is
 * already held; otherwise it returns null. parseResult pairs the returned names with their grant
 * codes by position.
 */
package activity.result

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class RequestMultiplePermissionsContract : ActivityResultContract<Array<String>, Map<String, Boolean>>() {
    override fun createIntent(context: Context, input: Array<String>): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    override fun getSynchronousResult(
        context: Context,
        input: Array<String>
    ): ActivityResultContract.ContractResult<Map<String, Boolean>>? {
        if (input.isEmpty()) return ActivityResultContract.ContractResult(emptyMap<String, Boolean>())
        val permissionsMap = mutableMapOf<String, Boolean>()
        // all stops at the first denied permission, so the map can be partial, but it is returned
        // only when every check passed, so a returned map covers all inputs.
        val allGranted = input.all {
            val granted = ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            permissionsMap[it] = granted
            granted
        }
        if (allGranted) {
            return ActivityResultContract.ContractResult(permissionsMap)
        }
        return null
    }

    override fun parseResult(intent: Intent?, resultCode: Int): Map<String, Boolean> {
        if (resultCode != Activity.RESULT_OK) return emptyMap()
        if (intent == null) return emptyMap()
        val permissions =
            intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults =
            intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS") ?: return emptyMap()
        val results = grantResults.map { it == PackageManager.PERMISSION_GRANTED }
        // zip truncates to the shorter array, so three names and two codes give a two-entry map.
        return if (permissions == null) emptyMap() else permissions.toList().zip(results).toMap()
    }
}
