/*
 * Holds the partner-code screen's composable content as lambdas stored once in an object, so every
 * caller that passes one gets the same instance. Text and icon styles come from
 * CloverThemeAccessor when each lambda is composed, not when it is created.
 */
package partner.code.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.partnercode.PartnerCodeState
import app.theme2.CloverThemeAccessor
import com.gartavio.womancalendar.R

internal object PartnerCodeScreenSingletons {
    /**
     * The RowScope receiver lets this fill a Row-based content slot; the label uses the theme's
     * button typography and the default text color.
     */
    val shareButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.partner_code_action_share),
            style = CloverThemeAccessor.typography.button
        )
    }

    /**
     * Same shape as shareButtonLambda, but the label is tinted with the theme accent color.
     */
    val cancelButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.partner_code_action_cancel),
            color = CloverThemeAccessor.colors.accent,
            style = CloverThemeAccessor.typography.button
        )
    }

    /**
     * Draws nothing, for slots that need some content.
     */
    val emptyLambda: @Composable () -> Unit = {}

    /**
     * Lambda for the close icon.
     */
    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close_black),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = CloverThemeAccessor.colors.iconTint
        )
    }

    /**
     * Each composition builds a new PartnerCodeState holding a fixed code.
     */
    private val codeTextLambda: @Composable () -> Unit = {
        // Shows PartnerCodeScreen with a sample code.
        PartnerCodeScreen(
            state = PartnerCodeState("QLYGND")
        )
    }
    /**
     * Renders the same screen and state as codeTextLambda.
     */
    private val codeTextFallbackLambda: @Composable () -> Unit = {
        PartnerCodeScreen(
            state = PartnerCodeState("QLYGND")
        )
    }
}
