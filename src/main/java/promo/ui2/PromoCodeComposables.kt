/*
 * Holds ready-made composable lambdas for a promo code screen: a code label, a back icon, apply
 * button text, and three toggle states. All three toggle states render PromoCodeContent. The off
 * and default states pass a default PromoCodeState, while the on state passes one with isError
 * set. Text and icon styling comes from CloverThemeAccessor.
 */
package promo.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme2.CloverThemeAccessor
import com.gartavio.womancalendar.R
import settings.promocode.PromoCodeState

object PromoCodeComposables {


    val codeLabelComposable : @Composable () -> Unit = @Composable {
            Text(stringResource(R.string.promo_codes_code),
                style = CloverThemeAccessor.typography.label,
                color = CloverThemeAccessor.colors.textPrimary)
        }

    val toggleOffComposable : @Composable () -> Unit  = @Composable {
            PromoCodeContent(PromoCodeState())
    }

    val toggleOnComposable : @Composable () -> Unit  = @Composable {
        PromoCodeContent(PromoCodeState(isError = true))
    }

    val toggleDefaultComposable : @Composable () -> Unit  = @Composable {
        PromoCodeContent(PromoCodeState())
    }

    /**
     * The up-navigation string gives accessibility services a description of the back icon.
     */
    val backIconComposable : @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_back_light),
            contentDescription = stringResource(R.string.abc_action_bar_up_description),
            tint = CloverThemeAccessor.colors.textPrimary
        )
    }

    /**
     * The RowScope receiver lets this fill slots that expect row content, such as the material3
     * Button content.
     */
    val applyButtonComposable : @Composable RowScope.() -> Unit = @Composable {
            Text(stringResource(R.string.promo_codes_apply),
                style = CloverThemeAccessor.typography.button)
    }
}
