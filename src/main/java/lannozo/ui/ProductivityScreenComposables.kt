/*
 * Keeps the small composable pieces of the productivity calendar screen as lambdas stored on an
 * object, so callers passing them into composable slots get the same instance each time. Each
 * piece reads its colors and typography from CloverThemeAccessor when it is composed, so it
 * follows the active theme. The two private lambdas render the whole screen from a state built on
 * the sample calendar.
 */
package lannozo.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme2.CloverThemeAccessor
import com.gartavio.womancalendar.R
import lannozo.mvi.ProductivityCalendarState
import lannozo.sampleCalendar

internal object ProductivityScreenComposables {

    /**
     * The AnimatedVisibilityScope receiver lets this be passed as the content of
     * AnimatedVisibility, so the snackbar appears and disappears with that animation; the body
     * does not use the scope itself.
     */
    val animatedVisibilityLambda: @Composable (AnimatedVisibilityScope.() -> Unit) = @Composable {
        SavedSnackbar()
    }

    /**
     * The opt-in is needed because BottomSheetDefaults belongs to the experimental Material 3 API.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    val progressIndicatorLambda: @Composable () -> Unit = @Composable {
        BottomSheetDefaults.DragHandle(
            color = CloverThemeAccessor.colors.onSurfaceVariant,
        )
    }

    /**
     * contentDescription is null, so accessibility services treat the icon as decoration and any
     * label has to come from its container.
     */
    val closeIconLambda: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_close_black),
            contentDescription = null,
            tint = CloverThemeAccessor.colors.textPrimary,
        )
    }

    /**
     * The RowScope receiver matches the content slot of Material 3 buttons, which lay out their
     * content in a Row.
     */
    val gotItButtonLambda: @Composable (RowScope.() -> Unit) = @Composable {
        Text(
            text = stringResource(R.string.productivity_calendar_overview_got_it),
            style = CloverThemeAccessor.typography.button,
        )
    }

    // Preview content of the screen with a sample calendar
    private val secondaryActionLambda: @Composable () -> Unit = @Composable {
        // A new ProductivityCalendarState is built from sampleCalendar() each time this lambda is
        // composed, because nothing here remembers it.
        ProductivityCalendarScreen(
            state = ProductivityCalendarState(sampleCalendar()),
        )
    }

    // Preview content of the screen with a sample calendar
    private val primaryActionLambda: @Composable () -> Unit = @Composable {
        ProductivityCalendarScreen(
            state = ProductivityCalendarState(sampleCalendar()),
        )
    }
}
