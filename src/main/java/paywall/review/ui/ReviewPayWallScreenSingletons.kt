/*
 * Keeps composable lambdas as properties of one object: a close icon, a pink loading spinner
 * scoped to AnimatedVisibility, and a sample review paywall screen. plansContentLambda builds
 * GenericProductData from three identical products and shows ReviewPayWallScreenWithState in a
 * full-width white box. titleLambda provides the review style through LocalGenericPayWallStyle
 * before running that content, which is the same setup used for the plans list in
 * GenericPaywallPlansSingletons.
 */
package paywall.review.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.gartavio.womancalendar.R
import app.billing3.InAppProduct
import app.theme2.CloverTheme
import app.theme2.ColorPalette
import app.ui.compose.LocalGenericPayWallStyle
import paywall.assistant.GenericProductData
import paywall.assistant.ProductItem
import java.math.BigDecimal

@Suppress("ObjectPropertyName")
internal object ReviewPayWallScreenSingletons {
	// Close icon
	val closeIconLambda = @Composable {
		// Unlike the back arrow, no size modifier is given here, so the icon's size follows the
		// default sizing of Icon.
		Icon(
			painter = painterResource(id = R.drawable.ic_close_stories),
			contentDescription = null
		)
	}

	// Paywall screen filled with sample products
	private val plansContentLambda = @Composable {
		// The white background covers the full width behind the screen, including the 64 dp bottom
		// padding area.
		Box(modifier = Modifier.fillMaxWidth().background(Color.White)) {
			// All three products share an empty id and identical price, currency and text, so the
			// data does not tell them apart.
			val productData = GenericProductData(
				upperProductItem =
					ProductItem.WithTrialItem(
						product3 = InAppProduct(id = "", price = "2.5$", priceMicros = BigDecimal("2500"), priceCurrency = "$", title = "Test", description = "Subtitle", availablePromotions = emptyList()),
						productTrial = InAppProduct(id = "", price = "2.5$", priceMicros = BigDecimal("2500"), priceCurrency = "$", title = "Test", description = "Subtitle", availablePromotions = emptyList())
					),
				lowerProductItem =
					ProductItem.NoTrialItem(
						product2 =
							InAppProduct(id = "", price = "2.5$", priceMicros = BigDecimal("2500"), priceCurrency = "$", title = "Test", description = "Subtitle", availablePromotions = emptyList())
					)
			)
			// isCollapsedCarousel set to false keeps the carousel expanded, and hasPremiumAccess
			// set to true shows the screen in its premium-access state.
			ReviewPayWallScreenWithState(
				modifier = Modifier.padding(bottom = 64.dp),
				isCollapsedCarousel = false,
				buttonBrush =
					Brush.horizontalGradient(
						listOf(
							Color(0xFF6654FF),
							ColorPalette.pink,
							Color(0xFFD883F6)
						)
					),
				hasPremiumAccess = true,
				productData = productData
			)
		}
	}

	// Sample paywall screen wrapped in the review paywall style
	private val titleLambda = @Composable {
		// The style is rebuilt from the current theme colors on each composition and provided to
		// plansContentLambda as the provider's content.
		val colors = CloverTheme.colors
		CompositionLocalProvider(
			LocalGenericPayWallStyle provides ReviewPaywallStyleProvider.instance.createStyle(colors),
			content = plansContentLambda
		)
	}

	// Loading indicator shown inside AnimatedVisibility
	val animatedVisibilityLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
		val pinkColor = CloverTheme.colors.pink
		CircularProgressIndicator(
			modifier = Modifier.size(32.dp),
			color = pinkColor
		)
	}
}
