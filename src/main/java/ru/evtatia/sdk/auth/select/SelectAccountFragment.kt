package ru.evtatia.sdk.auth.select

import androidx.fragment.app.Fragment
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.march.RuntimeViewModel

/**
 * The fragment form of the account selection screen, for the process of its [route]: the taps on
 * its list go to [viewModel] through SelectAccountHandler, MigrateAccountHandler and
 * CreateNewAccountHandler, which read the process fields below when they run.
 */
internal class SelectAccountFragment(
    private val route: AuthRoute.SelectAccount,
    val viewModel: RuntimeViewModel<SelectAccount.State, SelectAccount.Action, SelectAccount.Effect>,
) : Fragment() {

    val processId: String
        get() = route.processId

    val processType: ProcessType
        get() = route.processType

    val expireAt: AuthRoute.ExpireAt?
        get() = route.expireAt

    val prefilledEmail: String?
        get() = route.prefilledEmail

    val shouldRegistrationBeAddedToBackstack: Boolean
        get() = route.isAddedToBackStack
}
