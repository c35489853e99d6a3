package ru.evtatia.sdk.auth.finishing.failure.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import buttons.ImportantButton
import buttons.SupportButton
import notices.NoticeEffect
import resources.Resource
import notice.rememberNoticeManager
import state.NoticesState
import theme.UiKit
import topbar.YmTopAppBar

/**
 * Generic error header and failure text, then an optional support button and an always-present
 * retry button.
 */
@Composable
internal fun ContentState(
    content: Content,
    onSupportClick: () -> Unit,
    onRetry: () -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) takes the leftover height, which keeps both buttons pinned to the bottom of
        // the screen.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                modifier = Modifier
                    .padding(horizontal = UiKit.sizes.padding_350),
                text = stringResource(id = Resource.string.bff_error_generic),
                style = UiKit.typography.header_1_strong
            )
            // No bottom padding here, so the spacing below the text comes only from the weighted
            // column.
            Text(
                modifier = Modifier
                    .padding(
                        start = UiKit.sizes.padding_350,
                        top = UiKit.sizes.padding_350,
                        end = UiKit.sizes.padding_350
                    ),
                text = content.failure,
                style = UiKit.typography.paragraph_paragraph_1_3.copy(
                    color = UiKit.colorScheme.default.tertiaryLabel
                )
            )
        }
        // Only when showSupportButton is true; retry is rendered either way.
        if (content.showSupportButton) {
            SupportButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = UiKit.sizes.padding_350,
                        top = UiKit.sizes.padding_350,
                        end = UiKit.sizes.padding_350
                    ),
                buttonText = stringResource(id = Resource.string.bff_help),
                onSupportClick = onSupportClick
            )
        }
        ImportantButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(UiKit.sizes.padding_350),
            buttonText = stringResource(id = Resource.string.bff_retry),
            onClick = onRetry
        )
    }
}

@Composable
fun AuthFinishingFailureScreen(
    state: FailureState,
    notices: NoticesState,
    onSupportClick: () -> Unit,
    onActionClick: () -> Unit,
    onBack: () -> Unit
) {
    // Remembered so the snackbar queue survives recomposition; the Scaffold's SnackbarHost reads
    // this same instance.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeHostState = rememberNoticeManager(snackbarHostState)
    // Each incoming notice is routed through noticeHostState into the snackbar host above.
    NoticeEffect(notices = notices) { notice -> noticeHostState.show(notice) }
    // navigationBarsPadding keeps the bottom buttons above the system navigation bar.
    Scaffold(
        modifier = Modifier.navigationBarsPadding(),
        snackbarHost = { SnackbarHost(snackbarHostState) },
        topBar = {
            YmTopAppBar(
                text = "",
                onNavigateUp = onBack
            )
        },
        backgroundColor = UiKit.colorScheme.default.windowBackground,
    ) { paddingValues ->
        when (state) {
            is Content -> {
                ContentState(
                    content = state,
                    onSupportClick = onSupportClick,
                    onRetry = onActionClick
                )
            }
        }
    }
}
