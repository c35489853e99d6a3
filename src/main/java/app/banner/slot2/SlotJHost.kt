/*
 * Hosts the banner slot for placement J inside the app theme. A banner component built from the
 * application's AppComponent supplies the view model factory, BannerRenderResolver draws the
 * banners, and slot state changes go back through onSlotStateChanged.
 */
package app.banner.slot2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import onboarding7.AppTheme
import app.analytics.placement.PaywallCategory as PaywallPlacement
import app.theme2.CloverTheme
import app.di2.AppComponent
import app.prediction.source.FeatureDependenciesProvider
import app.banner.di.BannerComponentProvider
import slotevents.SlotStateChange as SlotStateEvent
import jalveren.SlotHost
import banner.cache.Labeled as SlotState

@Composable
fun SlotJ(
    theme: AppTheme,
    slotState: SlotState? = null,
    onSlotStateChanged: (SlotStateEvent) -> Unit,
) {
    val context = LocalContext.current.applicationContext
    // remember has no keys, so the component and its dependency lookup survive recomposition and
    // are rebuilt only when SlotJ leaves and re-enters the composition.
    val bannerComponent = remember {
        BannerComponentProvider.factory().create(getDependencies(context))
    }

    CloverTheme(
        darkTheme = theme.isDark,
    ) {
        SlotHost(
            schemeSlot = PaywallPlacement.J,
            slotState = slotState,
            bannerRegistry = BannerRenderResolver,
            onSlotStateChanged = onSlotStateChanged,
            viewModelFactory = { bannerComponent.getFactory() },
        )
    }
}

/**
 * Throws IllegalStateException if the application is not a FeatureDependenciesProvider, and
 * IllegalArgumentException if its dependencies are not an AppComponent.
 */
private fun getDependencies(applicationContext: Context): AppComponent {
    val applicationProvider = applicationContext.applicationContext
    if (applicationProvider !is FeatureDependenciesProvider) {
        throw IllegalStateException(
            "Application must implement FeatureDependenciesProvider"
        )
    }
    val dependencies = applicationProvider.getDependencies()
    if (dependencies !is AppComponent) {
        throw IllegalArgumentException(
            "Dependencies ${dependencies.javaClass.name} do not implement ${AppComponent::class.java.name}"
        )
    }
    return dependencies
}
