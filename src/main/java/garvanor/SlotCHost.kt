/*
 * Hosts banner slot C in the app theme. It builds a slot component once from the application's
 * dependencies. It then hands the slot host the renderer registry, the caller's label and state
 * callback, and a view-model factory taken from that component.
 */
package garvanor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.analytics.placement.PaywallCategory
import app.banner3.BannerState
import app.dradario.DradarioItem
import app.di2.AppComponent
import app.prediction.source.FeatureDependenciesProvider
import app.di12.AppComponentFactory as SlotCComponentBuilder
import app.di12.PromoBannerComponent as SlotCComponent
import app.theme2.CloverTheme
import banner.cache.Labeled
import banner.slot.host.SlotHost as slotHost

@Composable
fun SlotC(
    theme: DradarioItem,
    labeled: Labeled? = null,
    onSlotStateChanged: (BannerState) -> Unit
) {
    val context = LocalContext.current.applicationContext
    // remember has no keys, so the component is built once and kept across recompositions of this
    // call.
    val component: SlotCComponent = remember {
        val builder = SlotCComponentBuilder.builder()
        // The application supplies the dependencies the slot component is built from
        val application = context.applicationContext
        // check fails with IllegalStateException if the application does not provide dependencies;
        // require below fails with IllegalArgumentException when they are of the wrong type.
        check(application is FeatureDependenciesProvider) { "Application must implement FeatureDependenciesProvider" }
        val dependencies = application.dependencies
        require(dependencies is AppComponent) {
            "Dependencies ${dependencies.javaClass.name} do not implement ${AppComponent::class.java.name}"
        }
        builder.create(dependencies)
    }

    CloverTheme(darkTheme = theme.isAvailable) {
        slotHost(
            schemeSlot = PaywallCategory.C,
            labeled = labeled,
            bannerRegistry = BannerRenderResolver,
            onSlotStateChanged = onSlotStateChanged,
            viewModelFactory = { component.getViewModelFactory() }
        )
    }
}
