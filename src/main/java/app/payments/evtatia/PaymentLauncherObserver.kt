/*
 * Registers three activity-result launchers (email, purchase tokenization, confirmation) on the
 * lifecycle owner and forwards each launcher's result into its own PublishSubject. Callers read
 * results through the observe methods, each returning a Maybe that emits one result on the Android
 * main thread. This observer must be added to the owner's lifecycle so onCreate runs before any
 * launcher is used. Subscribe before launching: a PublishSubject keeps no past values, so a result
 * that arrives with no subscriber is lost.
 */
package app.payments.evtatia

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import payments.confirmation.ConfirmationContract
import payments.confirmation.ConfirmationResult
import io.reactivex.BackpressureStrategy
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import payments.tokenize.PaymentTokenizeContract
import payments.tokenize.TokenizeResult as PaymentTokenizeResult
import syvavio.payments.prirotec.email.EmailResult
import syvavio.payments.prirotec.email.EmailResultContract

class PaymentLauncherObserver : DefaultLifecycleObserver {

    /**
     * Set only in onCreate; reading a launcher before onCreate runs throws UninitializedPropertyAccessException.
     */
    lateinit var emailLauncher: ActivityResultLauncher<Unit>

    /**
     * Like emailLauncher, this and confirmationLauncher are assigned only in onCreate.
     */
    lateinit var purchaseLauncher: ActivityResultLauncher<PaymentParameters>

    lateinit var confirmationLauncher: ActivityResultLauncher<ConfirmationContract.ConfirmationParams>

    /**
     * Each relay has no initial value and never completes, so subscribers wait until the next
     * onNext.
     */
    private val emailRelay: PublishSubject<EmailResult> = PublishSubject.create()

    private val purchaseRelay: PublishSubject<PaymentTokenizeResult> = PublishSubject.create()

    private val confirmationRelay: PublishSubject<ConfirmationResult> = PublishSubject.create()

    // Takes only the first result pushed to the relay as a one-shot stream
    private fun <T> Subject<T>.toSingleElement(): Maybe<T> =
        toFlowable(BackpressureStrategy.LATEST).observeOn(AndroidSchedulers.mainThread()).take(1L).singleElement()

    // Registers the launchers; each result is forwarded to its relay
    override fun onCreate(owner: LifecycleOwner) {
        // Only an ActivityResultCaller can register launchers, and registering in onCreate happens
        // before the owner reaches STARTED, as the activity-result API requires.
        if (owner !is ActivityResultCaller) {
            throw IllegalStateException("Owner is not ActivityResultCaller")
        }
        val activityResultCaller = owner as ActivityResultCaller
        emailLauncher = activityResultCaller.registerForActivityResult(EmailResultContract()) {
            emailRelay.onNext(it)
        }
        purchaseLauncher = activityResultCaller.registerForActivityResult(PaymentTokenizeContract()) {
            purchaseRelay.onNext(it)
        }
        confirmationLauncher = activityResultCaller.registerForActivityResult(ConfirmationContract()) {
            confirmationRelay.onNext(it)
        }
    }

    /**
     * Each call builds a new Maybe, so two subscribers both receive the same next result. If no
     * result ever arrives, the Maybe neither succeeds nor completes.
     */
    fun observeConfirmation(): Maybe<ConfirmationResult> = confirmationRelay.toSingleElement()

    fun observeEmail(): Maybe<EmailResult> = emailRelay.toSingleElement()

    fun observePurchase(): Maybe<PaymentTokenizeResult> = purchaseRelay.toSingleElement()

}
