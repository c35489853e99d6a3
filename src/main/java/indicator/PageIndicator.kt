/*
 * Draws a row of equal-width thin bars, one per page, highlighting the bar whose index equals
 * currentPage.
 */
package indicator

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * One bar per page, the current page's bar drawn solid and the others faded; a tap anywhere on the
 * row calls onClick.
 */
@Composable
fun PageIndicator(
    pageCount: Int,
    currentPage: Int,
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    onClick: () -> Unit = {}
) {
    // clickable sits on the whole row, so taps on the 4.dp gaps count too; no page index is passed
    // back.
    Row(
        modifier = modifier.clickable(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // weight(1f) splits the width left after the gaps: 4 pages on 200.dp leave 188.dp, 47.dp
        // per bar. A currentPage outside 0 until pageCount fades every bar; pageCount 0 draws
        // none.
        repeat(pageCount) { page ->
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(3.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(if (page == currentPage) color else color.copy(alpha = 0.2f))
            )
        }
    }
}
