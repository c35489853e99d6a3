package ru.evtatia.sdk.kassa.payments.ui.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import theme.AppTheme

/**
 * Hosts a payment screen's compose content in the app's theme, dark when the system is.
 */
@Composable
fun MoneyPaymentComposeContent(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    AppTheme(darkTheme, content)
}
