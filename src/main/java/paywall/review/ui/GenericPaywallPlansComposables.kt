/*
 * Holds composable lambdas for the "all plans" screen: a toolbar title, a back icon and a sample
 * GenericPaywallPlans with three test products. The sample is rendered only through
 * checkIconLambda, which first provides LocalGenericPayWallStyle built by
 * ReviewPaywallStyles.buildReviewPaywallStyle from the theme colors. The sample pages therefore
 * show the review style rather than the PaywallStateFactory style used by
 * GenericPaywallPartComposables. All callbacks in the sample are no-ops, so tapping a plan or
 * closing the screen does nothing.
 */
package paywall.review.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.paywall.review.AllPlansProductData
import app.paywall3.PaywallProduct
import app.paywall3.PaywallTrial as Trial
import app.theme2.CloverThemeAccessor
import app.theme2.ColorPalette
import com.gartavio.womancalendar.R
import ui.toolbar.LocalGenericPayWallStyle

/**
 * Holder of the Compose lambdas used by GenericPaywallPlans.
 */
internal object GenericPaywallPlansComposables {

    /**
     * Sample content for GenericPaywallPlans with test products.
     */
    private val plansLambda: @Composable () -> Unit =
        @Composable {
            // The month and six-month products pass only an id, while the third product also sets
            // price "6.99" and period "P1M". selectedPlan is a new PaywallProduct built with the
            // same arguments as productSixMonth ("2" with a Trial). Whether it shows as selected
            // depends on how GenericPaywallPlans compares products.
            GenericPaywallPlans(
                plans = AllPlansProductData(
                    productMonth = PaywallProduct(product = createProduct("1")),
                    productSixMonth = PaywallProduct(product = createProduct("2"), trial = Trial()),
                    productYear = PaywallProduct(
                        product = createProduct(productId = "3", price = "6.99", period = "P1M")
                    )
                ),
                selectedPlan = PaywallProduct(product = createProduct("2"), trial = Trial()),
                background = Brush.horizontalGradient(
                    colors = listOf(
                        Color(0xFF6654FF),
                        ColorPalette.pink,
                        Color(0xFFD883F6)
                    )
                ),
                onSeeAllPlansClick = {},
                onPlanSelected = {},
                onClose = {}
            )
        }

    /**
     * Toolbar title content for GenericPaywallPlans.
     */
    val toolbarTitleLambda: @Composable () -> Unit =
        @Composable {
            // Ellipsis marks title text cut off by the space the toolbar gives it; the string
            // resource is separate from the button label's see-all-plans string.
            Text(
                text = stringResource(R.string.paywall_review_see_all_plans_toolbar),
                overflow = TextOverflow.Ellipsis,
                style = CloverThemeAccessor.typography.toolbarTitle
            )
        }

    /**
     * Back icon content for GenericPaywallPlans.
     */
    val backIconLambda: @Composable () -> Unit =
        @Composable {
            // A null contentDescription tells accessibility services the icon is decorative, and
            // size(24.dp) fixes its bounds whatever the drawable's own size is.
            Icon(
                painter = painterResource(R.drawable.ic_arrow_back_light),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        }

    /**
     * Provides the review paywall style to [plansLambda].
     */
    private val checkIconLambda: @Composable () -> Unit =
        @Composable {
            // The style is rebuilt from the current theme colors on each composition and is scoped
            // to plansLambda alone.
            CompositionLocalProvider(
                LocalGenericPayWallStyle provides ReviewPaywallStyles.buildReviewPaywallStyle(
                    CloverThemeAccessor.colors
                ),
                content = plansLambda
            )
        }
}
