/*
 * Draws the title like SectionTitle, with the same style, colour and side spacing, but with spaceS
 * both above and below.
 */
package titles

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.AppTheme

/** The title line at the top of a bottom sheet. */
@Composable
fun YmModalBottomSheetTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(horizontal = AppTheme.dimens.spacing, vertical = AppTheme.dimens.spaceS),
        style = AppTheme.typography.caption,
        color = AppTheme.colors.text.secondary,
    )
}
