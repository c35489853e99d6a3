/*
 * Composes banner slot A. It builds the ads component once from the application's dependency graph
 * and applies the theme. It then gives SlotHost the slot A placement, the incoming slot state,
 * BannerRenderResolver for drawing banners, and a lazy view-model factory.
 */
package app.banner.slots

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.ads.AdsComponentProvider
import app.di2.AppComponent
import app.analytics.placement.PaywallCategory
import app.theme2.CloverTheme
import jalveren.SlotHost
import app.prediction.source.FeatureDependenciesProvider
import onboarding7.AppTheme
import slotevents.SlotStateChange
import banner.cache.Labeled as SlotState

/** Hosts banner slot A. */
@Composable
fun SlotA(
    theme: AppTheme,
    slotState: SlotState? = null,
    onSlotStateChanged: (SlotStateChange) -> Unit,
) {
    val context = LocalContext.current.applicationContext

    // This is built once and kept across recompositions. It throws if the application is not a
    // FeatureDependenciesProvider or if its dependencies are not an AppComponent.
    val adsComponent = remember {
        val adsFactory = AdsComponentProvider.getFactory()
        val dependencies = context.applicationContext.let { ctx ->
            when (ctx) {
                is FeatureDependenciesProvider -> ctx.dependencies
                else -> throw IllegalStateException(
                    "Application must implement FeatureDependenciesProvider",
                )
            }
        }
        if (dependencies !is AppComponent) {
            throw IllegalArgumentException(
                "Dependencies ${dependencies.javaClass.name} do not implement ${AppComponent::class.java.name}",
            )
        }
        adsFactory.create(dependencies)
    }

    val cloverTheme = theme.themeType

    CloverTheme(cloverTheme) {
        val placement = PaywallCategory.A
        // Keyed on adsComponent, so the lambda stays the same object between recompositions; the
        // factory is fetched only when SlotHost calls the lambda.
        val createViewModel = remember(adsComponent) {
            { adsComponent.getFactory() }
        }
        SlotHost(
            schemeSlot = placement,
            slotState = slotState,
            bannerRegistry = BannerRenderResolver,
            onSlotStateChanged = onSlotStateChanged,
            viewModelFactory = createViewModel,
        )
    }
}
