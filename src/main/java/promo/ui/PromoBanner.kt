/*
 * Draws a promo banner as a clickable card holding an asynchronously loaded image, and offers it
 * through a BannerRenderer. The renderer builds a component from the application's feature
 * dependencies and the hosting activity, then obtains a PromoBannerViewModel, handing it the
 * banner through creation extras. The view model's state supplies the image model, its OpenLink
 * side effects open links, clicks call onBannerClicked, and a successful load calls
 * startAutoRotation.
 */
package promo.ui

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.di2.AppComponent as PromoBannerDependencies
import app.paywall2.PaywallPlacement
import app.promo.di2.WeightComponentFactory
import app.promo.di2.getCreationKey
import app.theme2.CloverTheme as AppTheme
import app.ui.helpers.openLink
import banner.BannerRenderer
import banner.cache.Banner
import coil3.compose.AsyncImage
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.crossfade
import app.prediction.source.FeatureDependenciesProvider
import app.viewmodel4.creationExtrasOf
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import promo.PromoBannerSideEffect
import promo.PromoBannerViewModel

@Composable
private fun PromoBanner(
    modifier: Modifier = Modifier,
    model: Any?,
    contentScale: ContentScale = ContentScale.FillWidth,
    shape: Shape = AppTheme.shapes.card,
    onClick: () -> Unit = {},
    onClose: () -> Unit = {},
) {
    val context = LocalContext.current

    // Null until an image with positive dimensions loads, so the image wraps its height at first.
    // Afterwards width over height sizes it: a 1200 by 400 image gives 3.0, so a 360 dp wide card
    // becomes 120 dp tall.
    var aspectRatio by remember { mutableStateOf<Float?>(null) }

    Card(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = shape,
    ) {
        val request = ImageRequest.Builder(context)
            .data(model)
            .listener(object : ImageRequest.Listener {
                // Start, cancel and error are ignored, so a failed load leaves aspectRatio null
                // and never calls onClose.
                override fun onStart(
                    request: ImageRequest,
                ) = Unit

                override fun onCancel(
                    request: ImageRequest,
                ) = Unit

                override fun onError(
                    request: ImageRequest,
                    result: ErrorResult,
                ) = Unit

                // Keeps the loaded image's proportions so the banner height follows its width.
                override fun onSuccess(
                    request: ImageRequest,
                    result: SuccessResult,
                ) {
                    val image = result.image
                    val width = image.width
                    val height = image.height
                    // Skips zero-sized images, whose ratio would be zero or non-finite, which the
                    // aspectRatio modifier does not accept.
                    if (width > 0 && height > 0) {
                        aspectRatio = width.toFloat() / height.toFloat()
                    }
                    // Runs after every successful load, whether or not the ratio was set; the
                    // renderer wires this to startAutoRotation.
                    onClose.invoke()
                }
            })
            .crossfade(true)
            .build()

        // Clipping with the card's shape keeps the image corners aligned with the card.
        AsyncImage(
            model = request,
            contentDescription = null,
            contentScale = contentScale,
            modifier = Modifier
                .fillMaxWidth()
                .let { baseModifier ->
                    aspectRatio?.let { value ->
                        baseModifier.aspectRatio(value)
                    } ?: baseModifier.wrapContentHeight()
                }
                .clip(shape),
        )
    }
}

private fun openPromoLink(context: Context, link: String) {
    context.openLink(link)
}

/**
 * The modifier applies to every banner this renderer draws; a null shape falls back to the theme's
 * card shape at render time.
 */
fun createPromoBannerRenderer(
    modifier: Modifier = Modifier,
    shape: Shape? = null,
): BannerRenderer = object : BannerRenderer {
    @Composable
    override fun render(
        banner: Banner,
        onClose: (Boolean) -> Unit,
    ) {
        val context = LocalContext.current
        val applicationContext = LocalContext.current.applicationContext

        // Built once while this composable stays in composition. It throws IllegalStateException
        // if the application is not a FeatureDependenciesProvider, and IllegalArgumentException if
        // its dependencies have the wrong type. The cast throws ClassCastException outside a
        // ComponentActivity.
        val component = remember {
            val componentFactory = WeightComponentFactory.create()
            val dependenciesProvider = applicationContext.applicationContext
            if (dependenciesProvider !is FeatureDependenciesProvider) {
                throw IllegalStateException("Application must implement FeatureDependenciesProvider")
            }
            val dependencies = dependenciesProvider.dependencies
            require(dependencies is PromoBannerDependencies) {
                "Dependencies ${dependencies.javaClass.name} do not implement ${PromoBannerDependencies::class.java.name}"
            }
            componentFactory.create(dependencies, context as ComponentActivity)
        }

        // Puts the banner under the creation key so the factory can pass it to the view model.
        val creationExtras = creationExtrasOf(getCreationKey() to banner)

        val factoryProvider = { component.viewModelFactory() }
        val factory = remember { factoryProvider() }

        // Without an explicit key the instance is looked up by class in the current
        // ViewModelStoreOwner, so the initializer and extras take effect only when it is first
        // created.
        val viewModel: PromoBannerViewModel = viewModel(
            factory = viewModelFactory {
                initializer { factory.create(PromoBannerViewModel::class.java, this) }
            },
            extras = creationExtras,
        )

        viewModel.collectSideEffect { sideEffect ->
            when (sideEffect) {
                is PromoBannerSideEffect.OpenLink ->
                    openPromoLink(context, sideEffect.link)
            }
        }

        val state = viewModel.collectAsState()
        // Only PaywallPlacement targets render; any other target throws IllegalArgumentException
        // naming it.
        when (val slot = state.value.target) {
            is PaywallPlacement -> {
                val model = state.value.title
                val resolvedShape = shape
                    ?: AppTheme.shapes.card
                // Keyed on the view model so both lambdas keep their identity across
                // recompositions.
                val onClickAction: () -> Unit = remember(viewModel) { { viewModel.onBannerClicked() } }
                val onCloseAction = remember(viewModel) { { viewModel.startAutoRotation() } }

                PromoBanner(
                    modifier = modifier,
                    model = model,
                    shape = resolvedShape,
                    onClick = onClickAction,
                    onClose = onCloseAction,
                )
            }

            else -> throw IllegalArgumentException("Unsupported banner - ${slot.name}")
        }
    }
}
