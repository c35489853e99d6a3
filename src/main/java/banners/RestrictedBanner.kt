/*
 * Draws a promotional banner card and exposes it through the BannerRenderer that restrictedBanner
 * returns. The card has a horizontal gradient, an image, a title, a subtitle with an arrow and an
 * optional close button. At render time the renderer builds a Dagger component from the
 * application's dependencies and the hosting activity. It uses that component to create a
 * TrackEventViewModel seeded with the banner through creation extras, and forwards card taps and
 * close taps to it. Side effects from the view model come back into the composable: OpenReview
 * launches ReviewPayWallActivity, and Dismiss reports closing to the caller through onClose(true).
 */
package banners

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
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
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.di2.AppComponent
import banner.BannerRenderer
import bannerdi.DaggerRestrictedBannerComponent
import app.viewmodel2.TrackEventKeys
import banner.cache.Banner
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.paywall.review.ui.ReviewPayWallActivity
import com.gartavio.womancalendar.root.ui.RootActivity
import app.prediction.source.FeatureDependenciesProvider
import org.orbitmvi.orbit.compose.collectSideEffect
import app.analytics.placement.PaywallCategory
import theme.AppTheme
import trackevent.TrackEventSideEffect
import trackevent.TrackEventViewModel
import app.viewmodel4.creationExtrasOf

/**
 * Wraps the content in a clickable Card, so a tap anywhere except the close button reaches
 * onClick; with the default callbacks a tap does nothing and no close button is drawn.
 */
@Composable
private fun RestrictedBanner(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    shape: Shape,
    showCloseButton: Boolean = false,
    onClick: () -> Unit = {},
    onClose: () -> Unit = {},
) {
    // Read from the composition local so the gradient inside the card can follow the current
    // layout direction.
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        content = {
            renderCardContent(isRtl, contentModifier, showCloseButton, onClose)
        }
    )
}

/**
 * Declared on ColumnScope because Card's content lambda supplies that scope; the Row fills the
 * card width and centres its children vertically.
 */
@Composable
private fun ColumnScope.renderCardContent(
    isRtl: Boolean,
    modifier: Modifier,
    showCloseButton: Boolean,
    onClose: () -> Unit,
) = Row(
    modifier = Modifier
        .background(
            // The gradient is mirrored for right-to-left layouts
            brush = if (isRtl) {
                Brush.horizontalGradient(
                    listOf(
                        Color(0xFFFF8179),
                        Color(0xFFF45358),
                    )
                )
            } else {
                Brush.horizontalGradient(
                    listOf(
                        Color(0xFFF45358),
                        Color(0xFFFF8179),
                    )
                )
            }
        )
        .fillMaxWidth(),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
) {
    // The modifier here is the caller's contentModifier, which alone decides the image size;
    // FillWidth scales the drawable to that width and keeps its aspect ratio.
    Image(
        painter = painterResource(R.drawable.ic_unlock),
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.FillWidth
    )
    // weight(1f) gives the text column all the width left after the image and the optional close
    // button, so the button stays at the end edge and long text wraps instead of pushing it out.
    Column(
        modifier = Modifier
            .weight(1f)
            .padding(end = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(
                id = R.string.settings_restricted_banner_title
            ),
            color = AppTheme.colors.content.primary,
            textAlign = TextAlign.Start,
            lineHeight = 20.sp,
            style = AppTheme.typography.title,
        )
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(
                    id = R.string.settings_restricted_banner_subtitle
                ),
                color = AppTheme.colors.content.primary,
                textAlign = TextAlign.Start,
                style = AppTheme.typography.subtitle,
            )
            // Padding is applied after size, so the 1 dp comes out of the 16 dp box and the arrow
            // is drawn slightly smaller and higher, beside the subtitle.
            Icon(
                painter = painterResource(R.drawable.ic_arrow_text_16),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .padding(bottom = 1.dp),
                tint = AppTheme.colors.content.primary,
            )
        }
    }
    if (showCloseButton) {
        // IconButton handles its own click, so tapping it calls only onClose and does not also
        // trigger the card's onClick.
        IconButton(
            onClick = onClose,
            modifier = Modifier
                .size(40.dp)
                .padding(end = 4.dp),
        ) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null
            )
        }
    }
}

