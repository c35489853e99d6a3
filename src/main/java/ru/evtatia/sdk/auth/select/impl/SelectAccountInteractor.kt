package ru.evtatia.sdk.auth.select.impl

import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.select.SelectAccount

/**
 * Work of the account selection screen; each call answers with the next action.
 */
internal interface SelectAccountInteractor {

    suspend fun checkExpiration(
        processId: String,
        expireAt: AuthRoute.ExpireAt?,
        uid: String,
        processType: ProcessType,
    ): SelectAccount.Action

    suspend fun setEmail(
        processType: ProcessType,
        processId: String,
        prefilledEmail: String?,
        addToBackStack: Boolean,
    ): SelectAccount.Action
}
