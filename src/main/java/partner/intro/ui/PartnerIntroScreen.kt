/*
 * Builds the partner-invite intro screen in Jetpack Compose and connects it to a
 * PartnerIntroViewModel. The public PartnerIntroScreen builds a PartnerComponent from the
 * application's dependency graph, obtains the view model through that component's factory, and
 * turns the view model's side effects into activity navigation, finishing, or a toast. It then
 * hands the collected state and two callbacks to a private stateless PartnerIntroScreen. That
 * stateless body uses the state's usageGoal to pick between the pregnancy and cycle copy. A
 * fixed-height bottom bar with the call-to-action button is laid over a scrolling column of cards.
 */
package partner.intro.ui

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.partner.code.ui.PartnerCodeActivity
import com.gartavio.womancalendar.partner.connected.ui.PartnerConnectedActivity
import app.di2.AppComponent as PartnerDependencies
import di.DaggerPartnerComponent
import partner2.PartnerComponent
import partner2.partnerCodeSource as SourceKey
import app.viewmodel4.creationExtrasOf
import app.partner2.UsageGoal
import app.partner3.PartnerIntroAction
import app.partner3.PartnerIntroState
import app.partner3.PartnerIntroViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import app.prediction.source.FeatureDependenciesProvider
import resources.partnerIntroTitle
import onboarding7.AppTheme as ThemeProvider
import partner.PartnerCodeSource as PartnerSource
import theme.AppTheme
import app.ui.setStatusBarLight

/**
 * Used both as the overlaid bottom bar's height and as the trailing spacer in the scroll column.
 * If the two stay equal, the last card can always scroll clear of the bar, so change them
 * together.
 */
private val BottomBarHeight = 144.dp

/**
 * The stateful entry point. `source` is passed to the view model as a creation extra and forwarded
 * to whichever activity is launched next.
 */
