/*
 * Composable host for the banner slot of scheme C. It builds the promo banner component once from
 * the application's dependencies, then renders SlotHost inside the app theme, with
 * BannerRenderResolver as the renderer lookup and the component's factory for view models. Slot
 * state comes in as a parameter, and changes go out through the callback.
 */
package banner.slot.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.di2.AppComponent
import app.analytics.placement.PaywallCategory
import app.theme2.CloverTheme.CloverThemeContent
import banner.cache.Labeled as SlotState
import promo.di.BannerComponentProvider as DaggerPromoBannerComponent
import slotevents.SlotStateChange as SlotStateUpdate
import app.prediction.source.FeatureDependenciesProvider
import onboarding7.AppTheme
import jalveren.SlotHost

@Composable
fun SlotC(
    theme: AppTheme,
    slotState: SlotState? = null,
    onSlotStateChanged: (SlotStateUpdate) -> Unit
) {
    val context = LocalContext.current.applicationContext
    // remember keeps the component across recompositions. A missing FeatureDependenciesProvider
    // fails check with IllegalStateException, and a wrong dependency type fails require with
    // IllegalArgumentException.
    val component = remember {
        val factory = DaggerPromoBannerComponent.factory()
        val appContext = context.applicationContext

        check(appContext is FeatureDependenciesProvider) {
            "Application must implement FeatureDependenciesProvider"
        }

        val deps = appContext.getDependencies()

        require(deps is AppComponent) {
            "Dependencies ${deps.javaClass.name} do not implement ${AppComponent::class.java.name}"
        }

        factory.create(deps)
    }

    CloverThemeContent(theme.isDark) {
        SlotHost(
            schemeSlot = PaywallCategory.C,
            slotState = slotState,
            bannerRegistry = BannerRenderResolver,
            onSlotStateChanged = onSlotStateChanged,
            viewModelFactory = { component.getFactory() },
        )
    }
}
