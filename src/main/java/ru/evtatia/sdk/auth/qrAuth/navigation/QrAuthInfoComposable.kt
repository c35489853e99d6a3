/*
 * Renders the auth info screen for an AuthInfo back stack entry and wires its outcomes into
 * navigation. Route arguments are decoded once, and the view model is fetched under a fixed key
 * with a factory that carries the component's interactor. The controller then receives two
 * callbacks that push the success or failure route onto the same NavHostController.
 */
package ru.evtatia.sdk.auth.qrAuth.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.qrAuth.di.QrAuthComponent
import ru.evtatia.sdk.auth.qrAuth.info.QrAuthInfoViewModel
import ru.evtatia.sdk.auth.qrAuth.info.impl.QrAuthInfoViewModelFactory
import ru.evtatia.sdk.auth.qrAuth.info.presentation.QrAuthInfoController
import ru.evtatia.sdk.auth.utils.ResourceMapper

internal class QrAuthInfoComposable(
    private val config: Config,
    private val resourceMapper: ResourceMapper,
    private val navController: NavHostController,
    private val qrAuthComponent: QrAuthComponent
) {

    @Composable
    fun Content(backStackEntry: NavBackStackEntry) {
        val args = remember {
            backStackEntry.toRoute<QrAuthRoute.AuthInfo>()
        }

        // Without an owner there is no store to hold the view model, so composition stops with an
        // error.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "CompositionLocal LocalViewModelStoreOwner not present"
        }
        // The factory is only used when no instance is stored under this key. Otherwise the stored
        // view model, with its original interactor, is returned.
        val viewModel = ViewModelProvider(
            viewModelStoreOwner.viewModelStore,
            QrAuthInfoViewModelFactory(
                interactor = qrAuthComponent.qrAuthInfoInteractor
            )
        ).get("QrAuthInfo", QrAuthInfoViewModel::class.java)

        // The callbacks are remembered per navController, so the controller gets the same lambda
        // instances across recompositions unless the navController changes.
        val onSuccess: () -> Unit = remember(navController) {
            { navigateToSuccess(navController) }
        }
        val onFailure: (Failure) -> Unit = remember(navController) {
            { failure -> navigateToFailure(navController, failure) }
        }

        QrAuthInfoController(
            viewModel = viewModel,
            route = args,
            config = config,
            resourceMapper = resourceMapper,
            showFailureScreen = onFailure,
            showSuccessScreen = onSuccess
        )
    }

    companion object {

        private fun navigateToSuccess(navController: NavHostController) {
            navController.navigate(QrAuthRoute.AuthSuccess)
        }

        /**
         * The failure is carried inside the AuthFailure route, and navigate pushes it on top of
         * the info screen rather than replacing it.
         */
        private fun navigateToFailure(navController: NavHostController, failure: Failure) {
            navController.navigate(QrAuthRoute.AuthFailure(failure))
        }
    }
}
