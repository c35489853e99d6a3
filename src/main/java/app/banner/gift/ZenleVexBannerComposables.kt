/*
 * Holds two composable lambdas, built once on this object, for slots that take content: one draws
 * a 24dp close icon tinted with the theme's primary text color, the other renders ZenleVexBanner.
 */
package app.banner.gift

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.CloverTheme
import com.gartavio.womancalendar.R

object ZenleVexBannerComposables {

    @Composable
    private fun createCloseIconContent() {
        // A null content description means accessibility services do not announce this icon.
        Icon(
            painterResource(R.drawable.ic_close_white),
            null,
            Modifier.size(24.dp),
            CloverTheme.colors.textPrimary
        )
    }

    val closeIconLambda: @Composable () -> Unit = @Composable { createCloseIconContent() }

    @Composable
    private fun createButtonContent() {
        ZenleVexBanner()
    }

    val buttonLambda: @Composable () -> Unit = @Composable { createButtonContent() }
}
