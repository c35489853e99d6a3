/*
 * Adapts a uid callback into a MigrateAccount action sent to the fragment's view model.
 */
package ru.evtatia.sdk.auth.select

internal class MigrateAccountHandler(
    private val fragment: SelectAccountFragment
) : (String) -> Unit {

    override fun invoke(uid: String) {
        // Process type, id and expiry are read from the fragment at each call, alongside the
        // clicked uid.
        fragment.viewModel.handleAction(
            action = SelectAccount.Action.MigrateAccount(
                uid = uid,
                processType = fragment.processType,
                processId = fragment.processId,
                expireAt = fragment.expireAt
            )
        )
    }
}
