/*
 * Hosts banner slot M: builds a promo banner component once from the application's dependency
 * supplier, then places a SlotHost inside the app theme. Banners reach the screen through an
 * adapter that asks BannerRenderResolver for a renderer and wraps it as a BannerComposable. View
 * models come from the remembered component.
 */
package app.banner.slot

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.analytics.placement.PaywallCategory
import app.banner3.BannerState
import app.di12.AppComponentFactory as SlotMHolderFactories
import app.di12.PromoBannerComponent.Factory as SlotMHolderFactory
import app.dradario.DradarioItem
import app.di2.AppComponent
import app.prediction.source.Supplier
import app.theme2.CloverTheme
import banner.cache.Banner
import banner.cache.Labeled
import banner.slot.host.SlotHost
import banner.ui.BannerComposable
import banner.ui.BannerFactory

@Composable
fun renderSlotM(
    theme: DradarioItem,
    slot: Labeled? = null,
    onSlotStateChanged: (BannerState) -> Unit,
) {
    val context = LocalContext.current.applicationContext

    // remember has no keys, so the supplier lookup and component creation run only on first
    // composition and the same holder is reused on recomposition.
    val holder = remember {
        val factory: SlotMHolderFactory = SlotMHolderFactories.builder()
        val provider = context.applicationContext as? Supplier<*>
            ?: error("Application must implement FeatureDependenciesProvider")

        val dependencies = provider.get()
        // require throws IllegalArgumentException when the supplied dependencies are not an
        // AppComponent, so creation fails before the factory is called.
        require(dependencies is AppComponent) {
            "Dependencies ${dependencies::class.java.name} do not implement ${AppComponent::class.java.name}"
        }

        factory.create(dependencies)
    }

    CloverTheme(darkTheme = theme.isAvailable()) {
        SlotHost(
            schemeSlot = PaywallCategory.M,
            labeled = slot,
            // The host takes the composable factory; this slot's resolver hands out renderers.
            bannerRegistry = object : BannerFactory {
                // When the resolver returns null for a banner, the host receives no composable for
                // it.
                override fun create(banner: Banner): BannerComposable? =
                    BannerRenderResolver.createBanner(banner)?.let { renderer ->
                        object : BannerComposable {
                            @Composable
                            override fun Render(banner: Banner, onClose: (Boolean) -> Unit) = renderer.render(banner, onClose)
                        }
                    }
            },
            onSlotStateChanged = onSlotStateChanged,
            viewModelFactory = { holder.getViewModelFactory() }
        )
    }
}
