package app.activityresult

import android.app.Activity
import androidx.core.content.ContextCompat
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

/**
 * An [ActivityResultContract] for requesting a single permission.
 *
 * Pass the required permission name as the input and receive `true` if the permission is already granted
 * or was granted, otherwise, receive false.
 */
class RequestPermission : ActivityResultContract<String, Boolean>() {

    override fun createIntent(context: Context, input: String): Intent {
        // A single permission reuses the multiple-permission request intent as a one-element
        // array.
        return RequestMultiplePermissions.createRequestPermissionIntent(arrayOf(input))
    }

    /**
     * Null means only that no result is known yet, not that the permission was denied.
     */
    override fun getSynchronousResult(context: Context, input: String): ResultHolder<Boolean>? {
        if (ContextCompat.checkSelfPermission(context, input) == PackageManager.PERMISSION_GRANTED) {
            return ResultHolder(true)
        }
        return null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // A cancelled request or a missing intent counts as not granted.
        if (intent == null || resultCode != Activity.RESULT_OK) return false
        val grantResults =
            intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        // With one permission requested, any granted entry is that permission; an absent or empty
        // array yields false.
        return grantResults?.any { it == PackageManager.PERMISSION_GRANTED } ?: false
    }
}
