/*
 * Renders a partner-mode promo card in Compose and routes its taps to partner screens.
 * PartnerModeCard builds a partner component from the application's dependencies and gets a
 * PartnerModeCardViewModel through that component's factory. It ties the view model to the
 * ON_START and ON_STOP lifecycle events and turns the view model's side effects into activity
 * launches, each tagged with the DAY_INFO_BANNER source. The collected state and the partner
 * service's dark flag go into PartnerModeCardContent, which picks the image, subtitle, badge and
 * button look and sends button clicks back to the view model.
 */
package renvivo

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import partner.PartnerCodeSource
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.partner.code.ui.PartnerCodeActivity
import com.gartavio.womancalendar.partner.connected.ui.PartnerConnectedActivity
import com.gartavio.womancalendar.partner.intro.ui.PartnerIntroActivity
import app.partner.PartnerModeAction
import app.partner.PartnerModeCardState
import app.partner.PartnerModeCardViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import app.prediction.source.FeatureDependenciesProvider
import app.partner2.UsageGoal
import partnertitle.renviVoTitle
import app.theme2.CloverThemeAccessor
import app.theme2.CloverTheme.CloverThemeContent
import partnerdi.PartnerComponentFactories
import app.di2.AppComponent

/**
 * These paddings are applied before the shadow and background in the card's modifier chain, so
 * they form an outer margin (8 dp on the sides and top, 12 dp below) outside the shadowed card.
 */
private val CardHorizontalPadding = 8.dp
private val CardTopPadding = 8.dp
private val CardBottomPadding = 12.dp

@Composable
fun PartnerModeCard(modifier: Modifier = Modifier) {
    val context = LocalContext.current.applicationContext
    // With no keys, remember builds the component once for this call site. The application must
    // implement FeatureDependenciesProvider, or an IllegalStateException is thrown. Its
    // dependencies must be an AppComponent, or require throws an IllegalArgumentException.
    val partnerComponent = remember {
        val componentFactory = PartnerComponentFactories.factory()
        val dependenciesProvider = context.applicationContext as? FeatureDependenciesProvider
            ?: throw IllegalStateException("Application must implement FeatureDependenciesProvider")
        val dependencies = dependenciesProvider.dependencies
        require(dependencies is AppComponent) {
            "Dependencies ${dependencies.javaClass.name} do not implement ${AppComponent::class.java.name}"
        }
        componentFactory.create(
            appComponent = dependencies,
        )
    }
    // The lambda is rebuilt on every recomposition, but only the remembered first result is used,
    // so getViewModelFactory is called once.
    val viewModelFactoryProvider = { partnerComponent.getViewModelFactory() }
    val factory = remember { viewModelFactoryProvider() }
    // This provider factory is recreated on every recomposition, but viewModel() only calls the
    // initializer when the store has no instance yet. The initializer passes its CreationExtras
    // receiver on to the component's factory.
    val viewModelProviderFactory = viewModelFactory {
        initializer { factory.create(PartnerModeCardViewModel::class.java, this) }
    }
    // The view model is stored in the nearest ViewModelStoreOwner, so it outlives recompositions.
    // With no owner provided, checkNotNull throws an IllegalStateException.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // A null key makes the provider use its default key derived from the class, so two cards under
    // the same owner share one view model instance.
    val viewModel = viewModel(
        modelClass = PartnerModeCardViewModel::class,
        viewModelStoreOwner = viewModelStoreOwner,
        key = null,
        factory = viewModelProviderFactory,
        extras = CreationExtras.Empty,
    )
    // Keyed on the remembered component, so the service is looked up only once.
    val partnerService = remember(partnerComponent) { partnerComponent.getPartnerService() }

    // These effects fire on every ON_START and ON_STOP of the local lifecycle. As the host goes to
    // the background and returns, onScreenStarted and cancelJob alternate repeatedly.
    LifecycleEventEffect(Lifecycle.Event.ON_START, onEvent = viewModel::onScreenStarted)
    LifecycleEventEffect(Lifecycle.Event.ON_STOP, onEvent = viewModel::cancelJob)

    // This uses the composition's own context rather than the application context taken above.
    // Starting an activity from an application context requires FLAG_ACTIVITY_NEW_TASK.
    val launchActivityContext = LocalContext.current
    // Each navigation action opens a different activity, but all three pass the same
    // DAY_INFO_BANNER source.
    viewModel.collectSideEffect { action ->
        when (action) {
            PartnerModeAction.OpenConnected ->
                launchActivityContext.startActivity(PartnerConnectedActivity.createIntent(launchActivityContext, PartnerCodeSource.DAY_INFO_BANNER))
            PartnerModeAction.OpenIntro ->
                launchActivityContext.startActivity(PartnerIntroActivity.createIntent(launchActivityContext, PartnerCodeSource.DAY_INFO_BANNER))
            PartnerModeAction.OpenCode ->
                launchActivityContext.startActivity(PartnerCodeActivity.createIntent(launchActivityContext, PartnerCodeSource.DAY_INFO_BANNER))
        }
    }

    // The delegated state triggers recomposition whenever the view model emits a new
    // PartnerModeCardState.
    val state by viewModel.collectAsState()
    val isDark = partnerService.isDark

    CloverThemeContent(darkTheme = isDark) {
        PartnerModeCardContent(
            modifier = modifier,
            state = state,
            isDark = partnerService.isDark,
            onCardClick = viewModel::onCardClick,
        )
    }
}

