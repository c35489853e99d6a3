package ru.evtatia.sdk.auth.socialAccounts.esia.presentation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import authui.DrawableIds
import authui.ResourceIds
import stub.ErrorStateView

/** What the ESIA screen shows: nothing while the portal's page is open, or the wait for its answer. */
sealed interface EsiaViewState

object EsiaContent : EsiaViewState

object EsiaLoading : EsiaViewState

/** Waits for the portal's answer; its button opens the portal's page again through [onInit]. */
@Composable
fun EsiaLoadingBox(onInit: () -> Unit) {
    ErrorStateView(
        modifier = Modifier.fillMaxSize(),
        icon = painterResource(DrawableIds.esia_waiting_image),
        bottomText = stringResource(ResourceIds.esia_waiting_subtitle),
        buttonText = stringResource(ResourceIds.esia_waiting_action),
        onButtonClick = onInit,
    )
}
