/*
 * Holds reusable composable lambdas: a centred continue label styled from the theme's button
 * typography, and two private lambdas that each pass a NotAloneState built for a fixed SupportType
 * to showNotAloneContent.
 */
package beldelor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.gartavio.womancalendar.R
import app.theme2.CloverThemeAccessor as ThemeAccessor
import support.mvi.NotAloneState
import support.SupportType

object NotAloneComposables {

    /**
     * The RowScope receiver lets this be passed as a button's content slot; copy keeps the theme's
     * button style but forces 16sp text on a 24sp line.
     */
    val buttonLambda: @Composable (RowScope.() -> Unit) = {
        val text = stringResource(R.string.not_alone_continue)
        val textStyle = ThemeAccessor.typography.button.copy(
            fontSize = 16.sp,
            lineHeight = 24.sp
        )
        Text(
            text = text,
            textAlign = TextAlign.Center,
            style = textStyle
        )
    }

    private val notAloneLambda: @Composable (() -> Unit) = {
        showNotAloneContent(NotAloneState(SupportType.GENERAL))
    }

    private val pmsSensitivityLambda: @Composable (() -> Unit) = {
        showNotAloneContent(NotAloneState(SupportType.PMS_BREAST_SENSITIVITY))
    }

}
