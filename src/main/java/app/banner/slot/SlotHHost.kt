/*
 * Composable that builds a banner DI component from the application's dependencies and shows a
 * SlotHost for slot H inside the Clover theme. BannerRenderResolver turns each banner into a
 * renderer, and slot state changes go back to the caller through onSlotStateChanged.
 */
package app.banner.slot

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.banner.di.BannerComponentProvider
import banner.cache.Labeled as SlotState
import slotevents.SlotStateChange
import app.prediction.source.FeatureDependenciesProvider
import app.di2.AppComponent
import app.analytics.placement.PaywallCategory
import app.theme2.CloverTheme.CloverThemeContent
import jalveren.SlotHost
import onboarding7.AppTheme

@Composable
fun SlotH(
    theme: AppTheme,
    slotState: SlotState? = null,
    onSlotStateChanged: (SlotStateChange) -> Unit,
) {
    val context = LocalContext.current.applicationContext
    // remember without keys runs this block once while SlotH stays in composition, so the
    // component is built once. A failing check throws IllegalStateException and a failing require
    // throws IllegalArgumentException, both during composition.
    val bannerComponent = remember {
        val factory = BannerComponentProvider.factory()
        val app = context.applicationContext
        check(app is FeatureDependenciesProvider) {
            "Application must implement FeatureDependenciesProvider"
        }
        val dependencies = app.getDependencies()
        require(dependencies is AppComponent) {
            "Dependencies ${dependencies.javaClass.name} do not implement ${AppComponent::class.java.name}"
        }
        factory.create(dependencies)
    }

    CloverThemeContent(darkTheme = theme.isDark) {
        // viewModelFactory is a lambda, so SlotHost calls getFactory() when it reads it rather than
        // getting one value captured here.
        SlotHost(
            schemeSlot = PaywallCategory.H,
            slotState = slotState,
            bannerRegistry = BannerRenderResolver,
            onSlotStateChanged = onSlotStateChanged,
            viewModelFactory = { bannerComponent.getFactory() },
        )
    }
}
