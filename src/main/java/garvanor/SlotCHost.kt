package garvanor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.analytics.placement.PaywallCategory
import app.banner3.BannerState
import app.dradario.DradarioItem
import app.di2.AppComponent
import app.prediction.source.FeatureDependenciesProvider
import slotc.SlotCComponent
import slotc.SlotCComponentBuilder
import app.theme2.CloverTheme
import banner.cache.Labeled
import slothost.slotHost

@Composable
fun SlotC(
    theme: DradarioItem,
    labeled: Labeled? = null,
    onSlotStateChanged: (BannerState) -> Unit
) {
    // The remembered block captures the application context rather than the Activity.
    val context = LocalContext.current.applicationContext
    // Built once and kept across recompositions, so the dependency checks below run only on first
    // composition.
    val component: SlotCComponent = remember {
        val builder = SlotCComponentBuilder.create()
        // The application supplies the dependencies the slot component is built from
        val application = context.applicationContext
        // Without the provider interface this throws IllegalStateException; a dependencies object
        // that is not an AppComponent throws IllegalArgumentException below.
        check(application is FeatureDependenciesProvider) { "Application must implement FeatureDependenciesProvider" }
        val dependencies = application.dependencies
        require(dependencies is AppComponent) {
            "Dependencies ${dependencies.javaClass.name} do not implement ${AppComponent::class.java.name}"
        }
        builder.build(dependencies)
    }

    CloverTheme(rarityTheme = theme.rarityTheme) {
        slotHost(
            slot = PaywallCategory.C,
            labeled = labeled,
            renderResolver = GarvaNorRenderResolver,
            onSlotStateChanged = onSlotStateChanged,
            factory = { component.getViewModelFactory() }
        )
    }
}
