/*
 * Holds ready-made composable lambdas for the restricted banner UI: a close icon and two sizes of
 * RestrictedBanner. Each lambda reads CloverTheme when it is composed, so colors and shapes follow
 * the active theme even though the lambda instances live in a singleton.
 */
package banners.restricted.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.CloverTheme
import com.gartavio.womancalendar.R
import x1.l1_2

internal object RestrictedBannerSingletons {

    /**
     * The 24 dp icon has a null contentDescription, so accessibility services read no label for
     * it.
     */
    val closeIcon: @Composable () -> Unit = {
        val painter = painterResource(R.drawable.ic_close_white)
        val colors = CloverTheme.colors
        val tint = colors.textPrimary
        val modifier = Modifier.size(24.dp)
        Icon(painter = painter, contentDescription = null, modifier = modifier, tint = tint)
    }

    /**
     * A 70 dp square banner using the theme's button shape, without a border.
     */
    private val largeButton: @Composable () -> Unit = {
        val modifier = Modifier.size(70.dp)
        val shapes = CloverTheme.shapes
        val shape = shapes.button
        val border = false
        RestrictedBanner(modifier = modifier, shape = shape, border = border)
    }

    /**
     * A 48 by 56 dp banner with a border, narrower than it is tall.
     */
    private val smallButton: @Composable () -> Unit = {
        val modifier = Modifier
            .height(56.dp)
            .width(48.dp)
        val shape = l1_2.a()
        val border = true
        RestrictedBanner(modifier = modifier, shape = shape, border = border)
    }
}
