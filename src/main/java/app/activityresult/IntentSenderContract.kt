package app.activityresult

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest

/**
 * An [ActivityResultContract] that puts an intent sender request into an intent
 * with the intent sender request action.
 */
class IntentSenderContract : ActivityResultContract<IntentSenderRequest, ActivityResult>() {

    /**
     * The action and extra key must match what the receiving side reads, or the request is not
     * found.
     */
    override fun createIntent(context: Context, input: IntentSenderRequest): Intent {
        return Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
            .putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", input)
    }

    /**
     * The raw code and intent are passed on as they are; interpreting them is left to the caller.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }

    companion object
}
