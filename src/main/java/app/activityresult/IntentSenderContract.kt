package app.activityresult

import android.content.Context
import android.content.Intent
import e.a_2
import e.h_2

/**
 * An [ActivityResultContract] that puts an intent sender request into an intent
 * with the intent sender request action.
 */
class IntentSenderContract : ActivityResultContract<h_2, a_2>() {

    /**
     * The action and extra key must match what the receiving side reads, or the request is not
     * found.
     */
    override fun createIntent(context: Context, input: h_2): Intent {
        return Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
            .putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", input)
    }

    /**
     * The raw code and intent are passed on as they are; interpreting them is left to the caller.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): a_2 {
        return a_2(resultCode, intent)
    }

    companion object
}
