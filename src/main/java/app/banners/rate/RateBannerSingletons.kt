/*
 * Builds each composable lambda once, inside an object, so every caller gets the same instance
 * rather than a new lambda per call. Three lambdas draw a RateBanner with no choice, a negative
 * choice or a positive choice. Two draw the yes and no labels in the theme's button style.
 */
package app.banners.rate

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme2.CloverTheme
import banner.rate.RateChoice
import com.gartavio.womancalendar.R

object RateBannerSingletons {

    private val defaultIconLambda: @Composable () -> Unit = {
        RateBanner()
    }

    private val negativeIconLambda: @Composable () -> Unit = {
        RateBanner(rateChoice = RateChoice.NEGATIVE)
    }

    private val positiveIconLambda: @Composable () -> Unit = {
        RateBanner(rateChoice = RateChoice.POSITIVE)
    }

    /**
     * The RowScope receiver fits a Material button's content slot. The label comes from string
     * resources, so it follows the app's locale.
     */
    val noButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.rate_banner_no),
            style = CloverTheme.typography.button
        )
    }

    val yesButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.rate_banner_yes),
            style = CloverTheme.typography.button
        )
    }
}
