/*
 * A composable list row: text in the theme accent colour with at least the theme's item height and
 * an optional divider below, where the whole column is the tap target.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.AppTheme

/** A row of a list with its [title]; tapping it runs [onItemClick] when it is clickable. */
@Composable
fun FeedItem(
    title: String,
    modifier: Modifier = Modifier,
    isDivided: Boolean = true,
    isClickable: Boolean = false,
    onItemClick: () -> Unit = {},
) {
    // When enabled is false, clickable ignores taps and shows no ripple, so the default empty
    // onItemClick never runs for a plain row.
    Column(modifier = modifier.clickable(enabled = isClickable, onClick = onItemClick)) {
        // heightIn sets the minimum outside the padding, and wrapContentHeight centres the text
        // vertically when that minimum is taller than the text.
        Text(
            text = title,
            modifier = Modifier
                .heightIn(min = AppTheme.dimens.itemMinHeight)
                .padding(vertical = AppTheme.dimens.spaceS)
                .wrapContentHeight(),
            color = AppTheme.colors.accent.main,
            style = AppTheme.typography.body,
        )
        // The divider sits inside the clickable column, so taps on it also run onItemClick.
        if (isDivided) Divider(color = AppTheme.colors.divider)
    }
}
