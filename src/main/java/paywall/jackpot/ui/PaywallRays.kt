/*
 * Draws the jackpot rays image and keeps it spinning around its center, one full turn every eight
 * seconds.
 */
package paywall.jackpot.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.gartavio.womancalendar.R

@Composable
fun PaywallRays(
    modifier: Modifier = Modifier,
) {
    val infiniteTransition = rememberInfiniteTransition(label = "spin")
    // The angle rises linearly from 0 to 360 over 8000 ms and then restarts at 0. Because 0 and
    // 360 give the same orientation, the jump at each restart is not visible.
    val angle by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            tween(8000, easing = LinearEasing),
        ),
        label = "spinAngle",
    )

    // The rotation is added after the caller's modifier, so it turns the image within the bounds
    // the caller sets. A null description keeps this decorative image out of accessibility
    // services.
    Image(
        modifier = modifier.rotate(angle),
        painter = painterResource(R.drawable.img_paywall_jackpot_rays),
        contentDescription = null,
        contentScale = ContentScale.FillWidth,
    )
}
