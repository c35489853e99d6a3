/*
 * Hosts banner slot D inside the app theme. It gets the application's dependency object, checks
 * that it is an AppComponent, builds a component from it once per composition, and hands that
 * component's view-model factory, the banner resolver and the caller's state callback to SlotHost.
 */
package banner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.analytics.placement.PaywallCategory
import app.banner3.BannerState
import app.dradario.DradarioItem
import app.di12.AppComponentFactory
import app.di2.AppComponent
import app.prediction.source.Supplier
import app.theme2.CloverTheme
import banner.cache.Labeled
import banner.slot.host.SlotHost

@Composable
fun SlotD(
    theme: DradarioItem,
    initialBannerModel: Labeled? = null,
    onSlotStateChanged: (BannerState) -> Unit,
) {
    val ctx = LocalContext.current.applicationContext

    // remember keeps one component across recompositions, so the lookup and build run only on
    // first composition.
    val bannerLogComponent = remember {
        val appCtx = ctx.applicationContext
        // Throws IllegalStateException at once if the application does not implement Supplier.
        val supplier =
            appCtx as? Supplier<*> ?: error("Application must implement FeatureDependenciesProvider")

        val deps = supplier.get()

        require(deps is AppComponent) {
            "Dependencies ${deps.javaClass.name} do not implement ${AppComponent::class.java.name}"
        }

        AppComponentFactory.builder().create(deps as AppComponent)
    }

    CloverTheme(
        darkTheme = theme.isAvailable(),
        content = {
            SlotHost(
                schemeSlot = PaywallCategory.D,
                labeled = initialBannerModel,
                bannerRegistry = BannerRenderResolver,
                onSlotStateChanged = onSlotStateChanged,
                viewModelFactory = { bannerLogComponent.getViewModelFactory() },
            )
        },
    )
}
