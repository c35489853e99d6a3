/*
 * Draws a full-width sale banner card and connects it to a view model that decides what a tap
 * does. The public factory returns a BannerComposable. Its Render builds a Dagger view-model
 * component from the application's feature dependencies and wraps that component's factory in an
 * initializer factory. It then obtains a UniversalSaleBannerViewModel that receives the banner
 * through creation extras. A tap is forwarded to the view model, and an OpenPayWall side effect
 * coming back starts the paywall activity. The private composable only lays out the card and
 * passes clicks up.
 */
package app.banner.sale

import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import app.banner.sale.viewmodel.UniversalSaleBannerSideEffect
import app.banner4.UniversalSaleBannerViewModel
import app.prediction.source.FeatureDependenciesProvider
import app.di2.AppComponent
import app.orbit.compose.collectSideEffect
import app.theme2.CloverTheme
import app.viewmodel4.creationExtrasOf
import app.viewmodel.profile.DaggerViewModelComponent
import app.viewmodel.profile.ProfileExtraKey
import banner.cache.Banner
import banner.ui.BannerComposable
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.paywall.sale.ui.UniversalCaldaLinActivity

@Composable
private fun UniversalSaleBanner(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // The integer resource becomes the background's horizontal scale, so 1 leaves the image as
    // drawn and a negative value mirrors it across its centre.
    val scaleCoefficient = integerResource(id = R.integer.image_scale_x)
    Card(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = RectangleShape,
    ) {
        Box {
            // matchParentSize makes the background take the Box's size without adding to it, so
            // the banner's height comes from the ConstraintLayout; Crop fills that area without
            // distorting the image.
            Image(
                modifier = Modifier
                    .matchParentSize()
                    .graphicsLayer(scaleX = scaleCoefficient.toFloat()),
                painter = painterResource(id = R.drawable.img_sale_banner_early_access_bg),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )

            ConstraintLayout(
                modifier = Modifier.fillMaxWidth(),
            ) {
                val (image, content) = createRefs()

                Image(
                    modifier = Modifier.constrainAs(image) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        // The image is tied to the parent's top and bottom, so it stretches to the
                        // banner height, which the text column determines. FillBounds then scales
                        // it to that box, which may change its aspect ratio.
                        height = Dimension.fillToConstraints
                    },
                    painter = painterResource(id = R.drawable.img_sale_banner_early_access),
                    contentDescription = null,
                    contentScale = ContentScale.FillBounds
                )

                // Text block sits between the image and the parent's end edge
                Column(
                    modifier = Modifier
                        .constrainAs(content) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(image.end)
                            end.linkTo(parent.end)
                            // fillToConstraints lets the column take exactly the width left
                            // between the image's end and the parent's end.
                            width = Dimension.fillToConstraints
                            // Matching the parent height lets SpaceBetween push the first text to
                            // the top and the last text to the bottom.
                            height = Dimension.matchParent
                        }
                        .padding(start = 8.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
                    verticalArrangement = Arrangement.SpaceBetween,
                ) {
                    // Kotlin's uppercase() ignores the device locale, so the two headline strings
                    // are upper-cased the same way in every language.
                    Text(
                        modifier = Modifier,
                        text = stringResource(R.string.universal_sale_early_access_new_offer).uppercase(),
                        style = CloverTheme.typography.title.copy(
                            letterSpacing = 1.5.sp,
                            lineHeight = 16.sp,
                        ),
                        textAlign = TextAlign.Start,
                        color = CloverTheme.colors.fixed.white,
                    )
                    Text(
                        text = stringResource(R.string.universal_sale_early_access_to_discount).uppercase(),
                        modifier = Modifier.padding(top = 2.dp),
                        style = CloverTheme.typography.caption.copy(
                            letterSpacing = 0.5.sp,
                            lineHeight = 16.sp,
                        ),
                        textAlign = TextAlign.Start,
                        color = CloverTheme.colors.fixed.white,
                    )
                    Text(
                        text = stringResource(R.string.universal_sale_early_access_exclusive_deal),
                        modifier = Modifier.padding(top = 4.dp),
                        style = CloverTheme.typography.body,
                        textAlign = TextAlign.Start,
                        color = CloverTheme.colors.fixed.white,
                    )
                }
            }
        }
    }
}

@Suppress("unused")
fun universalSaleBanner(modifier: Modifier = Modifier) : BannerComposable {
    // Each call creates a new renderer that captures the modifier given here and applies it to
    // every banner it draws.
    return object : BannerComposable {
        @Composable
        override fun Render(banner: Banner, onClose: (Boolean) -> Unit) {
            val context = LocalContext.current
            // context is used later as the activity and is cast to ComponentActivity, so a context
            // of any other type throws ClassCastException at that cast.
            val applicationContext = LocalContext.current.applicationContext

            // Without keys, the component is built only on first composition and is reused on
            // every recomposition of this Render.
            val bannerViewModelComponent = remember {
                val factory = DaggerViewModelComponent.factory()
                // The application object has to supply the dependencies of this feature
                val application = applicationContext.applicationContext
                // An application that lacks the provider fails with IllegalStateException, and one
                // whose dependencies are not an AppComponent fails with IllegalArgumentException
                // that names the actual class.
                if (application !is FeatureDependenciesProvider) {
                    throw IllegalStateException("Application must implement FeatureDependenciesProvider")
                }
                val dependencies = application.dependencies
                require(dependencies is AppComponent) {
                    "Dependencies " + dependencies.javaClass.name + " do not implement " + AppComponent::class.java.name
                }
                factory.create(dependencies, context as ComponentActivity)
            }
            // The extras are rebuilt on each recomposition, but viewModel() uses them only when it
            // has to create a new instance.
            val bannerViewModelExtras = creationExtrasOf(
                ProfileExtraKey.profileKey to banner
            )
            val viewModelFactoryProvider = { bannerViewModelComponent.viewModelFactory }
            // The Dagger factory is read once and remembered, so later recompositions do not query
            // the component again.
            val viewModelFactory: ViewModelProvider.Factory = remember(calculation = viewModelFactoryProvider)
            // The initializer forwards its own CreationExtras to the Dagger factory, which is how
            // the banner under ProfileExtraKey.profileKey reaches the view model.
            val viewModelFactory2 = InitializerViewModelFactoryBuilder().apply {
                initializer {
                    viewModelFactory.create(UniversalSaleBannerViewModel::class.java, this)
                }
            }.build()

            // The view model lives in the current store owner and therefore survives
            // recomposition. If no owner is provided, error() stops rendering.
            val viewModel = viewModel<UniversalSaleBannerViewModel> (
                viewModelStoreOwner = LocalViewModelStoreOwner.current
                        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"),
                factory = viewModelFactory2,
                extras = bannerViewModelExtras
            )

            viewModel.collectSideEffect {
                // For OpenPayWall, the paywall activity is started from this context, with the
                // effect's source passed through and null as the middle argument.
                when (it) {
                    is UniversalSaleBannerSideEffect.OpenPayWall -> {
                        context.startActivity(
                            UniversalCaldaLinActivity.createIntent(context, null, it.source)
                        )
                    }
                }
            }

            // A click only notifies the view model; navigation happens later through the side
            // effect handled above.
            UniversalSaleBanner(
                modifier = modifier,
                onClick = { viewModel.onBannerClicked() },
            )
        }
    }
}
