/*
 * Keeps a single composable lambda that draws a thin horizontal line for a context menu, colored
 * from a given ContextMenuColors.
 */
package app.compose.contextmenu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The line is 1 dp tall with 8 dp of padding above and below, so it takes 17 dp of height in all.
 */
internal object ContextMenuComposableSingletons {
    // Full-width bar of fixed height filled with the icon color
    val `lambda$-355168742`: @Composable (ContextMenuColors) -> Unit =
        { colors: ContextMenuColors ->
            Box(
                Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(colors.getIconColor())
            )
        }
}
