/*
 * Hosts banner slot J inside the app theme. It builds a banner component from the application's
 * dependencies once per composition. It then hands SlotHost the J slot scheme, the promo and rate
 * resolver and a view model factory taken from that component. Slot state changes go straight to
 * the caller's callback.
 */
package app.banners.slots

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.analytics.placement.PaywallCategory
import app.banner3.BannerState
import app.dradario.Theme
import app.prediction.source.FeatureDependenciesProvider
import app.di12.AppComponentFactory
import app.di12.PromoBannerComponent as SlotJComponent
import app.di2.AppComponent
import app.theme2.CloverTheme
import banner.cache.Labeled
import banner.slot.host.SlotHost

@Composable
fun SlotJ(
	theme: Theme,
	labeled: Labeled? = null,
	onSlotStateChanged: (BannerState) -> Unit,
) {
	val context = LocalContext.current.applicationContext
	// remember keeps this component for the life of the composition; without it every
	// recomposition would rebuild the component.
	val slotJComponent: SlotJComponent = remember {
		val factory = AppComponentFactory.builder()
		val applicationContext = context.applicationContext
		// Throws IllegalStateException when the application exposes no dependencies; the require
		// below throws IllegalArgumentException when they are not the app component.
		if (applicationContext !is FeatureDependenciesProvider) {
			throw IllegalStateException("Application must implement FeatureDependenciesProvider")
		}
		val dependencies = applicationContext.getDependencies()
		// The application-level dependencies must be the app component
		require(dependencies is AppComponent) {
			"Dependencies ${dependencies::class.java.name} do not implement ${AppComponent::class.java.name}"
		}
		factory.create(dependencies)
	}

	// Dark mode is on only when the given theme is one of Theme.darkThemes.
	CloverTheme(
		darkTheme = theme in Theme.darkThemes,
	) {
		SlotHost(
			schemeSlot = PaywallCategory.J,
			labeled = labeled,
			bannerRegistry = BannerRenderResolver,
			onSlotStateChanged = onSlotStateChanged,
			viewModelFactory = {
				slotJComponent.getViewModelFactory()
			}
		)
	}
}
