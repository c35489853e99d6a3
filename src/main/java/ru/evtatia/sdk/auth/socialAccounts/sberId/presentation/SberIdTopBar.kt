package ru.evtatia.sdk.auth.socialAccounts.sberId.presentation

import androidx.compose.runtime.Composable
import topbar.compose.TitleTopBar

/**
 * Top bar slot of the Sber ID scaffold: no title, the back arrow calls [onBack].
 */
class SberIdTopBar(
    private val onBack: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        TitleTopBar(title = "", onNavigationClick = onBack)
    }
}
