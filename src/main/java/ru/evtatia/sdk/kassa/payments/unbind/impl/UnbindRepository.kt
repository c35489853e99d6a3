package ru.evtatia.sdk.kassa.payments.unbind.impl

import ru.evtatia.sdk.kassa.payments.model.Result

/**
 * Asks the payment service to unbind a card saved for later payments, named by its binding id.
 */
interface UnbindRepository {
    suspend fun unbindCard(bindingId: String): Result<Unit>
}
