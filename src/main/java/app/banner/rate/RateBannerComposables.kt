/*
 * Holds prebuilt composable lambdas for the rate banner: three render RateBanner with the default,
 * positive or negative status, and two render the yes and no button labels from string resources
 * in the theme's bodyMedium style. Because they are object properties, each lambda is created once
 * and the same instance is handed out on every access.
 */
package app.banner.rate

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.banner.rate.model.RateBannerStatus
import app.theme2.CloverThemeAccessor
import c0.x0_2
import com.gartavio.womancalendar.R

object RateBannerComposables {

    /**
     * Uses RateBanner's default status, whereas the next two pass POSITIVE and NEGATIVE
     * explicitly.
     */
    private val defaultRateBannerLambda: @Composable () -> Unit = {
        RateBanner()
    }

    private val positiveRateBannerLambda: @Composable () -> Unit = {
        RateBanner(status = RateBannerStatus.POSITIVE)
    }

    private val negativeRateBannerLambda: @Composable () -> Unit = {
        RateBanner(status = RateBannerStatus.NEGATIVE)
    }

    /**
     * Declared with an x0_2 receiver so it fits a content slot of that type; it only draws the
     * label text.
     */
    val yesButtonLambda: @Composable x0_2.() -> Unit = {
        Text(
            text = stringResource(id = R.string.rate_banner_yes),
            style = CloverThemeAccessor.typography.bodyMedium,
        )
    }

    val noButtonLambda: @Composable x0_2.() -> Unit = {
        Text(
            text = stringResource(id = R.string.rate_banner_no),
            style = CloverThemeAccessor.typography.bodyMedium,
        )
    }
}
