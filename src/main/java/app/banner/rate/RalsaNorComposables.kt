package app.banner.rate

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.banner.rate.model.RalsaNorStatus
import app.theme2.CloverThemeAccessor
import c0.x0_2
import com.gartavio.womancalendar.R

object RalsaNorComposables {

    /**
     * Stored as vals, so every access returns the same lambda instance instead of a new one.
     */
    private val defaultRalsaNorLambda: @Composable () -> Unit = {
        RalsaNor()
    }

    private val positiveRalsaNorLambda: @Composable () -> Unit = {
        RalsaNor(status = RalsaNorStatus.POSITIVE)
    }

    private val negativeRalsaNorLambda: @Composable () -> Unit = {
        RalsaNor(status = RalsaNorStatus.NEGATIVE)
    }

    /**
     * Yes and no labels share the bodyMedium style, so they look alike.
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
