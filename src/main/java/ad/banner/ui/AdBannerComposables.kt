/*
 * Holds ready-made composable lambdas for the ad banner: an 18dp accent-tinted close icon, and two
 * AdBanner placements inside a full-width box filled with the theme background. The two banner
 * lambdas differ only in box alignment and in the arguments they pass to AdBanner.
 */
package ad.banner.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.gartavio.womancalendar.R
import app.theme2.CloverTheme as UiTheme

object AdBannerComposables {

    /**
     * Reads colors from UiTheme, so it must run inside a UiTheme composition. The icon has no
     * content description.
     */
    val closeIconLambda: @Composable () -> Unit = @Composable {
        val painter = painterResource(R.drawable.ic_ad_close)
        val tint = UiTheme.colors.accent
        Icon(painter = painter, contentDescription = null, modifier = Modifier.size(18.dp), tint = tint)
    }

    val bannerLambda: @Composable () -> Unit = @Composable {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(UiTheme.colors.background),
            contentAlignment = Alignment.Center
        ) {
            AdBanner(
                horizontalPadding = 100.dp,
                verticalPadding = 250.dp,
                bottomPadding = 8.dp,
                isLoading = false
            )
        }
    }

    /**
     * Unlike bannerLambda, this pins the banner to the top, sets bottom padding to 0dp and passes
     * showCloseIcon = false. It leaves isLoading at AdBanner's default.
     */
    val bannerPreviewLambda: @Composable () -> Unit = @Composable {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(UiTheme.colors.background),
            contentAlignment = Alignment.TopCenter
        ) {
            AdBanner(
                horizontalPadding = 100.dp,
                verticalPadding = 250.dp,
                bottomPadding = 0.dp,
                showCloseIcon = false,
            )
        }
    }
}
