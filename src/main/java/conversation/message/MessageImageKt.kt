/*
 * Shows an image message in a rounded box that keeps the image's aspect ratio and takes a fraction
 * of the available width. Coil loads the image asynchronously. Until the painter reports Success,
 * a shimmering placeholder is shown instead. After loading, a tap passes the image URI to the
 * caller's callback. The placeholder measures its own width and sweeps a narrow gradient band
 * across it on an infinite transition.
 */
package conversation.message

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter

import app.message.ImageMessage

import resources.R

import theme.AppTheme

/**
 * An ease-out curve: each sweep starts fast and slows toward its end.
 */
private val shimmerEasing = CubicBezierEasing(0.0f, 0.0f, 0.58f, 1.0f)

private val sampleImage = ImageMessage(
    analyticsId = "",
    imageUri = "https://developer.android.com/static/develop/ui/compose/images/graphics-sourceimage.jpg",
    width = 640,
    height = 1137,
    wScale = 1f
)

@Composable
fun MessageImage(
    message: ImageMessage,
    onClick: (String) -> Unit,
) {
    val width = message.width.toFloat()
    val height = message.height.toFloat()
    // wScale is clamped to 0..1, and zero falls back to 1. So 0.7 gives 70% width, while 1.5 or 0
    // both give full width instead of a collapsed box.
    val average = message.wScale.coerceIn(0.0f, 1.0f).takeIf { it != 0.0f } ?: 1.0f
    // For 640x1137 the ratio is about 0.563, so the box is about 1.78 times as tall as it is wide.
    // A non-positive dimension gives a square.
    val aspectRatio = if (width > 0.0f && height > 0.0f) width / height else 1f

    // This starts false, so the Image is composed until the painter first reports a state other
    // than Success.
    var isLoading by remember { mutableStateOf(false) }

    val imageState = rememberAsyncImagePainter(
        model = message.imageUri,
        onState = {
            // The placeholder stays visible until the image has loaded successfully.
            isLoading = it !is AsyncImagePainter.State.Success
        },
    )

    // Padding comes before fillMaxWidth, so the 24dp end gap is removed first and the fraction
    // applies to what remains. aspectRatio then derives the height from that width, and clip
    // rounds both the placeholder and the image.
    Box(
        modifier = Modifier
            .padding(
                end = 24.dp
            )
            .fillMaxWidth(
                fraction = average
            )
            .aspectRatio(
                ratio = aspectRatio,
            )
            .clip(
                shape = RoundedCornerShape(16.dp)
            ),
    ) {
        if (isLoading) {
            Placeholder(
                containerColor = AppTheme.colorScheme.surfaceContainer,
                accentColor =
                    if (AppTheme.colorScheme.isDark)
                        Color.White
                    else
                        Color(0xFF2C2C2E),
                width = 40.dp,
            )
        } else {
            // Crop fills the box's ratio even when the decoded image differs, cutting off the
            // overflow.
            Image(
                painter = imageState,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        onClick = { onClick(message.imageUri) }
                    ),
                contentScale = ContentScale.Crop,
            )
        }
    }
}

@Composable
private fun Placeholder(
    containerColor: Color,
    accentColor: Color,
    width: Dp,
) {
    val density = LocalDensity.current
    val transition = rememberInfiniteTransition(label = "shimmer")
    // tween(600, 1000, ...) waits 1000ms and then sweeps for 600ms on every restart.
    val offset = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(600, 1000, shimmerEasing), RepeatMode.Restart),
        label = "offset",
    )

    // This stays 0 until onSizeChanged reports the first layout, so the band initially sits at
    // 0..shimmerWidth.
    var placeholderWidth by remember { mutableFloatStateOf(0f) }

    // The band's start moves from minus half the width to plus half. For a 400px placeholder it
    // goes from -200 at offset 0 to 200 at offset 1. With a 40dp band at density 2 (80px), the
    // gradient spans -200..-120, then 200..280.
    val shimmerOffset = remember(placeholderWidth, offset.value) {
        placeholderWidth * -0.5f + (placeholderWidth) * offset.value
    }
    // Width of the shimmer band in pixels.
    val shimmerWidth = remember(width) { with(density) { width.toPx() } }
    // Transparent at both ends with a 75%-alpha accent in the middle. Because offset.value is read
    // during composition, this brush is rebuilt on every animation frame.
    val shimmerBrush = Brush.horizontalGradient(
        0.0f to Color.Transparent,
        0.5f to accentColor.copy(alpha = 0.75f),
        1.0f to Color.Transparent,
        startX = shimmerOffset,
        endX = shimmerOffset + shimmerWidth,
    )

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(containerColor)
            .onSizeChanged { placeholderWidth = it.width.toFloat() }
            .drawWithContent {
                // Content is drawn first so the band paints over both the background and the icon.
                drawContent()
                drawRect(
                    brush = shimmerBrush,
                )
            },
    ) {
        Image(
            painter = painterResource(R.drawable.jpg),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center),
            colorFilter = ColorFilter.tint(AppTheme.colorScheme.surfaceBright),
        )
    }
}
