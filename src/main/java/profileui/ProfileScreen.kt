package profileui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.di2.AppComponent
import app.analytics.placement.PaywallCategory
import app.paywall2.RestrictedModeTrigger
import app.prediction.source.FeatureDependenciesProvider
import app.promo.model.PromoBanner
import app.theme2.CloverTheme.CloverThemeContent
import banner.BannerFactory
import banner.BannerRenderer
import banner.cache.Banner
import banners.restrictedBanner
import jalveren.SlotHost
import onboarding7.AppTheme
import promo.di.BannerComponentProvider
import promo.ui.createPromoBannerRenderer

/**
 * The profile tab's compose area: the banner slot I (promo banners and the restricted-mode
 * banner). onSettingsClick is taken from the tab; nothing in this area opens the settings.
 */
@Composable
fun ProfileScreen(
    theme: AppTheme,
    onSettingsClick: () -> Unit,
) {
    val context = LocalContext.current.applicationContext
    // Built once and kept across recompositions.
    val bannerComponent = remember {
        val factory = BannerComponentProvider.factory()
        val app = context.applicationContext
        // check throws IllegalStateException and require throws IllegalArgumentException. Both run
        // only on the first composition, inside remember.
        check(app is FeatureDependenciesProvider) {
            "Application must implement FeatureDependenciesProvider"
        }
        val dependencies = app.getDependencies()
        require(dependencies is AppComponent) {
            "Dependencies ${dependencies.javaClass.name} do not implement ${AppComponent::class.java.name}"
        }
        factory.create(dependencies)
    }

    CloverThemeContent(theme.isDark) {
        // The key is bannerComponent, so the lambda passed as viewModelFactory keeps its identity
        // across recompositions, and getFactory is called only when SlotHost invokes the lambda.
        val createViewModel = remember(bannerComponent) { { bannerComponent.getFactory() } }
        SlotHost(
            schemeSlot = PaywallCategory.I,
            bannerRegistry = ProfileSlotRenderResolver,
            onSlotStateChanged = { },
            viewModelFactory = createViewModel,
        )
    }
}

/**
 * Promo banners by type, the restricted-mode banner by equality; any other banner yields null.
 */
internal data object ProfileSlotRenderResolver : BannerFactory {
    /**
     * Promo banners get the smaller vertical padding (0 top, 2 bottom). The restricted banner gets
     * 4 top and 8 bottom, and both get 12 on each side.
     */
    private val defaultModifier = Modifier.padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 2.dp)
    private val restrictedModifier = Modifier.padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 8.dp)

    override fun createBanner(banner: Banner): BannerRenderer? = when (banner) {
        is PromoBanner -> createPromoBannerRenderer(modifier = defaultModifier)
        // This branch compares by equality, so only the RESTRICTED value matches. A promo banner
        // is caught first by the type check above.
        RestrictedModeTrigger.RESTRICTED -> restrictedBanner(restrictedModifier)
        else -> null
    }
}
