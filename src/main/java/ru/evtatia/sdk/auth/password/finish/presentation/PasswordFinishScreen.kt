/*
 * Renders the password-finish screen as a full-size Scaffold whose top bar, snackbar host and body
 * come from helper composables, while notices read from a channel appear as snackbars.
 * ContentState stacks a weighted header column above a full-width primary button, which keeps the
 * button at the bottom of the parent column. PasswordFinishScreen creates the snackbar host state
 * and notice manager and keeps them across recompositions. It passes both to the snackbar slot, so
 * notices collected from the channel and the displayed snackbars share one host state.
 */
package ru.evtatia.sdk.auth.password.finish.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import authui.AuthImages
import authui.ResourceIds
import button.PrimaryButton
import kotlinx.coroutines.channels.ReceiveChannel
import notice.Notice
import header.PasswordFinishHeader
import notice.rememberNoticeManager
import effects.CollectNotices
import theme.AppTheme

@Composable
fun ColumnScope.ContentState(onClick: () -> Unit) {
    // weight(1f) gives this column all height left after the button is measured, which is why
    // ContentState must be called as a ColumnScope extension.
    Column(
        modifier = Modifier.weight(1f)
    ) {
        PasswordFinishHeader(
            modifier = Modifier.fillMaxSize(),
            icon = painterResource(id = AuthImages.passwordFinishImage),
            title = stringResource(id = ResourceIds.passwordFinishTitle),
            subtitle = stringResource(id = ResourceIds.passwordFinishSubtitle)
        )
    }
    // Padding is applied on start, end and bottom only, so the button sits directly under the
    // header column with no top gap.
    PrimaryButton(
        text = stringResource(id = ResourceIds.passwordFinishAction),
        modifier = Modifier
            .padding(
                start = AppTheme.dimens.contentPadding,
                end = AppTheme.dimens.contentPadding,
                bottom = AppTheme.dimens.contentPadding
            )
            .fillMaxWidth(),
        onClick = onClick
    )
}

@Composable
fun PasswordFinishScreen(
    state: PasswordFinishViewState,
    notices: ReceiveChannel<Notice>,
    onBack: () -> Unit,
    onActionClick: () -> Unit
) {
    // remember keeps one SnackbarHostState across recompositions; creating a new one each time
    // would lose the snackbar currently showing.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeManager = rememberNoticeManager(snackbarHostState)
    // Each notice received from the channel goes to the manager, which was built over the same
    // snackbarHostState handed to the snackbar slot below.
    CollectNotices(notices) { noticeManager.show(it) }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { PasswordFinishContent(onBack)(currentComposer, 0) },
        snackbarHost = { PasswordFinishScreenContent(snackbarHostState, noticeManager)(it) },
        backgroundColor = AppTheme.colors.background.main
    ) { paddingValues ->
        PasswordFinishScaffoldContent(state, onActionClick)(paddingValues)
    }
}
