/*
 * Lays out the body of the accept-terms screen. A scrolling column holds the title, an HTML
 * description and an optional SDK version caption. A primary button sits below that column at full
 * width. All visible texts come from RemoteConfig and fall back to empty strings when it is null.
 * The button shows ButtonState's loading flag and forwards clicks to onActionClick.
 */
package ru.evtatia.sdk.auth.acceptTerms.presentation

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
import androidx.compose.ui.res.stringResource
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import htmltext.ClickableHtmlText
import authui.ResourceIds as AuthResourceIds
import theme.AppTheme
import button.PrimaryButton

@Composable
internal fun AcceptTermsContent(
    padding: PaddingValues,
    remoteConfig: RemoteConfig?,
    state: ButtonState,
    onActionClick: () -> Unit,
    config: Config
) {
    // The caller's padding is applied to the outer column, so both the scroll area and the button
    // stay inside the insets the caller passes in.
    Column(modifier = Modifier.fillMaxSize().padding(padding)) {
        // Texts scroll while the action button stays pinned below them
        Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            // When remoteConfig is null the Text is still composed with an empty string rather
            // than being left out.
            Text(
                text = remoteConfig?.acceptTermsScreenTitle ?: "",
                modifier = Modifier
                    .padding(horizontal = AppTheme.spacing.medium),
                style = AppTheme.typography.title,
            )
            // The description is given to ClickableHtmlText, which receives its own start, top and
            // end padding and the primary text colour.
            ClickableHtmlText(
                modifier = Modifier
                    .padding(
                        start = AppTheme.spacing.medium,
                        top = AppTheme.spacing.medium,
                        end = AppTheme.spacing.medium,
                    ),
                text = remoteConfig?.acceptTermsScreenDescription ?: "",
                style = AppTheme.typography.body.copy(color = AppTheme.colors.text.primary),
            )
            // The caption is composed only when partnerCardsSdkVersion is non-null, and that value
            // fills the argument of the partnerCardsSdkVersion string resource.
            config.partnerCardsSdkVersion?.let {
                Text(
                    text = stringResource(AuthResourceIds.partnerCardsSdkVersion, it),
                    modifier = Modifier
                        .padding(
                            start = AppTheme.spacing.medium,
                            top = AppTheme.spacing.small,
                            end = AppTheme.spacing.medium,
                        ),
                    color = AppTheme.colors.text.secondary,
                    style = AppTheme.typography.caption,
                )
            }
        }
        // Because the inner column takes weight 1f, the button is measured first at its own height
        // and the scroll area gets the remaining space. isLoading is passed as the third
        // positional argument.
        PrimaryButton(
            remoteConfig?.acceptTermsScreenActionText ?: "",
            Modifier
                .padding(
                    start = AppTheme.spacing.medium,
                    top = AppTheme.spacing.large,
                    end = AppTheme.spacing.medium,
                    bottom = AppTheme.spacing.medium,
                )
                .fillMaxWidth(),
            state.isLoading,
            onClick = onActionClick,
        )
    }
}
