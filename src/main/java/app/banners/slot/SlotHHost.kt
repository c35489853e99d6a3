/*
 * Renders the banner slot for category H. It gets the application's dependencies through
 * FeatureDependenciesProvider and builds a component from them once per composition. It then hands
 * SlotHost the label state, the renderer registry, the callback and a view model factory from that
 * component, all inside CloverTheme.
 */
package app.banners.slot

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.analytics.placement.PaywallCategory
import app.banner3.BannerState
import app.dradario.DradarioItem
import app.di2.AppComponent
import app.prediction.source.FeatureDependenciesProvider
import app.theme2.CloverTheme
import banner.cache.Labeled
import app.di12.AppComponentFactory
import banner.slot.host.SlotHost

@Composable
public fun SlotH(
    theme: DradarioItem,
    state: Labeled? = null,
    onSlotStateChanged: Function1<BannerState, Unit>,
) {
    val context = LocalContext.current.applicationContext
    // The slot component is built once from the dependencies exposed by the application.
    val slotHComponents = remember {
        val component = context.applicationContext
        // Throws IllegalStateException when the Application does not implement the provider. The
        // require below throws IllegalArgumentException when the dependencies are not an
        // AppComponent.
        check(component is FeatureDependenciesProvider) {
            "Application must implement FeatureDependenciesProvider"
        }
        val dependencies = component.get()
        require(dependencies is AppComponent) {
            "Dependencies ${dependencies.javaClass.name} do not implement ${AppComponent::class.java.name}"
        }
        AppComponentFactory.builder().create(dependencies)
    }

    CloverTheme(darkTheme = theme.isAvailable) {
        SlotHost(
            schemeSlot = PaywallCategory.H,
            labeled = state,
            bannerRegistry = BannerRenderResolver,
            onSlotStateChanged = onSlotStateChanged,
            viewModelFactory = { slotHComponents.getViewModelFactory() },
        )
    }
}
