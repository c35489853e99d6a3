/*
 * Shows the pin lock screen and passes its events to AuthPresenter, which decides the outcome and
 * calls back through the AuthView methods. Callers build the intent with createIntent, which
 * stores the AuthMode ordinal. onCreate reads that ordinal back, hands the mode to the presenter
 * and wires PinInputView so that a completed pin, a biometric tap and a restore tap each reach the
 * presenter. The presenter then switches the title, shows errors, the restore dialog or a feedback
 * mail, or ends the screen with RESULT_OK, a plain finish or finishAffinity. The back button goes
 * to the presenter instead of closing the screen directly.
 */
package com.gartavio.womancalendar.pin.auth.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import onboarding7.AppTheme
import authmode.AuthMode
import authview.AuthView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.pin.auth.mvp.AuthPresenter
import com.gartavio.womancalendar.pin.extras.PinInputView
import ui.binding.AcAuthBinding
import app.feedback.FeedbackData
import app.feedback.FeedbackUtils
import injection.Injector
import moxy.MvpAppCompatActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject
import app.ui.setStatusBarLight

class AuthActivity : MvpAppCompatActivity(), AuthView {

    /**
     * Read before super.onCreate to pick the window theme, and later to set the status bar style,
     * so injection must already have happened.
     */
    @Inject
    lateinit var theme: AppTheme

    /**
     * Filled by Injector.inject and handed to Moxy through providePresenter, so Moxy does not
     * create its own instance.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: AuthPresenter

    private lateinit var binding: AcAuthBinding
    /**
     * Registered in onCreate and used only by showFeedback to start the mail intent; its result is
     * ignored.
     */
    private lateinit var sendEmailLauncher: ActivityResultLauncher<Intent>

    /**
     * Kept so onDestroy can dismiss a dialog that is still showing; it holds only the last dialog
     * shown.
     */
    private var restoreDialog: AlertDialog? = null

    /**
     * One shared instance, so onDestroy can remove exactly the callback that animatePinMismatch
     * posted.
     */
    private val finishRunnable = Runnable { setResultAndFinish() }

    private fun setResultAndFinish() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Resolved from the injected theme, so it is valid only after Injector.inject has run.
     */
    private val themeStyle: Int
        get() {
            val isDarkTheme = theme.isDark
            return if (isDarkTheme) {
                R.style.WomanCalendar_Theme_AuthDark
            } else {
                R.style.WomanCalendar_Theme_AuthLight
            }
        }

    private fun setupPinInput() {
        binding.pinInputView.apply {
            setRestoreMode()
            // A full pin goes through the companion helper to presenter.checkPin.
            setInputFinishListener { onPinEntered(this@AuthActivity, it) }
            setAuthRequestListener(object : PinInputView.AuthRequestListener {
                override fun onBiometricRequest() {
                    presenter.startBiometric()
                }

                override fun onRestoreRequest() {
                    presenter.onForgotPin()
                }
            })
        }
    }

    @ProvidePresenter
    fun providePresenter(): AuthPresenter {
        return presenter
    }

    override fun setBiometricState(biometricType: Int, isBiometricEnabled: Boolean) {
        binding.pinInputView.setBiometricState(biometricType, isBiometricEnabled)
    }

    override fun showRestoreDialog() {
        val dialog: AlertDialog = MaterialAlertDialogBuilder(
            this,
            R.style.WomanCalendar_Theme_AlertDialog
        )
            .setMessage(R.string.auth_restore_description)
            .setPositiveButton(R.string.auth_restore_continue) { dialog1: DialogInterface, _: Int ->
                presenter.showEncryptedPin()
                dialog1.dismiss()
            }
            .setNegativeButton(R.string.auth_restore_cancel) { dialog1: DialogInterface, _: Int -> dialog1.dismiss() }
            .create()
        dialog.show()
        restoreDialog = dialog
    }

    override fun finishAuthorized() {
        setResultAndFinish()
    }

    override fun showOldPinTitle() {
        binding.tvTitle.setText(R.string.auth_enter_old_pin_title)
    }

    override fun showEnterPinTitle() {
        binding.tvTitle.setText(R.string.auth_enter_pin_title)
    }

    override fun cancel() {
        finish()
    }

    override fun animatePinMismatch() {
        // Plays the 150 ms green colour fade on the pin, then closes with RESULT_OK 150 ms later;
        // onDestroy cancels the post if the screen goes away first.
        binding.pinInputView.playSuccessAnimation()
        binding.pinInputView.postDelayed(finishRunnable, 150)
    }

    override fun showPinInvalid() {
        binding.pinInputView.playErrorAnimation()
        Toast.makeText(
            applicationContext,
            R.string.auth_pin_invalid,
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun showFeedback(feedbackData: FeedbackData) {
        // FeedbackUtils builds the intent, and this callback starts it through the launcher
        // registered in onCreate.
        FeedbackUtils.sendFeedback(this, feedbackData) { intent: Intent
            ->
            sendEmailLauncher.launch(
                intent
            )
        }
    }

    override fun showFingerprintError(message: String?) {
        // A null or empty message falls back to the default error string.
        val errorMsg: CharSequence = if (message.isNullOrEmpty()) {
            getString(R.string.auth_fingerprint_error_default)
        } else {
            message
        }
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first, because the theme lookup and providePresenter both read injected fields
        // and Moxy attaches the presenter during super.onCreate.
        Injector.inject(this)

        // setTheme has to run before super.onCreate and before the layout is inflated for the
        // style to apply.
        setTheme(themeStyle)
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setStatusBarLight(!theme.isDark)
        binding = DataBindingUtil.setContentView(this, R.layout.ac_auth)
        val intent = intent
        if (intent != null) {
            // A missing extra falls back to AUTH. The value is an enum ordinal, so it must follow
            // the order of the AuthMode entries, and an ordinal outside that range throws.
            val authModeOrdinal: Int = intent.getIntExtra(
                EXTRA_AUTH_MODE,
                AuthMode.AUTH.ordinal
            )
            val authMode = AuthMode.entries[authModeOrdinal]
            presenter.setAuthMode(authMode)
            setupPinInput()
        } else {
            finish()
        }

        // Registered on every creation, before the activity is started, as the Activity Result API
        // requires.
        sendEmailLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { }

        // Back presses go to onCancelOrBack instead of the default finish; the callback is enabled
        // from the start and tied to this activity's lifecycle.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter.onCancelOrBack()
                }
            })
    }

    override fun onDestroy() {
        // Dismissing here keeps a showing dialog from outliving its window, and removing the
        // runnable stops a pending finish from running after destruction.
        restoreDialog?.dismiss()
        binding.pinInputView.removeCallbacks(finishRunnable)
        super.onDestroy()
    }

    override fun exitApp() {
        // Finishes this activity and every activity below it in the same task.
        finishAffinity()
    }

    companion object {
        private const val EXTRA_AUTH_MODE = "param_auth_mode"

        /**
         * Stores the mode as its ordinal, which onCreate turns back into an AuthMode.
         */
        fun createIntent(context: Context, authMode: AuthMode): Intent {
            val intent = Intent(context, AuthActivity::class.java)
            intent.putExtra(EXTRA_AUTH_MODE, authMode.ordinal)
            return intent
        }

        private fun onPinEntered(activity: AuthActivity, pin: String) {
            activity.presenter.checkPin(pin)
        }
    }
}
