package ru.evtatia.sdk.auth.socialAccounts.vkId.presentation

import androidx.compose.runtime.Composable
import topbar.compose.TitleTopBar

/** The top bar of the VK ID screen: no title, the back arrow calls [onBack]. */
@Composable
internal fun VkIdTopBar(onBack: () -> Unit) {
    TitleTopBar(title = "", onNavigationClick = onBack)
}
