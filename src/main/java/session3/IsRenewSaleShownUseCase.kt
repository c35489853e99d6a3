/*
 * Reports whether the renew sale counts as already shown, reading the two keys
 * UpdateSaleSessionUseCase writes. The param is ignored.
 */
package session3

import app.common.KeyValueStore
import session.usecase.SessionFetchAction
import usecase.SafeUseCase

class IsRenewSaleShownUseCase(
    private val keyValueStorage: KeyValueStore,
    private val getSessionUseCase: SessionFetchAction,
) : SafeUseCase<Any?, Boolean>() {

    override fun execute(param: Any?): Boolean {
        val session = getSessionUseCase.executeOrDefault(Unit, null)
        val currentSessionId: String? = session?.id?.toString()
        val storedSessionId: String? = keyValueStorage.getValue("renew_sale_session_shown", null)

        val isSubscriptionExpired = keyValueStorage.getBoolean("subscription_ended", false)
        // True when subscription_ended is set, or when the stored id equals the current one. With
        // no session and nothing stored, both are null and also compare equal.
        return isSubscriptionExpired || currentSessionId == storedSessionId
    }
}
