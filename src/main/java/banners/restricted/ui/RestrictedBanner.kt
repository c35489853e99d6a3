/*
 * Shows a promotional banner for restricted features, drawn as a gradient card with an unlock
 * image, a title, a subtitle and an optional close button, and wires it to
 * RestrictedBannerViewModel. The restrictedBanner factory returns a BannerComposable whose Render
 * gets app dependencies from the Application, builds a view model factory from them, and obtains
 * the view model with the banner passed as a creation extra. Clicks are forwarded to the view
 * model, and its side effects either start the paywall screen or report closing through onClose.
 * The banner's slot decides the icon size, the card shape and whether the close button appears.
 */
package banners.restricted.ui

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.lifecycle.viewmodel.compose.viewModel
import banners.restricted.PaywallEffect
import banners.restricted.RestrictedBannerViewModel
import banner.cache.Banner
import banner.cache.Slot
import banner.ui.BannerComposable
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.paywall.review.ui.ReviewPayWallActivity
import com.gartavio.womancalendar.root.ui.RootActivity
import com.gartavio.womancalendar.di2.AppComponent
import app.prediction.source.FeatureDependenciesProvider
import app.viewmodel.DaggerViewModelFactoryComponent
import app.viewmodel.CreationExtraKeys
import app.viewmodel4.creationExtrasOf
import app.theme2.CloverTheme
import app.orbit.compose.collectSideEffect

/**
 * Stateless layout for the banner: a click anywhere on the card runs onPrimaryAction, and the
 * close button that runs onSecondaryAction is only shown when showPaywallAction is true.
 */
@Composable
private fun RestrictedBanner(
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    shape: Shape,
    showPaywallAction: Boolean = false,
    onPrimaryAction: () -> Unit = {},
    onSecondaryAction: () -> Unit = {}
) {
    // Read from the composition so that the gradient can be mirrored for right-to-left layouts.
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl

    Card(
        onClick = onPrimaryAction,
        modifier = modifier,
        shape = shape
    ) {
        Row(
            modifier = Modifier
                .background(
                    brush = Brush.horizontalGradient(
                        if (isRtl) {
                            listOf(
                                Color(0xFFFF8179),
                                Color(0xFFF45358)
                            )
                        } else {
                            listOf(
                                Color(0xFFF45358),
                                Color(0xFFFF8179)
                            )
                        }
                    )
                )
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_unlock),
                contentDescription = null,
                modifier = iconModifier,
                contentScale = ContentScale.Crop
            )
            // Weight 1f gives the text column all the width the image and the close button leave,
            // which keeps the button pinned at the end edge.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = stringResource(id = R.string.settings_restricted_banner_title),
                    modifier = Modifier,
                    color = CloverTheme.colors.banner.content,
                    textAlign = TextAlign.Start,
                    style = CloverTheme.typography.titleSmall
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(id = R.string.settings_restricted_banner_subtitle),
                        color = CloverTheme.colors.banner.content,
                        textAlign = TextAlign.Start,
                        style = CloverTheme.typography.bodySmall
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_text_16),
                        contentDescription = null,
                        modifier = Modifier
                            .size(16.dp)
                            .padding(bottom = 1.dp),
                        tint = CloverTheme.colors.banner.content
                    )
                }
            }
            // Without this flag the row ends with the text column and no close control is drawn.
            if (showPaywallAction) {
                IconButton(
                    onClick = onSecondaryAction,
                    modifier = Modifier
                        .size(40.dp)
                        .padding(end = 4.dp)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close),
                        contentDescription = null
                    )
                }
            }
        }
    }
}

/**
 * The modifier is captured by the returned object and applied to the card on every Render.
 */
fun restrictedBanner(modifier: Modifier = Modifier) = object : BannerComposable {

    @Composable
    override fun Render(banner: Banner, onClose: (Boolean) -> Unit) {
        val context = LocalContext.current
        val applicationContext = LocalContext.current.applicationContext

        // remember has no keys, so the dependency lookup and component creation run once for this
        // call site rather than on each recomposition.
        val viewModelFactoryComponent = remember {
            val application = applicationContext.applicationContext
            // The Application must implement FeatureDependenciesProvider, and the object it
            // returns must be an AppComponent; otherwise composition fails with the exception
            // below.
            if (application !is FeatureDependenciesProvider) {
                throw IllegalStateException("Application must implement FeatureDependenciesProvider")
            }
            val dependencies = application.get()
            if (dependencies !is AppComponent) {
                throw IllegalArgumentException("Dependencies ${dependencies::class.java.name} do not implement ${AppComponent::class.java.name}")
            }

            // The local context must be a ComponentActivity for this cast to succeed.
            DaggerViewModelFactoryComponent.factory().create(
                dependencies = dependencies,
                activity = context as ComponentActivity
            )
        }

        val viewModelFactoryProvider = { viewModelFactoryComponent.viewModelStoreFactory }

        val viewModelFactory = remember {
            viewModelFactoryProvider()
        }
        val initializers = InitializerViewModelFactoryBuilder().apply {
            addInitializer(RestrictedBannerViewModel::class) {
                viewModelFactory.create(RestrictedBannerViewModel::class.java, this)
            }
        }.build()

        // viewModel keeps the instance in the current ViewModelStoreOwner, so the initializers are
        // only used the first time and later recompositions reuse the same view model.
        val viewModel = viewModel<RestrictedBannerViewModel>(
            factory = initializers,
            extras = creationExtrasOf(CreationExtraKeys.trackEventKey to banner)
        )

        // Each effect is handled once, as it is emitted by the view model.
        viewModel.collectSideEffect {
            when (it) {
                is PaywallEffect.ShowPaywall -> {
                    // The paywall is launched with an intent for RootActivity and the effect's
                    // payload, both given to ReviewPayWallActivity.createIntent.
                    val intent = Intent(context, RootActivity::class.java)
                    val paywallIntent =
                        ReviewPayWallActivity.createIntent(context, intent, it.payload)
                    context.startActivity(paywallIntent)
                }

                PaywallEffect.Closed -> {
                    // Passing true tells the host that the banner was closed.
                    onClose(true)
                }
            }
        }

        // A paywall slot gets a 48 by 56 dp icon, square corners and the close button, while any
        // other slot gets a 70 dp square icon, the theme's medium shape and no close button.
        val isPaywallSlot = banner.slot == Slot.PAYWALL
        val iconModifier =
            if (isPaywallSlot) Modifier
                .height(56.dp)
                .width(48.dp)
            else Modifier
                .size(70.dp)

        // The paywall slot renders the banner without rounded corners
        val cardShape =
            if (isPaywallSlot) RectangleShape else CloverTheme.shapes.medium


        RestrictedBanner(
            modifier = modifier,
            iconModifier = iconModifier,
            shape = cardShape,
            showPaywallAction = banner.slot == Slot.PAYWALL,
            onPrimaryAction = { viewModel.onBannerClicked() },
            onSecondaryAction = { viewModel.onCloseClicked() }
        )
    }
}
