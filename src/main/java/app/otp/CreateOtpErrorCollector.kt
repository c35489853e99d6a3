/*
 * A suspend block run in a coroutine: it watches the create-code screen's effects and shows a
 * short toast for the SDK-result error, ignoring every other effect.
 */
package app.otp

import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import ru.evtatia.sdk.kassa.payments.R

/**
 * Shows the create-code errors while the owner is at least minState; the payment is not made.
 */
internal class CreateOtpErrorCollector(
    private val owner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val flow: Flow<OtpEffect>,
    completion: Continuation<Unit>?,
    private val fragment: CreateOtpFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle cancels collection below minState and restarts it on return, so no
        // toast appears while stopped; the call returns only when the owner is destroyed.
        owner.repeatOnLifecycle(minState) {
            flow.collect { effect ->
                if (effect is ShowCreateOtpSdkResultError) {
                    Toast.makeText(fragment.requireContext(), R.string.spay_create_otp_error, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
