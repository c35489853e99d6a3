/*
 * Emits the ShowExpireDialog effect, which carries no data, through the business logic.
 */
package ru.evtatia.sdk.auth.select.impl

import ru.evtatia.sdk.auth.select.SelectAccount

internal class ShowExpireDialog(private val logic: SelectAccountBusinessLogic) {

    suspend fun execute() {
        logic.showEffect(SelectAccount.Effect.ShowExpireDialog)
    }
}