@Composable
fun PartnerIntroScreen(source: PartnerSource) {
    val context = LocalContext.current
    val applicationContext = LocalContext.current.applicationContext

    // Resolve PartnerComponent via application dependency graph
    val partnerComponent: PartnerComponent = remember {
        // Calling applicationContext again on the application context returns the application
        // object, which must implement FeatureDependenciesProvider.
        val dependenciesProvider = applicationContext.applicationContext
        // `check` throws IllegalStateException when the application lacks the provider. The
        // `require` below throws IllegalArgumentException when the provided dependencies are of
        // the wrong type.
        check(dependenciesProvider is FeatureDependenciesProvider) {
            "Application must implement FeatureDependenciesProvider"
        }
        val dependencies = dependenciesProvider.dependencies
        require(dependencies is PartnerDependencies) {
            "Dependencies ${dependencies.javaClass.name} do not implement ${PartnerDependencies::class.java.name}"
        }
        // Runs only once per composition because of the enclosing `remember`, so the same
        // component serves the factory, the theme provider and later recompositions.
        DaggerPartnerComponent.factory().create(dependencies)
    }

    // Carries `source` under SourceKey so the factory can read it when it creates the view model.
    val extras = creationExtrasOf(SourceKey to source)
    val factoryProducer = { partnerComponent.getViewModelFactory() }
    // The producer lambda is rebuilt on every recomposition, but `remember` calls it only the
    // first time, so getViewModelFactory is requested once.
    val factory = remember { factoryProducer() }

    // `viewModel` returns the instance already held by the current ViewModelStoreOwner if there is
    // one. The initializer runs only on first creation, passing its CreationExtras (`this`) to the
    // component's factory.
    val viewModel = viewModel<PartnerIntroViewModel>(
        factory = viewModelFactory {
            initializer { factory.create(PartnerIntroViewModel::class.java, this) }
        },
        extras = extras
    )

    // Re-read only if partnerComponent changes. Its isDark value drives the status bar, the
    // AppTheme wrapper and every light/dark drawable choice below.
    val themeProvider: ThemeProvider = remember(partnerComponent) { partnerComponent.getEventTracker() }
    val activity = LocalActivity.current

    // Status-bar style from theme
    LaunchedEffect(themeProvider) {
        activity?.let { act ->
            act.setStatusBarLight(!themeProvider.isDark)
        }
    }

    // System back goes through the view model rather than finishing directly, so the same decision
    // path handles both the back gesture and the toolbar arrow.
    BackHandler { viewModel.onCloseRequested() }

    // Navigation side-effects
    viewModel.collectSideEffect { effect ->
        when (effect) {
            is PartnerIntroAction.Close -> activity?.finish()
            is PartnerIntroAction.ShowInvite -> {
                // The next activity is started before this one finishes, so the intro screen does
                // not stay on the back stack.
                context.startActivity(PartnerCodeActivity.createIntent(context, source))
                activity?.finish()
            }
            is PartnerIntroAction.Connected -> {
                // Same ordering as the invite branch: open the connected screen with the same
                // source, then drop this activity.
                context.startActivity(PartnerConnectedActivity.createIntent(context, source))
                activity?.finish()
            }
            is PartnerIntroAction.ShowError -> {
                // messageRes is passed to the resource-id overload of makeText. The screen stays
                // open, so the user can try again.
                Toast.makeText(
                    context,
                    effect.messageRes,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    // Recomposes the body whenever the view model's state changes.
    val state by viewModel.collectAsState()

    AppTheme(themeProvider.isDark) {
        PartnerIntroScreen(
            state = state,
            isDarkTheme = themeProvider.isDark,
            onCloseRequested = viewModel::onCloseRequested,
            onConnectRequested = viewModel::onConnectRequested
        )
    }
}

/**
 * Stateless body — state and callbacks are passed directly.
 */
@Composable
private fun PartnerIntroScreen(
    modifier: Modifier = Modifier,
    state: PartnerIntroState,
    isDarkTheme: Boolean = false,
    onCloseRequested: () -> Unit = {},
    onConnectRequested: () -> Unit = {}
) {
    // Shared by the scrolling Column and the toolbar-title check, so both follow the same scroll
    // offset in pixels.
    val scrollState = rememberScrollState()
    // The toolbar title appears once the content has been scrolled
    val isScrolled by remember { derivedStateOf { scrollState.value > 24 } }

    // Only the top inset from innerPadding is applied. The bottom is handled by the bottom bar's
    // navigationBarsPadding.
    Scaffold(
        modifier = modifier,
        topBar = {
            PartnerIntroToolbar(
                isTitleVisible = isScrolled,
                onNavigate = onCloseRequested
            )
        },
        containerColor = AppTheme.colors.background.main
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = innerPadding.calculateTopPadding())
        ) {
            // Scrolls under the bottom bar, which is drawn later in the same Box and so sits on
            // top of it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
            ) {
                Spacer(modifier = Modifier.height(8.dp))

                // ── Header ────────────────────────────────────────────────────
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Text(
                        text = partnerIntroTitle(),
                        modifier = Modifier.fillMaxWidth(),
                        color = AppTheme.colors.textPrimary,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.headline
                    )
                    // This `when` and the two that follow list each UsageGoal case with no else
                    // branch, so a new goal needs a branch in all three.
                    Text(
                        text = stringResource(
                            when (state.usageGoal) {
                                UsageGoal.GET_PREGNANT -> R.string.partner_intro_subtitle_pregnancy
                                UsageGoal.TRACK_CYCLE -> R.string.partner_intro_subtitle
                            }
                        ),
                        modifier = Modifier.fillMaxWidth(),
                        color = AppTheme.colors.textSecondary,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.body
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                // Shown at full width with FillWidth scaling, so its height follows the image's
                // aspect ratio. It has no content description, so accessibility services skip it.
                Image(
                    painter = painterResource(
                        if (isDarkTheme) R.drawable.img_partner_intro_dark else R.drawable.img_partner_intro
                    ),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )
                Spacer(modifier = Modifier.height(40.dp))

                // ── Benefits ──────────────────────────────────────────────────
                PartnerIntroSectionTitle(
                    text = stringResource(
                        when (state.usageGoal) {
                            UsageGoal.GET_PREGNANT -> R.string.partner_intro_benefits_title_pregnancy
                            UsageGoal.TRACK_CYCLE -> R.string.partner_intro_benefits_title
                        }
                    )
                )
                Spacer(modifier = Modifier.height(24.dp))
                // The pregnancy and cycle variants each render three benefit rows inside the same
                // card frame.
                PartnerIntroCard {
                    when (state.usageGoal) {
                        UsageGoal.GET_PREGNANT -> PartnerIntroPregnancyBenefits(isDarkTheme)
                        UsageGoal.TRACK_CYCLE -> PartnerIntroCycleBenefits(isDarkTheme)
                    }
                }
                Spacer(modifier = Modifier.height(40.dp))

                // ── "How it works" section ────────────────────────────────────
                PartnerIntroSectionTitle(text = stringResource(R.string.partner_intro_steps_title))
                Spacer(modifier = Modifier.height(24.dp))
                // Both steps use separate cards spaced 8dp apart, and each picks a dark or light
                // icon.
                PartnerIntroCard {
                    PartnerIntroStep(
                        icon = if (isDarkTheme) R.drawable.ic_partner_step_invite_dark else R.drawable.ic_partner_step_invite,
                        title = stringResource(R.string.partner_intro_step_first_title),
                        text = stringResource(R.string.partner_intro_step_first_text)
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                PartnerIntroCard {
                    PartnerIntroStep(
                        icon = if (isDarkTheme) R.drawable.ic_partner_step_download_dark else R.drawable.ic_partner_step_download,
                        title = stringResource(R.string.partner_intro_step_second_title),
                        text = stringResource(R.string.partner_intro_step_second_text)
                    )
                }
                // Matches the bar's height so the final card can scroll out from behind the
                // gradient and button.
                Spacer(modifier = Modifier.height(BottomBarHeight))
            }

            // Bottom bar — CTA button only
            PartnerIntroBottomBar(
                modifier = Modifier.align(Alignment.BottomCenter),
                inviteInProgress = state.isInviteInProgress,
                onClick = onConnectRequested
            )
        }
    }
}

/**
 * Bottom bar — gradient container with the CTA button
 */
@Composable
private fun PartnerIntroBottomBar(
    modifier: Modifier = Modifier,
    inviteInProgress: Boolean = false,
    onClick: () -> Unit
) {
    // The gradient ends in the screen's background color, so content appears to fade into the bar.
    val backgroundColor = AppTheme.colors.background.main
    // Fades the scrolled content out behind the button
    val gradient = remember(backgroundColor) {
        // Transparent at the top, fully opaque by 30% of the 144dp height (about 43dp down), and
        // solid from there to the bottom where the button sits.
        Brush.verticalGradient(
            0f to Color.Transparent,
            0.3f to backgroundColor,
            1f to backgroundColor
        )
    }
    // The fixed height includes the navigation-bar inset applied to the button, so a taller inset
    // takes space from the gradient area above the button.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(BottomBarHeight)
            .background(gradient)
    ) {
        // Disabled while an invite is in progress, which blocks repeat taps until the state clears
        // the flag.
        Button(
            onClick = onClick,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .fillMaxWidth(),
            enabled = !inviteInProgress,
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = AppTheme.colors.primary,
                contentColor = AppTheme.colors.content.onPrimary
            ),
            contentPadding = PaddingValues(horizontal = 24.dp, vertical = 16.dp)
        ) {
            // The spinner replaces the label while disabled. It uses the onPrimary color so it
            // stays visible on the button container.
            if (inviteInProgress) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = AppTheme.colors.content.onPrimary,
                    strokeWidth = 2.dp
                )
            } else {
                Text(
                    text = stringResource(R.string.partner_intro_action),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.button
                )
            }
        }
    }
}

