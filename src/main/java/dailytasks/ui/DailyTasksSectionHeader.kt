/*
 * Renders a tappable section title followed by a chevron whose rotation animates when expanded
 * changes. The caller owns the expanded state and flips it in onClick, which does nothing by
 * default, so the chevron only turns when the caller passes a new value.
 */
package dailytasks.ui

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.CloverThemeAccessor as AppThemeAccessor
import com.gartavio.womancalendar.R

@Composable
fun DailyTasksSectionHeader(
    modifier: Modifier = Modifier,
    text: String,
    expanded: Boolean,
    onClick: () -> Unit = {},
) {
    // Chevron points down when expanded and up when collapsed.
    val rotation by animateFloatAsState(
        targetValue = if (expanded) 90f else -90f,
        animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
        label = "chevronRotation",
    )
    // Remembered so the same source is kept across recompositions; clickable needs an explicit
    // source when indication is null.
    val interactionSource = remember { MutableInteractionSource() }

    Row(
        // Whole row is clickable, without a press indication.
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title uses the primary text color and the large title style from the app theme.
        Text(
            text = text,
            color = AppThemeAccessor.colors.textPrimary,
            style = AppThemeAccessor.typography.titleLargeMedium,
        )

        // Leaves a 4 dp gap between the title and the chevron.
        Spacer(modifier = Modifier.size(4.dp))
        // Rotation is applied after sizing, so the chevron turns inside its 20 dp box. Going from
        // 90 to -90 degrees is a half turn, and it takes 300 ms.
        Icon(
            painter = painterResource(R.drawable.ic_daily_task_chevron),
            contentDescription = null,
            modifier = Modifier.size(20.dp).rotate(rotation),
            tint = AppThemeAccessor.colors.textPrimary,
        )
    }
}
