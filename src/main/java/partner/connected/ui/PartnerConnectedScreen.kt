/*
 * Shows the screen for a connected partner. The public composable builds the feature's component
 * from the application, gets PartnerConnectedViewModel through that component's factory, and
 * passes its state and callbacks to a stateless private overload. Lifecycle start and stop call
 * onScreenStarted and cancelSync, and the view model's side effects become navigation, a
 * confirmation dialog or a toast. The private composables draw a toolbar with a close button, a
 * card with the stop-sharing action, and a card listing the shared data, choosing dark or light
 * drawables from the theme's isDark flag.
 */
package partner.connected.ui

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.partner.intro.ui.PartnerIntroActivity
import app.prediction.source.FeatureDependenciesProvider
import app.partner.di.ComponentFactory
import app.partner2.UsageGoal
import partner.connected.mvi.PartnerConnectedSideEffect
import partner.connected.mvi.PartnerConnectedState
import partner.connected.mvi.PartnerConnectedViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import app.di2.AppComponent as PartnerDependencies
import partner.PartnerCodeSource
import app.ui.setStatusBarLight
import app.theme2.CloverThemeAccessor
import app.theme2.CloverTheme.CloverThemeContent

// Shadow elevation of the cards on this screen.
private val CardShadowElevation = 3.dp

/**
 * source is used only to pass on to PartnerIntroActivity when a CloseScreen side effect arrives.
 */
@Composable
fun PartnerConnectedScreen(source: PartnerCodeSource) {
    val context = LocalContext.current
    val applicationContext = LocalContext.current.applicationContext
    // Built once per composition. check throws IllegalStateException if the application is not a
    // FeatureDependenciesProvider, and require throws IllegalArgumentException if its dependencies
    // are not the aliased AppComponent, so a wrongly set-up application fails on first
    // composition.
    val component = remember {
        val provider = applicationContext.applicationContext
        check(provider is FeatureDependenciesProvider) {
            "Application must implement FeatureDependenciesProvider"
        }
        val featureDependencies = provider.dependencies
        require(featureDependencies is PartnerDependencies) {
            "Dependencies " + featureDependencies.javaClass.name + " do not implement " +
                PartnerDependencies::class.java.name
        }
        ComponentFactory.builder().create(featureDependencies)
    }
    // The provider lambda is remembered per component, but the factory is taken from it only on
    // the first composition, since the next remember has no key.
    val viewModelFactoryProvider = remember(component) { { component.getViewModelFactory() } }
    val viewModelFactory = remember { viewModelFactoryProvider() }
    // viewModel keeps one instance per ViewModelStoreOwner, so this initializer runs only when no
    // instance exists yet, and not again after a configuration change; it hands its CreationExtras
    // to the factory's create.
    val viewModel: PartnerConnectedViewModel = viewModel {
        viewModelFactory.create(PartnerConnectedViewModel::class.java, this)
    }
    // Only the isDark flag of this object is used, for the status bar, the theme and the drawable
    // choice.
    val appTheme = remember(component) { component.getShareNavigator() }
    val activity = LocalActivity.current

    // Keyed on the remembered object, which stays the same while component does, so this runs once
    // on entry; a light status bar is asked for when the theme is not dark, and nothing happens
    // without an activity.
    LaunchedEffect(appTheme) {
        activity?.setStatusBarLight(!appTheme.isDark)
    }

    // Runs on every ON_START, so coming back from the background calls onScreenStarted again;
    // cancelSync runs on ON_STOP and also when the screen leaves composition.
    LifecycleStartEffect(Unit) {
        viewModel.onScreenStarted()
        onStopOrDispose { viewModel.cancelSync() }
    }

    BackHandler(enabled = false) { viewModel.onCloseRequested() }

    viewModel.collectSideEffect { side ->
        when (side) {
            PartnerConnectedSideEffect.CloseScreen -> {
                // A second CloseScreen that arrives while finishing must not launch the intro again.
                // With no activity, the intro still starts, but nothing is finished.
                if (activity != null && activity.isFinishing) return@collectSideEffect
                // The intro gets the same source this screen received, and this activity is
                // finished afterwards so it does not stay under the intro.
                context.startActivity(PartnerIntroActivity.createIntent(context, source))
                activity?.finish()
            }
            is PartnerConnectedSideEffect.ShowStopSharingConfirmation -> {
                // Only the positive button reaches the view model; Cancel just dismisses the
                // dialog and stopping is not requested.
                MaterialAlertDialogBuilder(context, R.style.WomanCalendar_Theme_AlertDialog)
                    .setTitle(R.string.partner_connected_stop_dialog_title)
                    .setMessage(R.string.partner_connected_stop_dialog_message)
                    .setPositiveButton(R.string.partner_connected_action_stop) { dialog, _ ->
                        dialog.dismiss()
                        // The dialog is dismissed before the confirmed stop is sent, so it is gone
                        // while the request runs.
                        viewModel.onStopSharingConfirmed()
                    }
                    .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
                    .show()
            }
            // Unlike CloseScreen, this finishes without opening the intro.
            PartnerConnectedSideEffect.NavigateBack -> activity?.finish()
            is PartnerConnectedSideEffect.ShowError -> {
                // messageRes is passed as a string resource id, so the toast resolves the text
                // itself.
                Toast.makeText(context, side.messageRes, Toast.LENGTH_LONG).show()
            }
        }
    }

    // Each new state recomposes the content below.
    val state by viewModel.collectAsState()
    val isDarkTheme = appTheme.isDark

    // The same isDark value picks the theme and the light or dark drawables, so colors and images
    // stay matched.
    CloverThemeContent(isDarkTheme) {
        PartnerConnectedScreen(
            state = state,
            isDarkTheme = appTheme.isDark,
            onCloseClick = { viewModel.onCloseRequested() },
            onStopSharing = { viewModel.onStopSharingRequested() },
        )
    }
}

