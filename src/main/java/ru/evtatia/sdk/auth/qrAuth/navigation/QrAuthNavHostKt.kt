/*
 * Builds the navigation graph for the QR sign-in flow from three type-safe destinations: info,
 * failure and success. QrAuthNavHost creates one controller, starts at the info route for the
 * given process id and applies the shared enter and exit animations. buildQrAuthNavGraph then
 * binds each route to its screen and passes the same config and component down, so the screens
 * share them.
 */
package ru.evtatia.sdk.auth.qrAuth.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import kotlinx.serialization.json.Json
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.qrAuth.di.QrAuthComponent
import ru.evtatia.sdk.auth.router.animation.NavAnimations
import ru.evtatia.sdk.auth.utils.ResourceMapper
import kotlin.reflect.typeOf

internal fun NavGraphBuilder.buildQrAuthNavGraph(
    config: Config,
    resourceMapper: ResourceMapper,
    navController: NavHostController,
    component: QrAuthComponent
) {
    composable<QrAuthRoute.AuthInfo> {
        QrAuthInfoComposable(
            config = config,
            resourceMapper = resourceMapper,
            navController = navController,
            qrAuthComponent = component
        ).Content(it)
    }
    // The failure route carries a nullable Failure argument. This type map tells navigation to
    // encode and decode that argument with FailureNavType over the default Json instance; without
    // it the route could not be built.
    composable<QrAuthRoute.AuthFailure>(
        typeMap = mapOf(
            typeOf<Failure?>() to FailureNavType(Json)
        )
    ) {
        QrAuthFailureComposable(qrAuthComponent = component).Content(it)
    }
    composable<QrAuthRoute.AuthSuccess> {
        // Calls the success route's content directly, handing on this destination scope, the back
        // stack entry and the current composer.
        QrAuthSuccessRoute(config, component).invoke(this, it, currentComposer, 0)
    }
}

@Composable
fun QrAuthNavHost(
    component: QrAuthComponent,
    config: Config,
    processId: String,
    resourceMapper: ResourceMapper
) {
    val navController = rememberNavController()
    NavHost(
        navController = navController,
        startDestination = QrAuthRoute.AuthInfo(processId = processId),
        enterTransition = NavAnimations.enterTransition,
        exitTransition = NavAnimations.exitTransition,
        popEnterTransition = NavAnimations.popEnterTransition,
        popExitTransition = NavAnimations.popExitTransition,
        builder = {
            buildQrAuthNavGraph(
                config = config,
                resourceMapper = resourceMapper,
                navController = navController,
                component = component
            )
        }
    )
}
