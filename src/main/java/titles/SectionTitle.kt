/*
 * Draws the title as one Text in the caption style and secondary text colour, padded by spacing at
 * both sides, spaceM above and spaceS below.
 */
package titles

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.AppTheme

/** The title line above a section of a list. */
@Composable
fun SectionTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(
            start = AppTheme.dimens.spacing,
            top = AppTheme.dimens.spaceM,
            end = AppTheme.dimens.spacing,
            bottom = AppTheme.dimens.spaceS,
        ),
        style = AppTheme.typography.caption,
        color = AppTheme.colors.text.secondary,
    )
}
