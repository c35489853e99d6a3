package app.prirotec.purchase

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import confirmation.ConfirmationContract
import confirmation.ConfirmationResult
import payment.PaymentResult
import app.payment.EvtaTiaTokenizeContract
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import syvavio.payments.prirotec.email.EmailDialogContract
import syvavio.payments.prirotec.email.EmailResult

/**
 * Must be added to an activity or fragment lifecycle. onCreate registers the launchers and sends
 * each result to its subject.
 */
class PaymentLaunchers : DefaultLifecycleObserver {

	/**
	 * Assigned only in onCreate. Reading any launcher earlier throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var emailLauncher: ActivityResultLauncher<ti0.h0_2>
	lateinit var purchaseLauncher: ActivityResultLauncher<PaymentParameters>
	lateinit var confirmationLauncher: ActivityResultLauncher<ConfirmationContract.ConfirmationParams>

	private val emailSubject = qi0.c_2.A<EmailResult>()
	private val paymentResultSubject = qi0.c_2.A<PaymentResult>()
	private val confirmationSubject = qi0.c_2.A<ConfirmationResult>()

	override fun onCreate(owner: LifecycleOwner) {
		// Only an ActivityResultCaller can register launchers, so any other owner fails here.
		if (owner !is ActivityResultCaller) {
			throw IllegalStateException("Owner is not ActivityResultCaller")
		}
		// Registration must happen before the owner is started, and onCreate runs before that.
		emailLauncher = owner.registerForActivityResult(EmailDialogContract()) {
			emailSubject.f(it)
		}
		purchaseLauncher = owner.registerForActivityResult(EvtaTiaTokenizeContract()) {
			paymentResultSubject.f(it)
		}
		confirmationLauncher = owner.registerForActivityResult(ConfirmationContract()) {
			confirmationSubject.f(it)
		}
	}

	// Waits for the next result delivered to the subject and completes with it.
	private fun <T> qi0.d_2<T>.latestElement(): io.reactivex.Maybe<T> {
		return y(ph0.a_2.LATEST)
			.Q(pi0.a_2.b())
			.k0(1L)
			.a0()
	}

	fun observeConfirmation(): io.reactivex.Maybe<ConfirmationResult> =
		confirmationSubject.latestElement()

	fun observeEmail(): io.reactivex.Maybe<EmailResult> =
		emailSubject.latestElement()

	fun observePaymentResult(): io.reactivex.Maybe<PaymentResult> =
		paymentResultSubject.latestElement()

}
