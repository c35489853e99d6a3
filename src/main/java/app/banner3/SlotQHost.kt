/*
 * Composable host for the Q paywall slot. It builds a component from the application's
 * dependencies once, then shows a themed SlotHost. Each slot state change is converted to the
 * caller's slot-state type before it is reported.
 */
package app.banner3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.di2.AppComponent
import app.di12.AppComponentFactory
import app.analytics.placement.PaywallCategory
import app.theme2.CloverTheme
import banner.slot.host.SlotHost
import app.prediction.source.FeatureDependenciesProvider
import onboarding7.AppTheme
import slotevents.SlotStateChange
import slotstate.SlotState.Companion.from as slotStateOf
import banner.cache.Labeled as SlotState

@Composable
fun SlotQ(
    theme: AppTheme,
    slotState: SlotState? = null,
    onSlotStateChanged: (SlotStateChange) -> Unit
) {
    val context = LocalContext.current.applicationContext
    // Built once per composition. It fails fast if the application does not implement
    // FeatureDependenciesProvider or its dependencies are not an AppComponent.
    val bannerComponent = remember {
        val factory = AppComponentFactory.builder()
        val applicationContext = context.applicationContext
        check(applicationContext is FeatureDependenciesProvider) {
            "Application must implement FeatureDependenciesProvider"
        }
        val dependencies = applicationContext.dependencies
        require(dependencies is AppComponent) {
            "Dependencies ${dependencies.javaClass.name} do not implement ${AppComponent::class.java.name}"
        }
        factory.create(dependencies)
    }
    CloverTheme(
        darkTheme = theme.isDark
    ) {
        // Wraps the getter in a lambda remembered per component, so SlotHost receives a stable
        // factory reference across recompositions.
        val createViewModel = remember(bannerComponent) { { bannerComponent.getViewModelFactory() } }
        SlotHost(
            schemeSlot = PaywallCategory.Q,
            labeled = slotState,
            bannerRegistry = banner.BannerRenderResolver,
            onSlotStateChanged = { onSlotStateChanged(slotStateOf(it)) },
            viewModelFactory = createViewModel
        )
    }
}
