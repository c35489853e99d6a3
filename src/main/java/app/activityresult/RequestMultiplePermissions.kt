/*
 * Builds an intent in the form the AndroidX RequestMultiplePermissions contract uses, with the
 * requested permission names as its extra.
 */
package app.activityresult

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts

object RequestMultiplePermissions {

    fun createRequestPermissionIntent(input: Array<String>): Intent =
        Intent(ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS)
            .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, input)
}
