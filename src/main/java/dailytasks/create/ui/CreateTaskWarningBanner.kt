/*
 * Shows a rounded banner for one create-task problem, made of an icon and a line of text that are
 * both chosen from the WarningType. One color is chosen first and shared by the icon tint and the
 * text, so the two always match. SAVE_ERROR uses the theme's c6 color, and both missing-input
 * warnings use orange. Each `when` is used as a value and lists all three WarningType entries, so
 * adding an entry to that enum stops compilation until every branch handles it.
 */
package dailytasks.create.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.createtask.WarningType
import app.theme2.CloverTheme as AppTheme
import com.gartavio.womancalendar.R
import androidx.compose.foundation.shape.RoundedCornerShape

private val cornerRadius = 16.dp
private val bannerMinHeight = 64.dp

@Composable
fun CreateTaskWarningBanner(
    modifier: Modifier = Modifier,
    warning: WarningType,
) {
    // Computed once per composition and passed to both the Icon and the Text below.
    val textColor = when (warning) {
        WarningType.SAVE_ERROR -> AppTheme.colors.c6
        WarningType.EMPTY_NAME, WarningType.EMPTY_ICON -> AppTheme.colors.orange
    }

    // The modifier order matters. The outer 8dp padding leaves a margin outside the rounded
    // surface, and clip then background paint that surface. The minimum height counts the inner
    // padding. For example, content 24dp tall plus 12dp above and below comes to 48dp, which is
    // raised to 64dp with the content centered vertically.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .clip(RoundedCornerShape(cornerRadius))
            .background(AppTheme.colors.surfaceVariant)
            .defaultMinSize(minHeight = bannerMinHeight)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description, so screen readers announce only the Text.
        Icon(
            painter = painterResource(
                when (warning) {
                    WarningType.EMPTY_NAME -> R.drawable.ic_edit
                    WarningType.EMPTY_ICON -> R.drawable.ic_daily_task_image
                    WarningType.SAVE_ERROR -> R.drawable.ic_daily_task_warning
                }
            ),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = textColor,
        )
        // The 16dp start padding separates the text from the 24dp icon. The text uses the shared
        // warning color and the theme's body style.
        Text(
            text = stringResource(
                when (warning) {
                    WarningType.EMPTY_NAME -> R.string.daily_tasks_create_warning_name
                    WarningType.EMPTY_ICON -> R.string.daily_tasks_create_warning_icon
                    WarningType.SAVE_ERROR -> R.string.daily_tasks_create_error
                }
            ),
            modifier = Modifier.padding(start = 16.dp),
            color = textColor,
            style = AppTheme.typography.body,
        )
    }
}
