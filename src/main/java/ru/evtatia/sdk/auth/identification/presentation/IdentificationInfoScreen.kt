/*
 * Shows a full-screen identification info page inside a Scaffold whose top bar has only a back
 * arrow. The body is a column in which a weighted, scrollable block holds the title and
 * description, so the primary button stays at the bottom. The back arrow and the button both call
 * the same onBack, so leaving the screen is its only outcome.
 */
package ru.evtatia.sdk.auth.identification.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import button.PrimaryButton
import resources.R
import theme.AppTheme

@Composable
internal fun IdentificationInfoScreen(
    onBack: () -> Unit
) {
    // systemBarsPadding on the Scaffold keeps the top bar and the bottom button clear of the
    // status and navigation bars.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        backgroundColor = AppTheme.backgroundColor(),
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        // contentDescription is null, so accessibility services get no label for
                        // this arrow, while the IconButton around it still takes the click.
                        Icon(
                            imageVector = Icons.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                }
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Scrollable text block takes the remaining height above the button
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title gets only horizontal padding, so it starts right under the top bar's
                // padding area.
                Text(
                    text = stringResource(id = R.string.identification_info_title),
                    modifier = Modifier.padding(horizontal = AppTheme.dimens.spaceM),
                    style = AppTheme.typography.title
                )
                // The description reuses the body style, recolored with the secondary color, and
                // adds a small top gap so it sits just below the title.
                Text(
                    text = stringResource(id = R.string.identification_info_description),
                    modifier = Modifier.padding(
                        start = AppTheme.dimens.spaceM,
                        top = AppTheme.dimens.spaceXS,
                        end = AppTheme.dimens.spaceM
                    ),
                    style = AppTheme.typography.body.copy(color = AppTheme.secondaryColor())
                )
            }
            // The button sits outside the scrolling column, so a long description scrolls while
            // the button stays visible; it gets a larger top gap and fills the width between the
            // side paddings.
            PrimaryButton(
                text = stringResource(id = R.string.identification_info_action),
                modifier = Modifier
                    .padding(
                        start = AppTheme.dimens.spaceM,
                        top = AppTheme.dimens.spaceL,
                        end = AppTheme.dimens.spaceM,
                        bottom = AppTheme.dimens.spaceM
                    )
                    .fillMaxWidth(),
                onClick = onBack
            )
        }
    }
}
