/*
 * Renders the e-mail entry step: a title and subtitle, a single-line e-mail field in a scrolling
 * area, and a full-width action button below it. All texts come either from the remote config or
 * from local string resources, chosen by useRemoteConfig. The screen keeps its own copy of the
 * typed text and reports every edit through onEmailChanged. The passed Content drives the field's
 * error display, whether the button is enabled and its loading indicator. Notices arriving on the
 * channel are shown through a snackbar host.
 */
package ru.evtatia.sdk.auth.email.enter.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import button.ActionButton
import effects.ChannelEffect
import kotlinx.coroutines.channels.Channel
import notice.NoticeHost
import notice.Notice
import authui.ResourceIds
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import notice.rememberNoticeManager
import textfield.EmailTextField
import theme.AppTheme
import topbar.compose.TopBar

/**
 * Header of the screen. With useRemoteConfig set, a null remoteConfig or a null title or subtitle
 * yields an empty Text, not the local resource.
 */
@Composable
fun TitleBlock(
    config: Config,
    remoteConfig: RemoteConfig?,
    useRemoteConfig: Boolean
) {

    if (useRemoteConfig) {
        Text(
            text = remoteConfig?.emailEnterScreenTitle.orEmpty(),
            modifier = Modifier.padding(horizontal = AppTheme.dimens.spacing),
            style = AppTheme.typography.title
        )
        Text(
            text = remoteConfig?.emailEnterScreenSubtitle.orEmpty(),
            modifier = Modifier.padding(
                top = AppTheme.dimens.textSpacing,
                start = AppTheme.dimens.spacing,
                end = AppTheme.dimens.spacing
            ),
            color = AppTheme.colors.secondary,
            style = AppTheme.typography.body
        )
    } else {
        Text(
            text = stringResource(ResourceIds.emailEnterTitle),
            modifier = Modifier.padding(horizontal = AppTheme.dimens.spacing),
            style = AppTheme.typography.title
        )
        // The when covers null and both enum constants, so a new EmailFillingReason constant will
        // not compile until it gets a branch here.
        Text(
            text = when (config.emailFillingReason) {
                null -> stringResource(ResourceIds.emailEnterSubtitle)
                Config.EmailFillingReason.FIRST -> stringResource(ResourceIds.emailEnterSubtitleFirstReason)
                Config.EmailFillingReason.SECOND -> stringResource(ResourceIds.emailEnterSubtitleSecondReason)
            },
            modifier = Modifier.padding(
                top = AppTheme.dimens.textSpacing,
                start = AppTheme.dimens.spacing,
                end = AppTheme.dimens.spacing
            ),
            color = AppTheme.colors.secondary,
            style = AppTheme.typography.body
        )
    }
}


/**
 * Stateless apart from the field text: validity, error text and progress all come from state, and
 * every edit is reported through onEmailChanged.
 */
@Composable
internal fun EmailEnterScreen(
    state: Content,
    notices: Channel<Notice>,
    config: Config,
    remoteConfig: RemoteConfig?,
    useRemoteConfig: Boolean,
    email : String? = null,
    onEmailChanged: (String) -> Unit,
    onBack: () -> Unit,
    onActionClick: () -> Unit,
) {
    // One host instance must be shared by the notice manager and NoticeHost, otherwise notices
    // would be sent to a host that is never displayed; remember keeps it across recompositions.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticesManager = rememberNoticeManager(snackbarHostState)
    // Incoming notices are forwarded to the snackbar-backed notice manager
    ChannelEffect(channel = notices, effectHandler = { noticesManager.show(it) })

    val emailText = remember {  mutableStateOf(email ?: "")}
    // A prefilled e-mail is reported too, so the state checks and sends what the field shows.
    LaunchedEffect(Unit) { email?.let(onEmailChanged) }

    // imePadding lifts the whole scaffold above the soft keyboard, so the action button stays
    // visible while typing.
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = { TopBar(onNavigationClick = onBack) },
        snackbarHost = { NoticeHost(hostState = snackbarHostState, noticeManager = noticesManager) },
        backgroundColor = AppTheme.colors.background.main,
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            // Scrollable part: title, subtitle and the e-mail field
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
            ) {
                TitleBlock(config, remoteConfig, useRemoteConfig)
                // The field shows emailText, not anything from state, so the local value must be
                // updated here or typed characters would not appear.
                EmailTextField(
                    value = emailText.value,
                    onValueChange = {
                        emailText.value = it
                        onEmailChanged(it)
                    },
                    modifier = Modifier.padding(
                        top = AppTheme.dimens.spacing,
                        start = AppTheme.dimens.spacing,
                        end = AppTheme.dimens.spacing
                    ),
                    label = stringResource(ResourceIds.emailEnterLabel),
                    placeholder = stringResource(ResourceIds.emailEnterPlaceholder),
                    isError = state.emailIsValid.not(),
                    error = state.error,
                    singleLine = true,
                )
            }
            // enabled is exactly the inverse of the field's isError, so an invalid e-mail both
            // shows the error and disables the button. The remote text has the same empty-string
            // fallback as the title.
            ActionButton(
                text = if (useRemoteConfig) remoteConfig?.emailEnterActionText.orEmpty() else stringResource(ResourceIds.emailEnterAction),
                modifier = Modifier
                    .padding(
                        top = AppTheme.dimens.textSpacing,
                        bottom = AppTheme.dimens.spacing,
                        start = AppTheme.dimens.spacing,
                        end = AppTheme.dimens.spacing
                    )
                    .fillMaxWidth(),
                enabled = state.emailIsValid,
                loading = state.isProgress,
                onClick = onActionClick,
            )
        }
    }
}
