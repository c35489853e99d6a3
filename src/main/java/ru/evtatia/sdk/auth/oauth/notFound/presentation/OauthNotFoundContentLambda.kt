/*
 * Builds the body of the screen shown when an OAuth sign-in finds no connected account, returned
 * as a lambda that takes the Scaffold's inner padding. The layout is a scrollable block with a
 * title, an optional provider badge and an explanation, with two buttons pinned below it for
 * registration and login. Each text prefers its remote config value and otherwise uses a string
 * resource filled in with the provider name from ResourceMapper. The progress and enabled state of
 * the buttons come from the two flags in OauthNotFoundUiState.
 */
package ru.evtatia.sdk.auth.oauth.notFound.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import button.PrimaryButton
import button.SecondaryButton

import image.ImageShape

import item.AccountIcon

import res.R

import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.model.ErrorOauthAccountNotConnected
import ru.evtatia.sdk.auth.utils.ResourceMapper

import theme.AppTheme as Theme

/**
 * Returns a lambda rather than being a composable itself, so the result can be passed straight to
 * Scaffold's content; the inputs are captured when the lambda is built and read when it composes.
 */
internal fun OauthNotFoundContentLambda(
    config: RemoteConfig?,
    state: OauthNotFoundUiState,
    onStartRegistrationClick: () -> Unit,
    onStartLoginClick: () -> Unit,
    resourceMapper: ResourceMapper,
    processError: ErrorOauthAccountNotConnected,
): @Composable (paddingValues: PaddingValues) -> Unit = { padding ->
    Column(
        modifier = Modifier.fillMaxSize().padding(padding)
    ) {
        // weight(1f) gives the scroll area whatever height the buttons leave, so the buttons stay
        // at the bottom while long text scrolls.
        Column(
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())
        ) {
            // accountName fills the format argument of both fallback strings and labels the badge.
            val accountName = resourceMapper.mapServiceName(processError.service)
            // Only SBER, VK and ESIA have an icon here; any other provider yields null.
            val serviceIcon = when (processError.service) {
                OauthServiceProvider.SBER -> R.drawable.ic_sber
                OauthServiceProvider.VK -> R.drawable.ic_vk
                OauthServiceProvider.ESIA -> R.drawable.ic_esia
                else -> null
            }

            // Texts from the remote config take precedence over the local resources
            Text(
                text = config?.oauthNotFoundTitle ?: stringResource(R.string.oauth_not_found_title, accountName),
                modifier = Modifier.padding(horizontal = Theme.dimens.spacing),
                style = Theme.typography.title
            )

            // With a null icon the whole badge is skipped, so an unlisted provider shows only the
            // title and the text.
            serviceIcon?.let { iconRes ->
                val accountValue: String = processError.phone ?: processError.email ?: ""
                // The badge value prefers the phone, then the email, and is an empty string when
                // neither is present.
                AccountIcon(
                    account = accountName,
                    value = accountValue,
                    modifier = Modifier.padding(top = Theme.dimens.spacing),
                    image = painterResource(iconRes),
                    imageShape = ImageShape.CIRCLE
                )
            }

            // A remote config text is used as it is, so accountName is inserted only into the
            // local fallback string.
            Text(
                text = config?.oauthNotFoundText ?: stringResource(R.string.oauth_not_found_text, accountName),
                modifier = Modifier.padding(
                    start = Theme.dimens.spacing,
                    top = Theme.dimens.spacing,
                    end = Theme.dimens.spacing
                ),
                style = Theme.typography.body.copy(color = Theme.colors.textSecondary)
            )
        }

        // Each button shows its own progress and is disabled while the other one is in progress
        PrimaryButton(
            text = config?.oauthNotFoundEnrollmentTitle ?: stringResource(R.string.oauth_not_found_enrollment_title),
            modifier = Modifier
                .padding(start = Theme.dimens.spacing, end = Theme.dimens.spacing, bottom = Theme.dimens.spacing)
                .fillMaxWidth(),
            progress = state.registrationInProgress,
            enabled = !state.loginInProgress,
            onClick = onStartRegistrationClick
        )

        // When both flags are false, both buttons are enabled; when both are true, both are
        // disabled and both show progress.
        SecondaryButton(
            text = config?.oauthNotFoundLoginTitle ?: stringResource(R.string.oauth_not_found_login_title),
            modifier = Modifier
                .padding(start = Theme.dimens.spacing, end = Theme.dimens.spacing, bottom = Theme.dimens.spacing)
                .fillMaxWidth(),
            progress = state.loginInProgress,
            enabled = !state.registrationInProgress,
            onClick = onStartLoginClick
        )
    }
}
