/*
 * Composable host for the Q paywall slot. It builds a feature component once from the
 * application's dependencies, then wraps SlotHost in the theme, handing it the promo banner
 * factory and a view-model factory taken from that component.
 */
package app.banners.slot2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.analytics.placement.PaywallCategory
import app.banner3.BannerState
import app.dradario.DradarioItem
import app.di2.AppComponent
import app.di12.AppComponentFactory
import app.prediction.source.Supplier
import app.theme2.CloverTheme
import banner.cache.Labeled
import banner.slot.host.SlotHost

@Composable
fun SlotQ(
    theme: DradarioItem,
    slot: Labeled? = null,
    onSlotStateChanged: (BannerState) -> Unit
) {
    val context = LocalContext.current.applicationContext
    // remember keeps the component across recompositions, so the lookup and the creation run once
    // while this call stays in the composition.
    val appComponent = remember {
        val componentFactory = AppComponentFactory.builder()
        // Throws unless the application implements Supplier, and the require below throws unless
        // what it supplies is an AppComponent.
        val applicationProvider = context.applicationContext as? Supplier<*>
            ?: error("Application must implement FeatureDependenciesProvider")
        val dependencies = applicationProvider.get()
        require(dependencies is AppComponent) {
            "Dependencies ${dependencies::class.java.name} do not implement ${AppComponent::class.java.name}"
        }
        componentFactory.create(dependencies)
    }

    // The dark theme follows the item's isAvailable flag.
    CloverTheme(darkTheme = theme.isAvailable) {
        SlotHost(
            schemeSlot = PaywallCategory.Q,
            labeled = slot,
            bannerRegistry = BannerRenderResolver,
            onSlotStateChanged = onSlotStateChanged,
            viewModelFactory = { appComponent.getViewModelFactory() }
        )
    }
}
