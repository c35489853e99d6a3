/*
 * Adapts EmailDialogActivity to the Activity Result API, taking no input and turning the reply
 * into Success with the email or Cancelled.
 */
package syvavio.payments.prirotec.email

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * [ActivityResultContract] that launches [EmailDialogActivity] and returns the entered email.
 */
class EmailDialogContract : ActivityResultContract<Unit, EmailResult>() {

    override fun createIntent(context: Context, input: Unit): Intent =
        EmailDialogActivity.createIntent(context)

    override fun parseResult(resultCode: Int, intent: Intent?): EmailResult {
        // Other result codes, or OK without an intent, give Cancelled; OK lacking the extra makes
        // the assertion throw.
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            EmailResult.Success(intent.getStringExtra("result_email")!!)
        } else EmailResult.Cancelled
    }
}
