/*
 * Builds the row from AppTheme's spacing, icon size, typography and colours, so a change to the
 * theme restyles every row.
 */
package lists

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import theme.AppTheme

/** A list row: [icon], then [title] over [subtitle]; the whole row is one click target. */
@Composable
fun IconListItem(
    title: String,
    subtitle: String,
    icon: Painter,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the padding lies inside the click target and the touch
    // feedback covers the whole padded row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = AppTheme.dimens.spacing, vertical = AppTheme.dimens.spaceS),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // contentDescription is null, so accessibility services treat the icon as decorative and
        // read only the two texts.
        Image(painter = icon, contentDescription = null, modifier = Modifier.size(AppTheme.sizes.iconSize))
        Column(modifier = Modifier.padding(start = AppTheme.dimens.spaceM)) {
            Text(text = title, style = AppTheme.typography.body)
            // The subtitle uses the caption style and the theme's secondary text colour, which
            // sets it below the title.
            Text(text = subtitle, style = AppTheme.typography.caption, color = AppTheme.colors.text.secondary)
        }
    }
}
