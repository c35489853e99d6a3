/*
 * Composable entry for slot I: it resolves the app's dependency graph once, builds a
 * PromoComponent from it, and renders SlotHost inside CloverTheme with placement PaywallCategory.I
 * and BannerRenderResolver as the banner factory. The caller's onSlotStateChanged and optional
 * label pass through unchanged.
 */
package banners.slot

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.analytics.placement.PaywallCategory
import app.banner3.BannerState
import app.dradario.DradarioItem
import app.di2.AppComponent
import app.prediction.source.Supplier
import app.promo.di.ComponentFactories
import app.promo.di.PromoComponent
import app.theme2.CloverTheme
import banner.cache.Labeled
import banner.slot.host.SlotHost

/**
 * Слот I.
 *
 * @param theme Тема, в которой отрисовывается слот.
 * @param labeled Необязательная метка, передаётся в [SlotHost].
 * @param onSlotStateChanged Колбек на изменение состояния слота.
 */
@Composable
fun SlotI(
    theme: DradarioItem,
    labeled: Labeled? = null,
    onSlotStateChanged: (BannerState) -> Unit,
) {
    val applicationContext = LocalContext.current.applicationContext
    // remember has no keys, so the component is built on first composition only. A wrong
    // Application setup fails there with IllegalStateException, and a provider whose get() is not
    // an AppComponent fails with IllegalArgumentException from require.
    val component = remember {
        val factory = ComponentFactories.builder()
        val application = applicationContext.applicationContext
        if (application !is Supplier) {
            throw IllegalStateException("Application must implement FeatureDependenciesProvider")
        }
        val dependencies = application.get()
        require(dependencies is AppComponent) {
            "Dependencies ${dependencies.javaClass.name} do not implement ${AppComponent::class.java.name}"
        }
        factory.build(dependencies)
    }

    CloverTheme(theme.isAvailable()) {
        SlotIContent(
            labeled = labeled,
            onSlotStateChanged = onSlotStateChanged,
            component = component,
        )
    }
}

@Composable
private fun SlotIContent(
    labeled: Labeled?,
    onSlotStateChanged: (BannerState) -> Unit,
    component: PromoComponent,
) {
    val placement = PaywallCategory.I
    // Keyed on component, so SlotHost receives the same lambda across recompositions;
    // viewModelFactory is read only when the lambda is called.
    val getViewModelFactory = remember(component) {
        { component.viewModelFactory }
    }
    SlotHost.slotHost(
        bannerPlacement = placement,
        labeled = labeled,
        bannerFactory = BannerRenderResolver,
        onSlotStateChanged = onSlotStateChanged,
        getViewModelFactory = getViewModelFactory,
    )
}
