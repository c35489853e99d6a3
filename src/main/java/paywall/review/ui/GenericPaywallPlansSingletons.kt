/*
 * Keeps composable lambdas as properties of one object, so each lambda instance is created once
 * and reused: a back-arrow icon, a toolbar title and a sample plans list. The plans list builds
 * GenericProductData with a trial item above a no-trial item and hands it to GenericPaywallPlans
 * with empty callbacks. themedIconLambda reads the current CloverTheme colors, builds the review
 * style from them, provides it through LocalGenericPayWallStyle, and then runs the plans list
 * inside that provider.
 */
package paywall.review.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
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
internal object GenericPaywallPlansSingletons {

    // Back arrow icon
    val backIconLambda = @Composable {
        // The icon is fixed at 24 dp, and its null content description marks it as decorative, so
        // accessibility services skip it.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_back_light),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }

    // Plans list filled with sample products
    private val genericPlansLambda = @Composable {
        // The upper item pairs product3 with productTrial, and both have the same price and
        // titles, so only ids "1" and "2" tell them apart.
        val productData = GenericProductData(
            upperProductItem = ProductItem.WithTrialItem(
                product3 = InAppProduct(id = "1", price = "$23.99", priceMicros = BigDecimal("23.99"), priceCurrency = "$", title = "Test", description = "Subtitle", availablePromotions = emptyList()),
                productTrial = InAppProduct(id = "2", price = "$23.99", priceMicros = BigDecimal("23.99"), priceCurrency = "$", title = "Test", description = "Subtitle", availablePromotions = emptyList())
            ),
            lowerProductItem = ProductItem.NoTrialItem(
                product2 = InAppProduct(id = "3", price = "$6.99", priceMicros = BigDecimal("6.99"), priceCurrency = "$", title = "Test", description = "Subtitle", availablePromotions = emptyList())
            )
        )
        // selectedPlan is built with the same values as productTrial (id "2"), and the three
        // callbacks are empty, so selecting a plan, tapping an offer or tracking an impression
        // does nothing here.
        GenericPaywallPlans(
            productData = productData,
            selectedPlan = InAppProduct(id = "2", price = "$23.99", priceMicros = BigDecimal("23.99"), priceCurrency = "$", title = "Test", description = "Subtitle", availablePromotions = emptyList()),
            buttonBrush = Brush.horizontalGradient(
                listOf(Color(0xFF6654FF), ColorPalette.pink, Color(0xFFD883F6))
            ),
            onImpressionComponentTracked = {},
            onPlanSelected = {},
            onOfferClick = {}
        )
    }

    // Toolbar title text
    val toolbarTitleLambda = @Composable {
        // Text that runs past its bounds ends in an ellipsis, and its font style comes from the
        // CloverTheme toolbarTitle typography.
        Text(
            text = stringResource(id = R.string.paywall_review_see_all_plans_toolbar),
            overflow = TextOverflow.Ellipsis,
            style = CloverTheme.typography.toolbarTitle
        )
    }

    // Sample plans list wrapped in the review paywall style
    private val themedIconLambda = @Composable {
        // Colors are read at this call site, so the style follows whichever CloverTheme colors are
        // active where the lambda is composed.
        val colors = CloverTheme.colors
        // createStyle runs again on each composition of this lambda, and genericPlansLambda is the
        // provider's content, so every read of LocalGenericPayWallStyle inside the plans list sees
        // this review style.
        CompositionLocalProvider(
            LocalGenericPayWallStyle provides ReviewPaywallStyleProvider.instance.createStyle(colors),
            content = genericPlansLambda
        )
    }
}
