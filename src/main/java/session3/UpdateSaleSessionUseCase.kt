/*
 * Records renew-sale state for IsRenewSaleShownUseCase. Every event writes its flag to
 * subscription_ended, and Shown also stores the current session id, so the sale counts as shown
 * for that session. It always returns null.
 */
package session3

import app.common.KeyValueStore
import session.usecase.SessionFetchAction
import usecase.SafeUseCase

class UpdateSaleSessionUseCase(
    private val keyValueStorage: KeyValueStore,
    private val getSessionUseCase: SessionFetchAction,
) : SafeUseCase<UpdateSaleSessionUseCase.SaleSessionEvent, Any?>() {

    override fun execute(param: SaleSessionEvent): Any? {

        // Shown carries false, so showing the sale clears subscription_ended; Sync writes whatever
        // value it holds.
        keyValueStorage.setBoolean("subscription_ended", param.isRenewSaleActivate)
        when (param) {
            is SaleSessionEvent.Shown -> {
                // A missing session gives a null id, which is passed to setString as is.
                val currentSessionId = getSessionUseCase.executeOrDefault(Unit, null)?.id?.toString()
                keyValueStorage.setString("renew_sale_session_shown", currentSessionId)
            }

            else -> Unit
        }
        return null
    }

    companion object {}

    sealed class SaleSessionEvent(open val isRenewSaleActivate: Boolean) {
        data object Shown : SaleSessionEvent(false)
        data class Sync(override val isRenewSaleActivate: Boolean) : SaleSessionEvent(isRenewSaleActivate)
    }
}
