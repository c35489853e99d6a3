package app.activityresult

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

/**
 * A contract that takes an intent as input and returns it unchanged from [createIntent].
 */
class PassthroughIntentContract : ActivityResultContract<Intent, ActivityResult>() {

    /**
     * The caller builds the whole intent; context is not used.
     */
    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    /**
     * Result code and intent are wrapped as given, with no interpretation; a null intent stays
     * null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }

    companion object
}
