/*
 * Holds the confirmation screen's state, settings and callbacks so that a composable can draw the
 * email confirmation body. It wraps the body in a full-width box padded by the caller's insets.
 * Once the state is content, it forwards every stored value to EmailConfirmScreen.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.email.confirm.presentation.Content as ContentState

/**
 * Every property is a constructor val, so a different state or callback set needs a new instance.
 */
internal class EmailConfirmScreenContent2(
    private val state: ConfirmScreenState,
    private val isRegistration: Boolean,
    private val config: RemoteConfig,
    private val processType: ProcessType,
    private val productType: Config.ProductType,
    private val onBack: () -> Unit,
    private val onCodeChange: (String) -> Unit,
    private val onResendClick: (redirectUri: String) -> Unit,
    private val onConfirmClick: () -> Unit,
    private val onTermsClick: () -> Unit,
    private val onHelpClick: () -> Unit
) {
    @Composable
    fun EmailConfirmScreenContent(paddingValues: PaddingValues) {
        // paddingValues come from the caller, so the body sits inside whatever insets it supplies.
        Box(
            modifier = Modifier.fillMaxWidth().padding(paddingValues)
        ) {
            // A loading state draws nothing inside the padded box. A Content state is smart-cast
            // and passed to EmailConfirmScreen together with the other constructor values, in
            // constructor order.
            when (state) {
                is EmailConfirmLoadingState -> {}
                is ContentState -> EmailConfirmScreen(
                    state,
                    isRegistration,
                    config,
                    processType,
                    productType,
                    onBack,
                    onCodeChange,
                    onResendClick,
                    onConfirmClick,
                    onTermsClick,
                    onHelpClick
                )
            }
        }
    }
}
