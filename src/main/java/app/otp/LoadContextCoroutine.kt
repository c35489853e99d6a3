/*
 * Collects the flow, handing every emitted value to LoadContextParams built from the action and
 * the Android context.
 */
package app.otp

import android.content.Context
import kotlinx.coroutines.flow.Flow

class LoadContextCoroutine(
    private val flow: Flow<*>,
    private val action: OtpAction,
    private val context: Context,
) {

    suspend operator fun invoke() {
        flow.collect(LoadContextParams(action, context))
    }
}
