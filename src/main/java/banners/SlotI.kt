package banners

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.analytics.placement.PaywallCategory
import app.analytics.placement.RestrictedPlacement
import app.banner3.BannerState
import app.di12.AppComponentFactory
import app.di12.PromoBannerComponent
import app.di2.AppComponent
import app.dradario.DradarioItem
import app.prediction.source.FeatureDependenciesProvider
import app.promo.model.PromoBanner
import app.theme2.CloverTheme
import banner.cache.Banner
import banner.slot.host.SlotHost
import banner.ui.BannerComposable
import banner.ui.BannerFactory
import banner.promo.ui.promoBanner

/**
 * Hosts banner slot I (the profile's promo and restricted-mode banners) in the theme's colours
 * and reports each change of the slot's banner to onEvent.
 */
@Composable
fun SlotI(
    theme: DradarioItem,
    onEvent: (BannerState) -> Unit,
) {
    val context = LocalContext.current.applicationContext
    // Built once and kept across recompositions.
    val component: PromoBannerComponent = remember {
        val application = context.applicationContext
        check(application is FeatureDependenciesProvider) { "Application must implement FeatureDependenciesProvider" }
        val dependencies = application.dependencies
        require(dependencies is AppComponent) {
            "Dependencies ${dependencies.javaClass.name} do not implement ${AppComponent::class.java.name}"
        }
        AppComponentFactory.builder().create(dependencies)
    }

    CloverTheme(darkTheme = theme.isAvailable) {
        SlotHost(
            schemeSlot = PaywallCategory.I,
            bannerRegistry = SlotIRenderResolver,
            onSlotStateChanged = onEvent,
            viewModelFactory = { component.getViewModelFactory() },
        )
    }
}

/**
 * Slot I's banners: promo banners by type, the restricted-mode banner by equality, with the
 * paddings the profile screen gives them; any other banner yields null.
 */
private data object SlotIRenderResolver : BannerFactory {
    private val defaultModifier = Modifier.padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 2.dp)
    private val restrictedModifier = Modifier.padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 8.dp)

    override fun create(banner: Banner): BannerComposable? = when (banner) {
        is PromoBanner -> promoBanner(defaultModifier)
        RestrictedPlacement.RESTRICTED -> object : BannerComposable {
            private val renderer = restrictedBanner(restrictedModifier)

            @Composable
            override fun Render(banner: Banner, onClose: (Boolean) -> Unit) {
                renderer.render(banner, onClose)
            }
        }
        else -> null
    }
}