// ─────────────────────────────────────────────────────────────────────────────
// Helpers
// ─────────────────────────────────────────────────────────────────────────────

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PartnerIntroToolbar(
    modifier: Modifier = Modifier,
    isTitleVisible: Boolean,
    onNavigate: () -> Unit
) {
    // Uses the screen background as its container color, so the bar blends into the page until the
    // title appears.
    TopAppBar(
        title = {
            if (isTitleVisible) {
                // Drawn only once the body has scrolled past the threshold, so the title does not
                // appear twice at the top of the page.
                Text(
                    text = stringResource(R.string.partner_card_title),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.toolbarTitle
                )
            }
        },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onNavigate) {
                Icon(painter = painterResource(R.drawable.ic_back), contentDescription = null)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = AppTheme.colors.background.main)
    )
}

@Composable
private fun PartnerIntroSectionTitle(
    modifier: Modifier = Modifier,
    text: String
) {
    // Centered text with 16dp horizontal padding, used as the heading above the benefits and steps
    // cards.
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        color = AppTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.title
    )
}

/**
 * Card with shadow, radius 24dp and inner padding 16dp
 */
@Composable
private fun PartnerIntroCard(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Modifier order matters here. The outer 16dp horizontal padding insets the card from the
    // screen edge, shadow and background share the 24dp shape, and the final 16dp padding is
    // inside the background.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .shadow(elevation = 3.dp, shape = RoundedCornerShape(24.dp))
            .background(color = AppTheme.colors.surface.background, shape = RoundedCornerShape(24.dp))
            .padding(16.dp)
    ) {
        content()
    }
}

