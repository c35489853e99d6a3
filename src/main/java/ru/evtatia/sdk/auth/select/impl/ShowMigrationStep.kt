/*
 * Copies uid, processType, processId and expireAt from a MigrateAccount action, in that argument
 * order, into a ShowMigrationStep effect and emits it.
 */
package ru.evtatia.sdk.auth.select.impl

import ru.evtatia.sdk.auth.select.SelectAccount

internal class ShowMigrationStep(
    private val logic: SelectAccountBusinessLogic,
    private val action: SelectAccount.Action
) {

    suspend fun execute() {
        with(action as SelectAccount.Action.MigrateAccount) {
            logic.showEffect(
                SelectAccount.Effect.ShowMigrationStep(uid, processType, processId, expireAt)
            )
        }
    }
}
