/*
 * Connects the wait-confirmation sheet to its view model and hands rendering to
 * WaitConfirmationScreen. The view model comes from the current ViewModelStoreOwner under a fixed
 * key. Its labels close the sheet, its exceptions post an error notice to the shared channel, and
 * its state is mapped to Content, starting from the estimation in data.
 */
package ru.evtatia.sdk.auth.waitConfirm.presentation

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.channels.Channel
import notice.Notice
import ru.evtatia.sdk.auth.waitConfirm.WaitConfirmationState
import ru.evtatia.sdk.auth.waitConfirm.impl.WaitConfirmationViewModelFactory
import effects.ObserveFlow
import effects.collectMappedState
import viewmodel.WaitConfirmationViewModel

private fun toViewModelFactory(data: WaitConfirmationBottomSheetData): WaitConfirmationViewModelFactory {
    return WaitConfirmationViewModelFactory(data.estimation)
}

/**
 * A Loaded state passes on only its estimation, so the screen receives nothing else from the view
 * model.
 */
private fun toContent(vs: WaitConfirmationState): Content {
    return when(vs) {
        is WaitConfirmationState.Loaded -> Content(vs.estimation)
    }
}

@Composable
fun WaitConfirmationBottomSheet(data: WaitConfirmationBottomSheetData, sheetState: SheetState, messages: Channel<Notice>, onDismiss: () -> Unit) {
    val context = LocalContext.current
    // The factory is only used when the store has no view model under this key yet; after that the
    // stored instance is returned and a new data.estimation does not reach it.
    val viewModelFactory = lazy { toViewModelFactory(data) }
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "CompositionLocal LocalViewModelStoreOwner not present"
    }
    val viewModel = ViewModelProvider(viewModelStoreOwner.viewModelStore, viewModelFactory.value)
        .get("WaitConfirmation", WaitConfirmationViewModel::class.java)

    ObserveFlow(viewModel.labels) { label ->
        dismissEffect(label, onDismiss)
    }
    ObserveFlow(viewModel.exceptions) {
        showMessageEffect(messages, context)
    }
    // Rendered until the first mapped state is collected, so the countdown can begin from
    // data.estimation straight away.
    val initialContent = Content(data.estimation)
    val content = collectMappedState(viewModel.state, initialContent, ::toContent)
    WaitConfirmationScreen(content.value, sheetState, onDismiss)
}
