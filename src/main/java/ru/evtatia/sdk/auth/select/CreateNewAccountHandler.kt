/*
 * Turns a no-argument click callback into a CreateNewAccount action for the fragment's view model.
 */
package ru.evtatia.sdk.auth.select

internal class CreateNewAccountHandler(
    private val fragment: SelectAccountFragment
) : () -> Unit {

    /**
     * Fragment properties are read at each call, so the action carries their current values, not
     * those at construction.
     */
    override fun invoke() {
        fragment.viewModel.handleAction(
            SelectAccount.Action.CreateNewAccount(
                processId = fragment.processId,
                prefilledEmail = fragment.prefilledEmail,
                addToBackStack = fragment.shouldRegistrationBeAddedToBackstack,
                processType = fragment.processType
            )
        )
    }
}
