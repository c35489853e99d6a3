/*
 * Shows an image message as a rounded box whose width and aspect ratio come from the message's
 * stored dimensions, and loads the picture asynchronously with Coil. MessageImage tracks loading
 * through the painter's onState callback. While the state is anything but Success, it lays
 * Placeholder over the image: a surface-colored box with a centered icon and a shimmer band
 * sweeping across it. Tapping the image passes the message's URI to the caller.
 */
package app.conversation.message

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
import androidx.compose.foundation.layout.fillMaxSize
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
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import app.message.ImageMessage
import resources.R
import app.assistant.theme.AssistantTheme

/**
 * Starts fast and slows toward the end; it drives each sweep of the shimmer.
 */
private val easing = CubicBezierEasing(0f, 0f, 0.58f, 1f)

private val sampleImage =
    ImageMessage(
        "",
        "https://developer.android.com/static/develop/ui/compose/images/graphics-sourceimage.jpg",
        640,
        1137,
        1f,
    )

@Composable
fun MessageImage(message: ImageMessage, onClick: (String) -> Unit) {
    val width = message.width
    val height = message.height
    val wScale = message.wScale
    // Clamps the width fraction to 0..1, and a result of zero falls back to full width: 0.6 gives
    // 60% of the available width, while -2 clamps to 0 and so becomes 1.
    var scaleFactor = wScale.coerceIn(0f, 1f)
    if (scaleFactor == 0f) {
        scaleFactor = 1f
    }
    // For 640x1137 the ratio is about 0.563, so the box is taller than wide; a missing or
    // non-positive dimension gives a square.
    val imageRatio =
        if (width > 0 && height > 0) {
            width.toFloat() / height
        } else {
            1f
        }
    // Empty, Loading and Error all set this to true, so the placeholder also stays over an image
    // that failed to load.
    var isLoading by remember { mutableStateOf(false) }

    val painter =
        rememberAsyncImagePainter(
            model = message.imageUri,
            onState = { state ->
                isLoading = state !is AsyncImagePainter.State.Success
            },
        )

    Box(
        modifier =
            Modifier
                .padding(end = 24.dp)
                .fillMaxWidth(
                    fraction = scaleFactor,
                ).aspectRatio(imageRatio)
                .clip(RoundedCornerShape(16.dp)),
    ) {
        // The painter loads once it is drawn (its size comes from the drawing), so the image stays
        // in place and the placeholder covers it while it loads.
        Image(
            painter = painter,
            contentDescription = null,
            modifier =
                Modifier
                    .fillMaxSize()
                    .clickable {
                        // The caller gets the raw URI, not the loaded bitmap.
                        onClick(message.imageUri)
                    },
            contentScale = ContentScale.Crop,
        )
        // Declared after Image so that it draws on top and hides the partly loaded picture.
        if (isLoading) {
            val waveColor =
                if (AssistantTheme.colors.isLight) {
                    Color.White
                } else {
                    // Wave color for dark themes.
                    Color(0xFF2C2C2E)
                }
            Placeholder(
                AssistantTheme.colors.surface,
                waveColor,
                40.dp,
            )
        }
    }
}

@Composable
private fun Placeholder(
    backColor: Color,
    waveColor: Color,
    corner: Dp,
) {
    val density = LocalDensity.current

    val infiniteTransition = rememberInfiniteTransition(label = "shimmer")
    // Each cycle waits 1000 ms, then runs from 0 to 1 over 600 ms, and restarts from 0.
    val offset by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec =
            infiniteRepeatable(
                tween(600, 1000, easing = easing),
                RepeatMode.Restart,
            ),
        label = "offset",
    )

    // Pixel width from onSizeChanged; it is 0 before the first layout, which leaves the band at x
    // = 0.
    var targetWidth by remember { mutableFloatStateOf(0f) }

    // Equals width * (offset - 0.5): for a 400 px box the band's left edge moves from -200 at
    // offset 0 to 200 at offset 1.
    val startOffset = remember(targetWidth, offset) { targetWidth * -0.5f + targetWidth * offset }
    // The band is as wide as the corner value in pixels: 40.dp at density 2 gives 80 px. It is
    // recomputed only when corner changes.
    val bandWidth = remember(corner) { with(density) { corner.toPx() } }

    // Transparent edges with a semi-transparent wave in the middle
    val brush =
        Brush.horizontalGradient(
            0f to Color.Transparent,
            0.5f to waveColor.copy(alpha = 0.75f),
            1f to Color.Transparent,
            startX = startOffset,
            endX = startOffset + bandWidth,
        )

    Box(
        Modifier
            .fillMaxSize()
            .background(backColor)
            .onSizeChanged { targetWidth = it.width.toFloat() }
            .drawWithContent {
                // The content is drawn first so that the gradient rectangle lies over the icon;
                // outside the band the gradient is transparent.
                drawContent()
                drawRect(brush)
            },
    ) {
        // The icon is tinted with onSurface so it contrasts with the surface-colored background.
        Image(
            painter = painterResource(R.drawable.ic_image_placeholder),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center),
            colorFilter = ColorFilter.tint(AssistantTheme.colors.onSurface),
        )
    }
}
