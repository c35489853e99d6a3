/*
 * Sends the route's process type to the phone-confirm store as an event when invoked.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation

import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmProcessTypeEvent
import ru.evtatia.sdk.auth.router.AuthRoute
import store.PhoneConfirmStore

class PhoneConfirmProcessTypeHandler(
    private val store: PhoneConfirmStore,
    private val route: AuthRoute.PhoneConfirm,
) {
    suspend operator fun invoke() {
        store.handleAction(PhoneConfirmProcessTypeEvent(route.processType))
    }
}
