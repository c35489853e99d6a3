package app.banner.slot

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.analytics.placement.PaywallCategory
import app.banner3.BannerState
import app.banner.slot.di.SlotMHolder.SlotMHolderFactory
import app.banner.slot.di.SlotMHolderFactories
import app.dradario.DradarioItem
import app.di2.AppComponent
import app.prediction.source.Supplier
import app.theme2.CloverTheme
import banner.cache.Labeled
import banner.slot.host.SlotHost

@Composable
fun renderSlotM(
    theme: DradarioItem,
    slot: Labeled? = null,
    onSlotStateChanged: (BannerState) -> Unit,
) {
    val context = LocalContext.current.applicationContext

    // Built once per composition, so the holder and its view-model store survive recomposition.
    val holder = remember {
        val factory: SlotMHolderFactory = SlotMHolderFactories.default()
        // Fails with an error if the application does not implement Supplier.
        val provider = context.applicationContext as? Supplier
            ?: error("Application must implement FeatureDependenciesProvider")

        val dependencies = provider.get()
        // Throws IllegalArgumentException naming the actual dependencies class.
        require(dependencies is AppComponent) {
            "Dependencies ${dependencies::class.java.name} do not implement ${AppComponent::class.java.name}"
        }

        factory.create(dependencies)
    }

    CloverTheme(themeSet = theme.isAvailable()) {
        SlotHost(
            category = PaywallCategory.M,
            slot = slot,
            bannerFactory = GarvaNorRenderResolver,
            onStateChanged = onSlotStateChanged,
            viewModelStore = { holder.store }
        )
    }
}