@Composable
private fun PartnerIntroCycleBenefits(isDarkTheme: Boolean) {
    // Three rows spaced 16dp apart, each choosing the dark icon when isDarkTheme is set.
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        PartnerIntroBenefit(
            icon = if (isDarkTheme) R.drawable.ic_partner_benefit_phase_dark else R.drawable.ic_partner_benefit_phase,
            text = stringResource(R.string.partner_intro_benefit_phase)
        )
        PartnerIntroBenefit(
            icon = if (isDarkTheme) R.drawable.ic_partner_benefit_symptoms_dark else R.drawable.ic_partner_benefit_symptoms,
            text = stringResource(R.string.partner_intro_benefit_symptoms)
        )
        PartnerIntroBenefit(
            icon = if (isDarkTheme) R.drawable.ic_partner_benefit_tips_dark else R.drawable.ic_partner_benefit_tips,
            text = stringResource(R.string.partner_intro_benefit_tips)
        )
    }
}

@Composable
private fun PartnerIntroPregnancyBenefits(isDarkTheme: Boolean) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        PartnerIntroBenefit(
            icon = if (isDarkTheme) R.drawable.ic_partner_benefit_fertile_window_dark else R.drawable.ic_partner_benefit_fertile_window,
            text = stringResource(R.string.partner_intro_benefit_fertile_window)
        )
        PartnerIntroBenefit(
            icon = if (isDarkTheme) R.drawable.ic_partner_benefit_best_days_dark else R.drawable.ic_partner_benefit_best_days,
            text = stringResource(R.string.partner_intro_benefit_best_days)
        )
        // Reuses the tips icons but pairs them with the connected-benefit text.
        PartnerIntroBenefit(
            icon = if (isDarkTheme) R.drawable.ic_partner_benefit_tips_dark else R.drawable.ic_partner_benefit_tips,
            text = stringResource(R.string.partner_intro_benefit_connected)
        )
    }
}

@Composable
private fun PartnerIntroBenefit(
    modifier: Modifier = Modifier,
    icon: Int,
    text: String
) {
    // The icon is fixed at 48dp and the text takes the rest of the row, vertically centered
    // against the icon.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(48.dp)
        )
        Text(
            text = text,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body
        )
    }
}

@Composable
private fun PartnerIntroStep(
    modifier: Modifier = Modifier,
    icon: Int,
    title: String,
    text: String
) {
    // Like the benefit row, but with a 64dp icon and a title-and-text column. The title is drawn
    // in the primary color to set it apart from the caption text.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(64.dp)
        )
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                text = title,
                color = AppTheme.colors.primary,
                style = AppTheme.typography.body
            )
            Text(
                text = text,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.caption
            )
        }
    }
}
