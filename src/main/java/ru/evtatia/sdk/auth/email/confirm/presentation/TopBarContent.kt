/*
 * Supplies the top bar action items for the email confirmation screen. A help item appears only
 * for content state and for products other than WEBBANKIR.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ui.compose.TopBarHelpItem

internal class TopBarContent(
    private val state: ConfirmScreenState,
    private val productType: Config.ProductType,
    private val onBack: () -> Unit
) {
    @Composable
    fun RowScope.EmailConfirmTopBarActionItems() {
        // Top bar actions appear only for Content.
        when (state) {
            is Content -> {
                if (productType != Config.ProductType.WEBBANKIR) {
                    // Receives onBack and the negation of isProgress, so it gets true only while
                    // no request is running.
                    TopBarHelpItem(
                        onBack,
                        state.isProgress.not()
                    )
                }
            }
            else -> {}
        }
    }
}