/**
 * Stateless layout driven only by its parameters: state picks the texts and the badge, isDark
 * picks the image, and onCardClick is wired to the button only.
 */
@Composable
private fun PartnerModeCardContent(
    modifier: Modifier = Modifier,
    state: PartnerModeCardState = PartnerModeCardState(),
    isDark: Boolean = false,
    onCardClick: () -> Unit = {},
) {
    val colors = CloverThemeAccessor.colors
    val typography = CloverThemeAccessor.typography

    // The padding comes before the shadow, so the card is inset. The shadow's elevation of 3 dp is
    // above zero, so it also clips, which keeps the background inside the 24 dp rounded shape.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = CardHorizontalPadding,
                top = CardTopPadding,
                end = CardHorizontalPadding,
                bottom = CardBottomPadding,
            )
            .shadow(3.dp, RoundedCornerShape(24.dp))
            .background(color = colors.cardBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // FillWidth scales the image to the padded width and sets its height from the aspect
        // ratio. isDark switches to the dark variant.
        Image(
            painter = painterResource(
                if (isDark) R.drawable.img_partner_intro_dark else R.drawable.img_partner_intro,
            ),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
            contentScale = ContentScale.FillWidth,
        )

        // When connected, an 8 dp gap and the badge sit between the image and the 16 dp spacer.
        // Otherwise the spacer follows the image directly.
        if (state.isConnected) {
            Spacer(modifier = Modifier.height(8.dp))
            PartnerConnectedBadge()
        }

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = renviVoTitle(),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
            style = typography.title.copy(fontWeight = FontWeight.Bold),
            color = colors.textPrimary,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(12.dp))

        Text(
            text = stringResource(
                when {
                    // Connection status outranks the usage goal. For example, a connected user
                    // with GET_PREGNANT gets the connected subtitle, and only an unconnected
                    // GET_PREGNANT user gets the pregnancy subtitle.
                    state.isConnected -> R.string.partner_card_connected_subtitle
                    state.usageGoal == UsageGoal.GET_PREGNANT -> R.string.partner_card_subtitle_pregnancy
                    else -> R.string.partner_card_subtitle
                },
            ),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
            style = typography.body,
            color = colors.textSecondary,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(24.dp))

        Button(
            onClick = onCardClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .height(48.dp),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = colors.primary),
        ) {
            // spacedBy only adds space between children. When connected, the icon is absent and
            // the text sits alone, with no 8 dp gap.
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The pairing icon appears only for unconnected users, alongside the
                // call-to-action label.
                if (!state.isConnected) {
                    Icon(
                        painter = painterResource(R.drawable.ic_partner_pair_filled),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = CloverThemeAccessor.colors.accent,
                    )
                }

                Text(
                    text = stringResource(
                        if (state.isConnected) R.string.partner_card_connected_action
                        else R.string.partner_card_action,
                    ),
                    style = CloverThemeAccessor.typography.button,
                    color = CloverThemeAccessor.colors.accent,
                )
            }
        }

        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * A pill-shaped status chip. Its tallest child is 28 dp plus 4 dp of vertical padding, so the row
 * is about 32 dp high. The 100 dp corner radius exceeds half that height, which makes both ends
 * fully round.
 */
@Composable
private fun PartnerConnectedBadge(modifier: Modifier = Modifier) {
    val colors = CloverThemeAccessor.colors
    val typography = CloverThemeAccessor.typography

    // clip comes before background, so the accent tint at 20% alpha is drawn only inside the pill
    // shape.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(100.dp))
            .background(color = colors.accent.copy(alpha = 0.2f))
            .padding(start = 8.dp, top = 2.dp, end = 12.dp, bottom = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_partner_apps),
            contentDescription = null,
            modifier = Modifier.size(width = 40.dp, height = 28.dp),
        )

        // A 1 dp by 16 dp Spacer with a surface-colored background serves as a vertical divider
        // between the image and the status text.
        Spacer(
            modifier = Modifier
                .size(width = 1.dp, height = 16.dp)
                .background(colors.surface),
        )

        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The dot is clipped to a circle before its background, so the 6 dp accent fill draws
            // round instead of square.
            Spacer(
                modifier = Modifier
                    .size(6.dp)
                    .clip(CircleShape)
                    .background(colors.accent),
            )
            Text(
                text = stringResource(R.string.partner_card_connected_badge),
                style = typography.badge,
                color = colors.accent,
            )
        }
    }
}