/**
 * Holds no state: everything comes from parameters, and the empty default callbacks and light
 * default theme let it be called with state alone.
 */
@Composable
private fun PartnerConnectedScreen(
    modifier: Modifier = Modifier,
    state: PartnerConnectedState,
    isDarkTheme: Boolean = false,
    onCloseClick: () -> Unit = {},
    onStopSharing: () -> Unit = {},
) {
    val backgroundColor = CloverThemeAccessor.colors.background

    // Only the top padding from the Scaffold is used. In the Column, navigationBarsPadding comes
    // after verticalScroll, so the navigation bar inset is added to the end of the scrolled
    // content and the last card can scroll clear of the bar.
    Scaffold(
        modifier = modifier,
        containerColor = backgroundColor,
        topBar = { PartnerConnectedToolbar(onCloseClick = onCloseClick) }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = paddingValues.calculateTopPadding())
                .verticalScroll(rememberScrollState())
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            // isRevoking disables the stop action while a revoke is in progress.
            PartnerConnectedCard(
                isDarkTheme = isDarkTheme,
                isRevoking = state.isRevoking,
                onStopSharing = onStopSharing,
            )
            Spacer(modifier = Modifier.height(40.dp))
            Text(
                text = stringResource(R.string.partner_connected_section_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = CloverThemeAccessor.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = CloverThemeAccessor.typography.titleMedium
            )
            Spacer(modifier = Modifier.height(24.dp))
            // With a null usageGoal the shared data card is left out, while the section title and
            // the spacers around it still show.
            if (state.usageGoal != null) PartnerSharedDataCard(
                modifier = Modifier,
                usageGoal = state.usageGoal,
                isDarkTheme = isDarkTheme
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

/**
 * TopAppBar is experimental in Material 3, so opting in is required.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PartnerConnectedToolbar(
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit,
) {
    // The title is empty and the bar uses the screen background color, so the close icon is its
    // only visible element.
    TopAppBar(
        title = {},
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onCloseClick) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                    tint = CloverThemeAccessor.colors.onBackground
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = CloverThemeAccessor.colors.background
        )
    )
}

@Composable
private fun PartnerSharedDataCard(
    modifier: Modifier = Modifier,
    usageGoal: UsageGoal,
    isDarkTheme: Boolean = false
) {
    // Modifier order matters: the first horizontal padding is the outer margin, shadow clips to
    // the 24dp rounded shape because its elevation is above zero, so the surface background after
    // it gets rounded corners, and the final padding(16) insets the content.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .shadow(
                elevation = CardShadowElevation,
                shape = RoundedCornerShape(24.dp)
            )
            .background(color = CloverThemeAccessor.colors.surface)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The when has no else branch, so it must cover every UsageGoal value; a new value needs
        // its own icon branch here. Only this first point depends on the goal.
        val phaseIconRes = when (usageGoal) {
            UsageGoal.GET_PREGNANT -> if (isDarkTheme) {
                R.drawable.ic_partner_share_phase_pregnancy_dark
            } else {
                R.drawable.ic_partner_share_phase_pregnancy
            }
            UsageGoal.TRACK_CYCLE -> if (isDarkTheme) {
                R.drawable.ic_partner_benefit_phase_dark
            } else {
                R.drawable.ic_partner_benefit_phase
            }
        }
        PartnerSharedDataPoint(
            iconRes = phaseIconRes,
            text = stringResource(R.string.partner_connected_point_phase)
        )
        // The symptoms and updates icons depend only on the theme.
        PartnerSharedDataPoint(
            iconRes = if (isDarkTheme) {
                R.drawable.ic_partner_share_symptoms_dark
            } else {
                R.drawable.ic_partner_share_symptoms
            },
            text = stringResource(R.string.partner_connected_point_symptoms)
        )
        PartnerSharedDataPoint(
            iconRes = if (isDarkTheme) {
                R.drawable.ic_partner_share_updates_dark
            } else {
                R.drawable.ic_partner_share_updates
            },
            text = stringResource(R.string.partner_connected_point_updates)
        )
    }
}

@Composable
private fun PartnerSharedDataPoint(
    modifier: Modifier = Modifier,
    iconRes: Int,
    text: String
) {
    // The icon is fixed at 48dp and the text gets the remaining width beside it, centered
    // vertically against the icon.
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            modifier = Modifier.size(48.dp),
            painter = painterResource(iconRes),
            contentDescription = null,
        )
        Text(
            text = text,
            color = CloverThemeAccessor.colors.textPrimary,
            style = CloverThemeAccessor.typography.bodyMedium,
        )
    }
}

@Composable
private fun PartnerConnectedCard(
    modifier: Modifier = Modifier,
    isDarkTheme: Boolean = false,
    isRevoking: Boolean = false,
    onStopSharing: () -> Unit = {},
) {
    // The card's own vertical padding is only 8dp; each child sets its own 16dp horizontal inset
    // instead of the card.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .shadow(
                elevation = CardShadowElevation,
                shape = RoundedCornerShape(24.dp)
            )
            .background(color = CloverThemeAccessor.colors.surface)
            .padding(vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            painter = painterResource(
                if (isDarkTheme) R.drawable.img_partner_connected_dark
                else R.drawable.img_partner_connected
            ),
            contentDescription = null,
            contentScale = ContentScale.FillHeight
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = stringResource(R.string.partner_card_connected_subtitle),
            color = CloverThemeAccessor.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = CloverThemeAccessor.typography.bodyMedium
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = !isRevoking, onClick = onStopSharing)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            text = stringResource(R.string.partner_connected_action_stop),
            color = CloverThemeAccessor.colors.accent,
            textAlign = TextAlign.Center,
            style = CloverThemeAccessor.typography.bodyMedium.copy(fontWeight = FontWeight.Medium)
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}
