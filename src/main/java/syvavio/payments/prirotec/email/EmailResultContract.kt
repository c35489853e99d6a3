/*
 * Adapts EmailDialogActivity to the Activity Result API: launching with Unit opens the dialog, and
 * the returned code and Intent become an EmailResult.
 */
package syvavio.payments.prirotec.email

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * [ActivityResultContract] for dealing with UI `startActivityForResult()` messaging pattern
 */
internal class EmailResultContract : ActivityResultContract<Unit, EmailResult>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        return EmailDialogActivity.createIntent(context)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): EmailResult {
        // A non-OK code or a missing Intent both count as cancelled, which covers the back press
        // and the cancel and close buttons.
        return if (resultCode != Activity.RESULT_OK || intent == null) {
            EmailResult.Cancelled
        } else {
            val email = intent.getStringExtra(EmailDialogActivity.EMAIL_KEY)
            // RESULT_OK comes only from finishWithEmail, which always puts the address under
            // EMAIL_KEY, so the extra is present here.
            EmailResult.Success(email!!)
        }
    }
}
