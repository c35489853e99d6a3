/*
 * Holds Compose content for the cycle-length screen: a centered button label and a full-width
 * block that renders RealCycleLengthScreen with fixed sample values.
 */
package app.cyclelength

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme2.CloverThemeAccessor
import com.gartavio.womancalendar.R

object CycleLengthComposables {
    /**
     * Centered label text in the theme's button typography, for use inside a Row-scoped button
     * content slot.
     */
    val buttonContent: @Composable RowScope.() -> Unit = {
        Box(
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.real_cycle_length_do_not_change),
                textAlign = TextAlign.Center,
                style = CloverThemeAccessor.typography.button
            )
        }
    }

    private val realCycleLengthContent: @Composable () -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Fixed arguments 28 and 31 with isSaving false, so this content always shows the same
            // non-saving state.
            RealCycleLengthScreen(wasLength = 28, lastLength = 31, isSaving = false)
        }
    }
}
