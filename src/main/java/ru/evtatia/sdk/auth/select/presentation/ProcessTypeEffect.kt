/*
 * Suspending helper that sends the route's process type to the view model as a ProcessTypeSelected
 * action.
 */
package ru.evtatia.sdk.auth.select.presentation

import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.select.ProcessTypeSelected

internal suspend fun ProcessTypeEffect(viewModel: SelectAccountViewModel, route: AuthRoute.SelectAccount) {
    viewModel.handleAction(ProcessTypeSelected(route.processType))
}
