/*
 * Holds composable lambdas for the productivity calendar view. One is a public, accent-tinted info
 * icon. The private ones render the calendar content and the share image from sampleCalendar() on
 * the theme background.
 */
package lannozo.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.CloverThemeAccessor
import com.gartavio.womancalendar.R
import lannozo.ProductivityCalendarContent
import lannozo.ShareCalendarImage
import lannozo.sampleCalendar

internal object ProductivityViewComposables {

    /**
     * Background is applied before padding, so the color also fills the 16dp padded border around
     * the content.
     */
    private val overviewButtonLambda: @Composable () -> Unit = @Composable {
        ProductivityCalendarContent(
            modifier = Modifier
                .background(color = CloverThemeAccessor.colors.background)
                .padding(16.dp),
            calendar = sampleCalendar(),
            onOverviewClick = ::noOpAction
        )
    }

    /**
     * An empty handler, so the sample content can receive an overview click callback that does
     * nothing.
     */
    private fun noOpAction() { }

    /**
     * With no content description, accessibility services treat the icon as decoration.
     */
    val infoIconLambda: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_info_circle),
            contentDescription = null,
            tint = CloverThemeAccessor.colors.accent,
        )
    }


    /**
     * Only a background modifier is set, so the image keeps the size that ShareCalendarImage gives
     * it.
     */
    private val spacerLambda: @Composable () -> Unit = @Composable {
        ShareCalendarImage(
            modifier = Modifier.background(color = CloverThemeAccessor.colors.background),
            calendar = sampleCalendar(),
        )
    }
}
