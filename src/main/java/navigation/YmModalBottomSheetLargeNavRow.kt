/*
 * Draws a bottom-sheet row as a single Text that fills the width, has a theme minimum height and
 * runs the callback on tap. The caller's modifier comes first in the chain.
 */
package navigation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.AppTheme

/** A tall row of a bottom sheet that runs [onPerformClick] when tapped. */
@Composable
fun YmModalBottomSheetLargeNavRow(
    text: String,
    onPerformClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Order matters here. Width and minimum height are set before clickable, so the whole row
    // takes taps. Padding then insets only the text, and wrapContentHeight centres it vertically
    // within the minimum height.
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = AppTheme.dimens.largeItemMinHeight)
            .clickable(onClick = onPerformClick)
            .padding(horizontal = AppTheme.dimens.spacing)
            .wrapContentHeight(),
        style = AppTheme.typography.body,
    )
}
