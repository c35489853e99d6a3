/*
 * Supplies a BannerRenderer that draws a full-width sale card and sends its clicks to a view model
 * that can open the paywall. universalSaleBanner returns an anonymous renderer whose render method
 * builds a Dagger component from the application's dependencies and creates the view model with
 * the banner passed as creation extras. It then collects the view model's side effects and draws
 * the card with renderSaleBanner. A click goes from the card to onBannerClicked, and an
 * OpenPayWall side effect starts the paywall activity. render throws if the application does not
 * provide the expected dependencies or the current context is not a ComponentActivity.
 */
package di

import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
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
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import banner.BannerRenderer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.paywall.sale.ui.UniversalCaldaLinActivity
import app.di2.AppComponent as SaleBannerDependencies
import app.prediction.source.FeatureDependenciesProvider
import app.viewmodel.profile.ProfileExtraKey.profileKey as BannerKey
import app.viewmodel.profile.DaggerViewModelComponent as DaggerSaleBannerComponent
import banner.cache.Banner
import org.orbitmvi.orbit.compose.collectSideEffect
import app.banner.sale.viewmodel.UniversalSaleBannerSideEffect as SaleBannerSideEffect
import app.banner4.UniversalSaleBannerViewModel
import app.theme2.CloverThemeAccessor
import app.viewmodel4.creationExtrasOf

@Composable
private fun renderSaleBanner(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // The integer resource is turned into a float and used as the horizontal scale factor of the
    // background image only, so its value can differ by resource configuration.
    val scaleX = integerResource(id = R.integer.image_scale_x)
    Card(
        modifier = modifier.fillMaxWidth(),
        onClick = onClick,
        shape = RectangleShape
    ) {
        Box {
            // matchParentSize sizes the background to the Box without adding to its measured size,
            // so the card's size comes from the ConstraintLayout and Crop fills it without
            // distortion.
            Image(
                modifier = Modifier
                    .matchParentSize()
                    .graphicsLayer(scaleX = scaleX.toFloat()),
                painter = painterResource(id = R.drawable.img_sale_banner_early_access_bg),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )

            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // The image is pinned to the left edge, and the text column takes whatever width
                // is left to its right.
                val (image, info) = createRefs()

                Image(
                    modifier = Modifier
                        .constrainAs(image) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)

                            // With fillToConstraints the image is as tall as the layout, whose
                            // height comes from the column's wrapped text; FillBounds then
                            // stretches the artwork to that height.
                            height = Dimension.fillToConstraints
                        },
                    painter = painterResource(id = R.drawable.img_sale_banner_early_access),
                    contentDescription = null,
                    contentScale = ContentScale.FillBounds,
                )

                Column(
                    modifier = Modifier
                        .constrainAs(info) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(image.end)
                            end.linkTo(parent.end)

                            // The column spans from the image's end to the parent's end, and its
                            // wrapped height plus padding sets the card's height.
                            width = Dimension.fillToConstraints
                            height = Dimension.wrapContent
                        }
                        .padding(start = 8.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The first two lines are uppercased in code, while the third keeps the string
                    // resource's own casing.
                    Text(
                        modifier = Modifier,
                        text = stringResource(id = R.string.universal_sale_early_access_new_offer)
                            .uppercase(),
                        color = CloverThemeAccessor.colors.fixed.white,
                        textAlign = TextAlign.Start,
                        style = CloverThemeAccessor.typography.title.copy(
                            lineHeight = 16.sp,
                            letterSpacing = 1.5.sp
                        )
                    )
                    Text(
                        modifier = Modifier.padding(top = 2.dp),
                        text = stringResource(id = R.string.universal_sale_early_access_to_discount)
                            .uppercase(),
                        color = CloverThemeAccessor.colors.fixed.white,
                        textAlign = TextAlign.Start,
                        style = CloverThemeAccessor.typography.subtitle.copy(
                            lineHeight = 16.sp,
                            letterSpacing = 0.5.sp
                        )
                    )
                    Text(
                        modifier = Modifier.padding(top = 4.dp),
                        text = stringResource(id = R.string.universal_sale_early_access_exclusive_deal),
                        color = CloverThemeAccessor.colors.fixed.white,
                        textAlign = TextAlign.Start,
                        style = CloverThemeAccessor.typography.body,
                    )
                }
            }
        }
    }
}

/**
 * The modifier is captured once and applied to the card on every render of the returned renderer.
 */
fun universalSaleBanner(modifier: Modifier = Modifier): BannerRenderer {
    return object : BannerRenderer {
        @Composable
        override fun render(banner: Banner, onClose: (Boolean) -> Unit) {
            // This context is later cast to ComponentActivity for the component and used to start
            // the paywall.
            val activity = LocalContext.current
            val applicationContext = LocalContext.current.applicationContext

            // Builds the feature component from the dependencies exposed by the application
            val component = remember {
                // remember has no keys, so the component is built once for as long as this call
                // stays in composition.
                val componentFactory = DaggerSaleBannerComponent.factory()
                val dependenciesProvider = applicationContext.applicationContext
                // Fails with IllegalStateException when the Application class does not implement
                // FeatureDependenciesProvider.
                if (dependenciesProvider !is FeatureDependenciesProvider) {
                    throw IllegalStateException("Application must implement FeatureDependenciesProvider")
                }
                val dependencies = dependenciesProvider.dependencies
                // require throws IllegalArgumentException naming both the actual class and the
                // expected interface.
                require(dependencies is SaleBannerDependencies) {
                    "Dependencies " + dependencies.javaClass.name + " do not implement " +
                        SaleBannerDependencies::class.java.name
                }
                // A ClassCastException is thrown here if the composition's context is not a
                // ComponentActivity.
                componentFactory.create(dependencies, activity as ComponentActivity)
            }

            // The extras carry the banner under the profile key, so the component's factory can
            // read it while it builds the view model.
            val extras = creationExtrasOf(BannerKey to banner)
            val factory = remember { component.viewModelFactory }

            // The view model is scoped to the nearest ViewModelStoreOwner, so the initializer runs
            // only when no instance exists yet. It receives the CreationExtras as this, and a
            // later recomposition with a different banner reuses the existing instance.
            val viewModel = viewModel<UniversalSaleBannerViewModel>(
                factory = viewModelFactory {
                    initializer { factory.create(UniversalSaleBannerViewModel::class.java, this) }
                },
                extras = extras
            )

            // Collects side effects while this banner stays in composition; OpenPayWall starts the
            // paywall with no screen to return to and the side effect's source.
            viewModel.collectSideEffect {
                // OpenPayWall is the only side effect handled here.
                when (it) {
                    is SaleBannerSideEffect.OpenPayWall -> activity.startActivity(
                        UniversalCaldaLinActivity.createIntent(activity, nextIntent = null, source = it.source)
                    )
                }
            }

            // onClose is never called here, so closing the banner is up to other code.
            renderSaleBanner(
                modifier = modifier,
                onClick = { viewModel.onBannerClicked() }
            )
        }
    }
}
