/*
 * Shows a promotional banner image inside a clickable card and ties it to a PromoBannerViewModel.
 * promoBanner returns a BannerComposable whose Render builds a component from the application's
 * supplied AppComponent and the current activity, then gets the view model with the Banner passed
 * as a creation extra. The view model's state supplies the image, and PromoBannerImageListener
 * writes the loaded image's aspect ratio back into state that the card reads. Card clicks go to
 * onBannerClicked, image-load success goes to startAutoRotation, and OpenLink side effects open a
 * link through the context.
 */
package banner.promo.ui

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import app.analytics.placement.PaywallCategory
import app.di2.AppComponent
import app.orbit.compose.collectAsState
import app.orbit.compose.collectSideEffect
import app.prediction.source.Supplier
import app.promo.di2.getCreationKey
import app.promo.di2.WeightComponentFactory
import app.theme2.CloverTheme
import app.ui.helpers.openLink
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder as ViewModelFactoryBuilder
import app.viewmodel4.creationExtrasOf
import banner.cache.Banner
import banner.ui.BannerComposable
import coil3.request.ImageRequest
import coil3.request.crossfade
import promo.PromoBannerSideEffect
import promo.PromoBannerViewModel
import coil3.compose.AsyncImage

/**
 * Card clicks call onDismiss, while onLink is called by the image listener after a successful
 * load, not by any gesture; banner goes straight to Coil as the request data.
 */
@Composable
private fun PromoBanner(
    banner: Any,
    contentScale: ContentScale = ContentScale.Crop,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    onLink: () -> Unit = {}
) {
    val context = LocalContext.current
    // Stays null until an image with non-zero size loads; remember keeps the ratio across
    // recompositions, so the image does not fall back to wrap size on each redraw.
    val aspectRatio = remember { mutableStateOf<Float?>(null) }
    Card(
        onClick = onDismiss,
        modifier = modifier.fillMaxWidth(),
        shape = CloverTheme.shapes.card,
    ) {
        val imageRequest = ImageRequest.Builder(context)
                .data(banner)
                .listener(PromoBannerImageListener(onLink, aspectRatio))
                .crossfade(true)
                .build()
        // Keep the image's own proportions once it has loaded
        val boxModifier = aspectRatio.value?.let { ratio ->
            Modifier.aspectRatio(ratio)
        } ?: Modifier.wrapContentSize()
        // The clip uses the card's own shape so the image corners match the card, and the default
        // Crop scale fills the ratio box once it is set.
        AsyncImage(
            model = imageRequest,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .then(boxModifier)
                .clip(CloverTheme.shapes.card),
            contentScale = contentScale,
        )
    }
}

private fun openBannerLink(context: Context, link: String) {
    context.openLink(link)
}

/**
 * Each call returns a new BannerComposable, and the captured modifier is applied to the card on
 * every Render.
 */
fun promoBanner(
    modifier: Modifier = Modifier,
) = object : BannerComposable {
    @Composable
    override fun Render(banner: Banner, onClose: (Boolean) -> Unit) {
        val localContext = LocalContext.current
        val localApplicationContext = LocalContext.current.applicationContext
        // Built once per composition of Render. It throws if the application is not a Supplier or
        // if what it supplies is not an AppComponent, and the cast throws ClassCastException when
        // the local context is not a ComponentActivity.
        val component = remember {
            val factory = WeightComponentFactory.create()
            val provider = localApplicationContext.applicationContext
            if (provider !is Supplier<*>) {
                throw IllegalStateException("Application must implement FeatureDependenciesProvider")
            }
            val dependencies = provider.get()
            require(dependencies is AppComponent) {
                "Dependencies ${dependencies!!.javaClass.name} do not implement ${AppComponent::class.java.name}"
            }
            factory.create(dependencies, localContext as ComponentActivity)
        }
        val initializer = remember(component) {
            component.viewModelFactory()
        }
        // Carries the Banner under getCreationKey for the initializer to read; viewModel only uses
        // these extras when it first creates the model for this store owner.
        val creationExtras = creationExtrasOf(
            getCreationKey() to banner
        )
        val factory = remember(initializer) {
            fun(extras: CreationExtras): PromoBannerViewModel =
                initializer.create(PromoBannerViewModel::class.java, extras)
        }
        // The builder and factory are rebuilt on every recomposition, but only the first matters,
        // because viewModel reuses the stored instance for this class.
        val builder = ViewModelFactoryBuilder()
        builder.addInitializer(PromoBannerViewModel::class, factory)
        val viewModel = viewModel(
            PromoBannerViewModel::class,
            viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            },
            factory = builder.build(),
            extras = creationExtras
        )
        // Remembered per context so the collector keeps a stable handler; OpenLink is the only
        // effect handled.
        val handler: suspend (PromoBannerSideEffect) -> Unit = remember(localContext) {
            { effect ->
                when (effect) {
                    is PromoBannerSideEffect.OpenLink -> openBannerLink(localContext, effect.link)
                }
            }
        }
        viewModel.collectSideEffect(sideEffect = handler)
        val state by viewModel.collectAsState()
        // Only PaywallCategory targets are rendered, and any other target throws during
        // composition, so a new target kind must be added here before it can be shown.
        when (state.target) {
            is PaywallCategory -> {}

            else -> throw IllegalArgumentException("Unsupported banner - ${state.target.name}")
        }
        // The state's title is the image data, so whatever it holds is what Coil loads.
        PromoBanner(
            banner = state.title,
            modifier = modifier,
            onDismiss = viewModel::onBannerClicked,
            onLink = viewModel::startAutoRotation
        )

    }
}
