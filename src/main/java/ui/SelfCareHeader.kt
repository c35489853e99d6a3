/*
 * Lays out one vertically centered row and derives a single content color from theme.isDark, which
 * both the icon tint and the title text use, so the two always match.
 */
package ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gartavio.womancalendar.R
import onboarding7.AppTheme

/**
 * The self-care screen's header: a back arrow and the tab's title, in light text on the dark
 * theme and dark text on the light one.
 */
@Composable
fun SelfCareHeader(theme: AppTheme, onBackClick: () -> Unit) {
    // White on dark themes, black otherwise; this is the only place the color is chosen.
    val contentColor = if (theme.isDark) Color.White else Color.Black
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The arrow has no content description, and only this 24.dp icon, not the whole row, takes
        // the tap.
        Image(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = null,
            colorFilter = ColorFilter.tint(contentColor),
            modifier = Modifier
                .size(24.dp)
                .clickable(onClick = onBackClick)
        )
        // Fixed 16.dp gap between the icon and the title, the same as the row's horizontal
        // padding.
        Spacer(Modifier.width(16.dp))
        // The title's size and weight are fixed here and do not follow the theme; only its color
        // does.
        Text(
            text = stringResource(R.string.root_tab_selfcare),
            color = contentColor,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
