package ru.evtatia.sdk.auth.socialAccounts.esia.presentation

import androidx.compose.runtime.Composable
import topbar.compose.TopBar

/** The ESIA screen's top bar: its navigation button goes back through [onBack]. */
@Composable
internal fun EsiaTopBar(onBack: () -> Unit) {
    TopBar(onNavigationClick = onBack)
}

/**
 * The ESIA screen's body: only the wait for the portal's answer draws anything, its button opening
 * the portal's page again through [onRetry] (as the built EsiaScreen draws it).
 */
@Composable
internal fun EsiaScreenScaffold(state: EsiaState, onRetry: () -> Unit) {
    if (state is EsiaLoading) {
        EsiaLoadingBox(onRetry)
    }
}
