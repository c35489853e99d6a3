/*
 * Full-screen activity that asks for an email address and returns it to the caller. The submit
 * button is enabled only while the text matches PatternsCompat.EMAIL_ADDRESS. A valid submit
 * finishes with RESULT_OK and the address under EMAIL_KEY. Cancel, close, back and an invalid
 * submit all route through dismiss, which finishes with RESULT_CANCELED.
 */
package syvavio.payments.prirotec.email

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.PatternsCompat
import androidx.core.widget.addTextChangedListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.gartavio.womancalendar.R

class EmailDialogActivity : AppCompatActivity() {

    /**
     * These lazy lookups run findViewById on first access, so they must not be touched before
     * setContentView in onCreate, or the lookup finds no view.
     */
    private val cancelButton by lazy { findCancelButton() }

    private val titleView by lazy { findTitleView() }

    private val closeButton by lazy { findCloseButton() }

    private val submitButton by lazy { findSubmitButton() }

    private val emailField by lazy { findEmailField() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_email_dialog)

        // Stretches the window to fill the screen in both directions instead of the size the
        // layout would take on its own.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Sends back presses to dismiss, so leaving this way records an explicit cancel result
        // like the buttons do.
        onBackPressedDispatcher.addCallback(this, onBackPressed = ::handleBackPressed)

        cancelButton.setOnClickListener(::onCancelClicked)
        closeButton.setOnClickListener(::onCloseClicked)

        // Leaves the title with no click action, so taps on it do nothing.
        titleView.setOnClickListener(null)
        // The field starts empty, so submit starts disabled until the text listener below finds a
        // valid address.
        submitButton.isEnabled = false

        emailField.addTextChangedListener { text ->
            submitButton.isEnabled = isValidEmail(text)
        }

        submitButton.setOnClickListener(::onSubmitClicked)
    }

    private fun onCancelClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
    }

    private fun onCloseClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
    }

    private fun onSubmitClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        val email = emailField.text
        // Checks the text again at submit time; if it is not a valid address, the dialog closes as
        // cancelled instead of returning a value.
        if (!isValidEmail(email)) {
            dismiss()
        } else {
            // Converts the editable field text to an immutable String before it goes into the
            // result Intent.
            val returned = email.toString()
            finishWithEmail(returned)
        }
    }

    private fun handleBackPressed(@Suppress("UNUSED_PARAMETER") callback: OnBackPressedCallback) {
        dismiss()
    }

    private fun dismiss() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * The only place that sets RESULT_OK, and it always puts the address under EMAIL_KEY.
     */
    private fun finishWithEmail(email: String) {
        val resultIntent = Intent().putExtra(EMAIL_KEY, email)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Null or empty text returns false before the pattern runs, so the matcher never receives
     * null.
     */
    private fun isValidEmail(text: CharSequence?): Boolean {
        return if (text.isNullOrEmpty()) {
            false
        } else {
            PatternsCompat.EMAIL_ADDRESS.matcher(text).matches()
        }
    }

    companion object {

        /**
         * The same key is read back in EmailResultContract.parseResult.
         */
        const val EMAIL_KEY: String = "result_email"

        fun createIntent(context: Context): Intent {
            return Intent(context, EmailDialogActivity::class.java)
        }

        /**
         * These companion extensions back the lazy view fields; findViewById infers each return
         * type, so a view of a different type in the layout would fail with a cast error on first
         * access.
         */
        private fun EmailDialogActivity.findCancelButton(): View {
            return findViewById(R.id.cancel_button)
        }

        private fun EmailDialogActivity.findTitleView(): View {
            return findViewById(R.id.title_view)
        }

        private fun EmailDialogActivity.findEmailField(): TextInputEditText {
            return findViewById(R.id.email_field)
        }

        private fun EmailDialogActivity.findCloseButton(): View {
            return findViewById(R.id.close_button)
        }

        private fun EmailDialogActivity.findSubmitButton(): MaterialButton {
            return findViewById(R.id.submit_button)
        }
    }
}
