/*
 * Renders the failure screen for an AuthFailure back stack entry: it rebuilds the route arguments,
 * fetches or creates the failure view model from the current store owner and passes both to the
 * controller.
 */
package ru.evtatia.sdk.auth.qrAuth.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import ru.evtatia.sdk.auth.qrAuth.failure.QrAuthFailureViewModel
import ru.evtatia.sdk.auth.qrAuth.di.QrAuthComponent
import ru.evtatia.sdk.auth.qrAuth.failure.impl.QrAuthFailureViewModelFactory
import ru.evtatia.sdk.auth.qrAuth.failure.presentation.QrAuthFailureController

internal class QrAuthFailureComposable(
    private val qrAuthComponent: QrAuthComponent
) {

    @Composable
    fun Content(backStackEntry: NavBackStackEntry) {
        // remember keeps the decoded route across recompositions, so toRoute runs once while this
        // entry stays in composition.
        val args = remember {
            backStackEntry.toRoute<QrAuthRoute.AuthFailure>()
        }

        // Composition stops with an error if no store owner is provided, since the view model
        // lookup needs one.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "CompositionLocal LocalViewModelStoreOwner not present"
        }
        // The distinct key keeps it apart from the other screens' view models within one store.
        val viewModel = ViewModelProvider(
            viewModelStoreOwner.viewModelStore,
            QrAuthFailureViewModelFactory()
        ).get("QrAuthFailure", QrAuthFailureViewModel::class.java)

        QrAuthFailureController(viewModel, args)
    }
}
