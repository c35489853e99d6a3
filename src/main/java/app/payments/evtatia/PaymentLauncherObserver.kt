package app.payments.evtatia

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import payments.confirmation.ConfirmationContract
import payments.confirmation.ConfirmationResult
import ki0.a_2
import io.reactivex.Maybe
import lj0.c_2
import lj0.d_2
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import payments.tokenize.PaymentTokenizeContract
import tokenize.PaymentTokenizeResult
import syvavio.payments.prirotec.email.EmailResult
import syvavio.payments.prirotec.email.EmailResultContract

/**
 * Holds the three result launchers and forwards each result to its own relay.
 */
class PaymentLauncherObserver : DefaultLifecycleObserver {

    /**
     * Set only in n; reading a launcher before n runs throws UninitializedPropertyAccessException.
     */
    lateinit var emailLauncher: ActivityResultLauncher<Unit>

    lateinit var purchaseLauncher: ActivityResultLauncher<PaymentParameters>

    lateinit var confirmationLauncher: ActivityResultLauncher<ConfirmationContract.ConfirmationParams>

    private val emailRelay: c_2<EmailResult> = c_2.z()

    private val purchaseRelay: c_2<PaymentTokenizeResult> = c_2.z()

    private val confirmationRelay: c_2<ConfirmationResult> = c_2.z()

    // Takes only the first result pushed to the relay as a one-shot stream
    private fun <T> d_2<T>.toSingleElement(): Maybe<T> =
        x(a_2.LATEST).O(kj0.a_2.b()).i0(1L).Y()

    // Registers the launchers; each result is forwarded to its relay
    override fun n(owner: LifecycleOwner) {
        // Registration needs an ActivityResultCaller; any other owner fails here and leaves all
        // three launchers unset.
        if (owner !is ActivityResultCaller) {
            throw IllegalStateException("Owner is not ActivityResultCaller")
        }
        val activityResultCaller = owner as ActivityResultCaller
        // Each callback pushes into the matching relay, so results stay separated by contract.
        emailLauncher = activityResultCaller.registerForActivityResult(EmailResultContract()) {
            emailRelay.e(it)
        }
        purchaseLauncher = activityResultCaller.registerForActivityResult(PaymentTokenizeContract()) {
            purchaseRelay.e(it)
        }
        confirmationLauncher = activityResultCaller.registerForActivityResult(ConfirmationContract()) {
            confirmationRelay.e(it)
        }
    }

    /**
     * Each call builds a new stream from the relay through toSingleElement.
     */
    fun observeConfirmation(): Maybe<ConfirmationResult> = confirmationRelay.toSingleElement()

    fun observeEmail(): Maybe<EmailResult> = emailRelay.toSingleElement()

    fun observePurchase(): Maybe<PaymentTokenizeResult> = purchaseRelay.toSingleElement()

}
