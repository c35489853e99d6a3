/*
 * Renders banner slot A inside the app theme. It builds the promo banner DI component from the
 * application's dependency supplier and hands that component's view model factory to SlotHost,
 * which reports slot state changes back to the caller.
 */
package app.banner.slot3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.analytics.placement.PaywallCategory
import app.banner3.BannerState
import app.dradario.DradarioItem
import app.di2.AppComponent
import app.prediction.source.Supplier
import app.theme2.CloverTheme
import banner.cache.Labeled
import banner.slot.host.SlotHost
import app.di12.AppComponentFactory
import app.di12.PromoBannerComponent as SlotComponent

@Composable
fun renderSlot(
    theme: DradarioItem,
    banner: Labeled? = null,
    onSlotStateChanged: (BannerState) -> Unit,
) {
    val context = LocalContext.current.applicationContext
    // remember builds the component once and keeps it across recompositions. It fails with an
    // error if the application is not a Supplier or if its dependencies are not an AppComponent.
    val bannerFactory: SlotComponent = remember {
        val componentFactory = AppComponentFactory.builder()
        val provider = context.applicationContext as? Supplier<*>
            ?: error("Application must implement FeatureDependenciesProvider")

        val dependencies = provider.get()
        require(dependencies is AppComponent) {
            "Dependencies ${dependencies.javaClass.name} do not implement ${AppComponent::class.java.name}"
        }

        componentFactory.create(dependencies)
    }

    // Dark mode follows theme.isAvailable().
    CloverTheme(
        darkTheme = theme.isAvailable()
    ) {
        // The factory lambda delays getViewModelFactory until SlotHost calls it.
        SlotHost(
            schemeSlot = PaywallCategory.A,
            labeled = banner,
            bannerRegistry = BannerRenderResolver,
            onSlotStateChanged = onSlotStateChanged,
            viewModelFactory = { bannerFactory.getViewModelFactory() }
        )
    }
}
