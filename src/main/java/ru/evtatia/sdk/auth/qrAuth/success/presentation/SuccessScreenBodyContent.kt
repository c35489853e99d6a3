/*
 * Lays out the success screen body. A status stub with image, title and subtitle fills the space
 * above, and a full-width primary button at the bottom calls onContinueClick. The title and button
 * text always come from resources, but the config may replace the subtitle.
 */
package ru.evtatia.sdk.auth.qrAuth.success.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import authui.Drawables
import authui.ResourceIds
import button.PrimaryButton
import ru.evtatia.sdk.auth.QrAuthConfig
import stub.StatusStub
import theme.AppTheme

@Composable
internal fun SuccessScreenBodyContent(
    onContinueClick: () -> Unit,
    config: QrAuthConfig?,
    padding: PaddingValues
) {
    val title = stringResource(id = ResourceIds.authQrSuccessTitle)
    // A non-null authQrSuccessSubtitle in the config wins; with no config, or a null value, the
    // resource subtitle is used.
    val subTitle = config?.authQrSuccessSubtitle
        ?: stringResource(id = ResourceIds.authQrSuccessSubtitle)

    // The caller's padding is applied once to the whole body, so the stub and the button both stay
    // inside it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Weight 1 gives this column all the height the button leaves, which pushes the button to
        // the bottom edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            StatusStub(
                modifier = Modifier.fillMaxSize(),
                icon = painterResource(id = Drawables.authQrSuccessImage),
                title = title,
                subTitle = subTitle
            )
        }
        // Padded by spaceM on the sides and bottom, but not the top.
        PrimaryButton(
            text = stringResource(id = ResourceIds.authQrSuccessButton),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = AppTheme.dimens.spaceM,
                    end = AppTheme.dimens.spaceM,
                    bottom = AppTheme.dimens.spaceM
                ),
            onClick = onContinueClick
        )
    }
}
