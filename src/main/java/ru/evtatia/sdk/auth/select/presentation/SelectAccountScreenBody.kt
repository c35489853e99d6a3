/*
 * Body content for the account-selection screen, drawn inside the padding it is given. It shows
 * either the account list or a progress view, depending on the state. List clicks arrive as
 * indices and are turned into the account uid before onAccountSelected is called.
 */
package ru.evtatia.sdk.auth.select.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Account

private class SelectAccountScreenBody(
    private val uiState: SelectAccountState,
    private val processType: ProcessType,
    private val productType: Config.ProductType,
    private val accounts: List<Account>,
    private val remoteConfig: RemoteConfig,
    private val showServices: Boolean,
    private val showNewAccountInformer: Boolean,
    private val onAddAccount: () -> Unit,
    private val onAccountSelected: (String) -> Unit
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues) {
        // Padding comes before fillMaxSize, so the column fills only the space left inside the
        // given insets.
        Column(modifier = Modifier.padding(padding).fillMaxSize()) {
            when (uiState) {
                // ContentState reports an index into the same accounts list passed to it, and it
                // is resolved against that list here. An out-of-range index throws. processType,
                // productType and remoteConfig are passed through unchanged.
                SelectAccountState.Content ->
                    ContentState(
                        processType = processType,
                        productType = productType,
                        accounts = accounts,
                        remoteConfig = remoteConfig,
                        showServices = showServices,
                        showNewAccountInformer = showNewAccountInformer,
                        onAddAccount = onAddAccount,
                        onItemClick = { onAccountSelected(accounts[it].uid) }
                    )
                // Progress shows only the progress view, and no callbacks are wired.
                SelectAccountState.Progress -> ProgressState()
            }
        }
    }
}
