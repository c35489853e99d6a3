/*
 * Registers three activity result launchers when the owner is created: email dialog, payment
 * tokenization and confirmation. Each launcher forwards its result into its own Rx PublishSubject.
 * Callers launch through the public launchers and read results through the observe methods, which
 * emit the next result on the main thread. onCreate must run before any launcher is touched,
 * because the launchers are lateinit. A PublishSubject only delivers to current subscribers, so
 * callers should subscribe before launching.
 */
package app.prirotec.purchase

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import confirmation.ConfirmationContract
import confirmation.ConfirmationResult
import payments.tokenize.TokenizeResult as PaymentResult
import app.payment.EvtaTiaTokenizeContract
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import syvavio.payments.prirotec.email.EmailDialogContract
import syvavio.payments.prirotec.email.EmailResult

class PaymentLaunchers : DefaultLifecycleObserver {

	lateinit var emailLauncher: ActivityResultLauncher<Unit>
	lateinit var purchaseLauncher: ActivityResultLauncher<PaymentParameters>
	lateinit var confirmationLauncher: ActivityResultLauncher<ConfirmationContract.ConfirmationParams>

	private val emailSubject = io.reactivex.subjects.PublishSubject.create<EmailResult>()
	private val paymentResultSubject = io.reactivex.subjects.PublishSubject.create<PaymentResult>()
	private val confirmationSubject = io.reactivex.subjects.PublishSubject.create<ConfirmationResult>()

	override fun onCreate(owner: LifecycleOwner) {
		// Only an ActivityResultCaller can register launchers, so any other lifecycle owner fails
		// here. Registering in onCreate happens before the owner reaches STARTED, as the activity
		// result API requires.
		if (owner !is ActivityResultCaller) {
			throw IllegalStateException("Owner is not ActivityResultCaller")
		}
		emailLauncher = owner.registerForActivityResult(EmailDialogContract()) {
			emailSubject.onNext(it)
		}
		purchaseLauncher = owner.registerForActivityResult(EvtaTiaTokenizeContract()) {
			paymentResultSubject.onNext(it)
		}
		confirmationLauncher = owner.registerForActivityResult(ConfirmationContract()) {
			confirmationSubject.onNext(it)
		}
	}

	// Waits for the next result delivered to the subject and completes with it.
	private fun <T> io.reactivex.subjects.Subject<T>.latestElement(): io.reactivex.Maybe<T> {
		// LATEST keeps only the newest undelivered result. take(1) with singleElement completes
		// the Maybe after one result, and a result sent before subscribing is never seen.
		return toFlowable(io.reactivex.BackpressureStrategy.LATEST)
			.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
			.take(1L)
			.singleElement()
	}

	fun observeConfirmation(): io.reactivex.Maybe<ConfirmationResult> =
		confirmationSubject.latestElement()

	fun observeEmail(): io.reactivex.Maybe<EmailResult> =
		emailSubject.latestElement()

	fun observePaymentResult(): io.reactivex.Maybe<PaymentResult> =
		paymentResultSubject.latestElement()

}