/**
 * Each call returns a new renderer object, and the captured modifier is applied to the outer card
 * on every render.
 */
fun restrictedBanner(
    modifier: Modifier = Modifier
): BannerRenderer = object : BannerRenderer {

    @Composable
    override fun render(
        banner: Banner,
        onClose: (Boolean) -> Unit
    ) {
        val context = LocalContext.current
        val applicationContext = context.applicationContext
        // With no keys, the component is built once for this place in the composition. Building it
        // throws if the application is not a FeatureDependenciesProvider or its dependencies are
        // not an AppComponent. It throws ClassCastException if the composition context is not a
        // ComponentActivity.
        val component = remember {
            val factory = DaggerRestrictedBannerComponent.factory()
            val provider = applicationContext.applicationContext
            if (provider !is FeatureDependenciesProvider) {
                throw IllegalStateException("Application must implement FeatureDependenciesProvider")
            }
            val dependencies = provider.dependencies
            if (dependencies !is AppComponent) {
                throw IllegalArgumentException(
                    "Dependencies " + dependencies.javaClass.name + " do not implement " +
                        AppComponent::class.java.name
                )
            }
            factory.create(
                dependencies,
                context as ComponentActivity
            )
        }
        // Rebuilt on every recomposition, but the extras only matter when the view model is first
        // created, which is how the banner reaches it.
        val extras = creationExtrasOf(TrackEventKeys.key to banner)
        // The producer is keyed on the component, but baseFactory below is remembered with no key,
        // so it is taken once from the first component and then kept.
        val factoryProducer = remember(component) { { component.factory } }
        val baseFactory = remember { factoryProducer() }
        // The initializer passes its CreationExtras (this) into baseFactory, so the banner placed
        // in the extras above is available when TrackEventViewModel is constructed.
        val factory = viewModelFactory {
            initializer<TrackEventViewModel> {
                baseFactory.create(TrackEventViewModel::class.java, this)
            }
        }
        // With a null key, viewModel uses the default key for the class. Every render under the
        // same ViewModelStoreOwner therefore gets the same TrackEventViewModel, and only the first
        // extras are used. A missing owner makes checkNotNull throw IllegalStateException.
        val viewModel = viewModel<TrackEventViewModel>(
            viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            },
            key = null,
            factory = factory,
            extras = extras
        )
        viewModel.collectSideEffect { effect ->
            when (effect) {
                is TrackEventSideEffect.OpenReview -> {
                    // Uses the composition's activity context, so the paywall starts in the
                    // current task; it receives an intent to RootActivity as its target and
                    // effect.source as the paywall type.
                    context.startActivity(
                        ReviewPayWallActivity.Companion.createIntent(
                            context = context,
                            targetIntent = Intent(
                                context,
                                RootActivity::class.java
                            ),
                            payWallType = effect.source
                        )
                    )
                }

                TrackEventSideEffect.Dismiss -> {
                    // The caller's onClose is invoked only here, so a close tap reaches the caller
                    // only after the view model emits Dismiss.
                    onClose(true)
                }
            }
        }

        // Slot H (the restricted home banner) gives a rectangular edge-to-edge banner with a close button and a 56x48
        // dp image. Any other placement gives a card-shaped banner with a 70 dp image and no close
        // button.
        val isRestrictedHome = banner.slot == PaywallCategory.H
        // Both callbacks go to the view model rather than straight to the caller; their results
        // come back through the side effects collected above.
        RestrictedBanner(
            modifier = modifier,
            contentModifier = when (isRestrictedHome) {
                true -> Modifier
                    .height(56.dp)
                    .width(48.dp)

                false -> Modifier.size(70.dp)
            },
            shape = if (isRestrictedHome) RectangleShape else AppTheme.shapes.card,
            showCloseButton = isRestrictedHome,
            onClick = {
                viewModel.onBannerClicked()
            },
            onClose = {
                viewModel.onCloseClicked()
            }
        )
    }

}
