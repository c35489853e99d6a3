/*
 * Draws the first confirmation screen from the view model's states, inside a scaffold whose top
 * bar goes back. Any state other than InitialError, including no state yet, shows a spinner.
 * InitialError shows its failure: a NoConnectionException offers back, and any other failure
 * offers a reload that sends RestartLoadingContext.
 */
package ru.evtatia.sdk.two_fa.entryPoint.presentation.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import resources.Strings
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint
import ru.evtatia.sdk.two_fa.exception.NoConnectionException
import ru.evtatia.sdk.two_fa.utils.FailureMessageMapper
import ru.evtatia.sdk.two_fa.utils.StateViews

/**
 * First screen of the confirmation: a spinner while the process context loads, then the failure
 * with a reload (no connection: back).
 */
@Composable
internal fun EntryPointScreen(
    viewModel: RuntimeViewModel<EntryPoint.State, EntryPoint.Action, EntryPoint.Effect>,
    failureMessageMapper: FailureMessageMapper,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    // The value is null until the view model emits, and the when below shows that as loading.
    val state by viewModel.states.collectAsState(initial = null)
    Scaffold(topBar = { TopBarDefault(onNavigationClick = onBack) }) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.Center
        ) {
            // Copied to a local val because a delegated property cannot be smart-cast, and
            // current.failure below needs the InitialError cast.
            val current = state
            when {
                current !is EntryPoint.State.InitialError -> StateViews.Loading()
                // No-connection texts come from string resources, and their button calls onBack
                // instead of reloading. Other failures go through the mapper with no attempts
                // count.
                current.failure is NoConnectionException -> StateViews.Error(
                    context.getString(Strings.noConnectionTitle),
                    context.getString(Strings.noConnectionDescription),
                    context.getString(Strings.noConnectionAction),
                    onBack
                )
                else -> StateViews.Error(
                    null,
                    failureMessageMapper.getFailureMessage(current.failure, null),
                    context.getString(Strings.reloadAction)
                ) { viewModel.handleAction(EntryPoint.Action.RestartLoadingContext) }
            }
        }
    }
}
