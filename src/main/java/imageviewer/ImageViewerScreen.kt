/*
 * Shows a full-screen image loaded from a URI through Coil, drawn edge to edge behind dark system
 * bars, with a close button pinned top-start below the status bar. ImageViewerScreen builds the
 * async painter and passes it to ImageViewerContent, which stacks ImageLayer under the close
 * button. ImageLayer keeps zoom and pan in two Animatables. Pointer handlers update them from
 * coroutines, and a graphicsLayer reads them when drawing. Double taps animate these values while
 * pinches and drags snap them, and scale always stays between 1 and maxScale.
 */
package imageviewer

import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.LocalActivity
import androidx.activity.enableEdgeToEdge
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.resources.R
import coil.compose.rememberAsyncImagePainter
import kotlinx.coroutines.launch
import kotlin.math.abs
import theme.AppTheme

@Composable
fun ImageViewerScreen(uri: String, onCloseClick: () -> Unit) {
    val painter = rememberAsyncImagePainter(model = uri)
    ImageViewerContent(painter, onCloseClick)
}

@Composable
private fun ImageViewerContent(painter: Painter, onCloseClick: () -> Unit) {
    val activity = LocalActivity.current as? ComponentActivity
    // Draw the viewer behind transparent system bars
    SideEffect {
        // If the host is not a ComponentActivity, the cast yields null and nothing is applied.
        // SideEffect repeats this call after every successful recomposition.
        activity?.enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(0),
            navigationBarStyle = SystemBarStyle.dark(0)
        )
    }
    Box(modifier = Modifier.fillMaxSize()) {
        ImageLayer(painter = painter)
        // This box is declared after ImageLayer, so it draws on top and receives taps in its own
        // area first. A null indication means a tap shows no ripple.
        Box(
            modifier = Modifier
                .statusBarsPadding()
                .align(Alignment.TopStart)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onCloseClick
                )) {
            Image(painter = painterResource(R.drawable.ic_close), contentDescription = null, modifier = Modifier.padding(16.dp))
        }
    }
}

@Composable
private fun ImageLayer(
    painter: Painter,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    maxScale: Float = 3f
) {
    // A maxScale below 1 would make the coerceIn range 1..maxScale empty, so composition fails
    // here with IllegalArgumentException instead.
    require(maxScale >= 1f) { "maxScale must be >= 1f" }

    val scope = rememberCoroutineScope()
    // Remembered so zoom and pan survive recomposition. Both start at identity, meaning scale 1
    // and no shift.
    val scale = remember { Animatable(initialValue = 1f) }
    val offset = remember { Animatable(initialValue = Offset.Zero, Offset.VectorConverter) }
    modifier
        .fillMaxSize()
        .background(color = AppTheme.colors.background.main)
        .pointerInput(maxScale) {
            detectTapGestures(
                onDoubleTap = {
                    // Toggle between the original size and the maximum zoom
                    if (abs(scale.value - 1.0f) >= 0.1f) {
                        scope.launch { scale.animateTo(1f) }
                    } else {
                        scope.launch { scale.animateTo(maxScale) }
                    }
                    scope.launch { offset.animateTo(Offset.Zero) }
                }
            )
        }.pointerInput(maxScale) {
            detectTransformGestures(
                panZoomLock = true,
                onGesture = { _, pan, zoom, _ ->
                    scope.launch {
                        // This is the unclamped product. Example: scale 2.8 with zoom 1.25 gives
                        // 3.5, which the next line clamps to 3 when maxScale is 3.
                        val scaleRatio = scale.value * zoom
                        scale.snapTo(scaleRatio.coerceIn(1f, maxScale))

                        val offsetX = offset.value.x
                        val offsetY = offset.value.y
                        // Half the layout size in pixels is the centre of the viewport.
                        val newOffsetX = size.width.div(2).toFloat()
                        val newOffsetY = size.height.div(2).toFloat()

                        val newDiffX = (newOffsetX - offsetX) * (scaleRatio / scale.value - 1)
                        val newDiffY = (newOffsetY - offsetY) * (scaleRatio / scale.value - 1)
                        // Half the size times (scale - 1) is how far the scaled image can shift
                        // before its edge enters the viewport. At a width of 1080 and scale 3 this
                        // gives ±1080. At scale 1 it is 0, so the image cannot be panned.
                        val maxOffsetX = newOffsetX * (scale.value - 1)
                        val maxOffsetY = newOffsetY * (scale.value - 1)

                        // Pan is multiplied by scale * 0.5, so a 10 px drag at scale 2 moves the
                        // image 10 px. When a pinch would go past maxScale, the offset is left
                        // unchanged.
                        if (scale.value * zoom <= maxScale) {
                            offset.snapTo(
                                Offset(
                                    x = (offsetX + pan.x * scale.value * 0.5f + newDiffX).coerceIn(-maxOffsetX, maxOffsetX),
                                    y = (offsetY + pan.y * scale.value * 0.5f + newDiffY).coerceIn(-maxOffsetY, maxOffsetY)
                                )
                            )
                        }
                    }
                }
            )
        }.also {
            // The gesture modifiers sit on this full-size box, while the scale and translation
            // apply only to the image inside it.
            Box(it, contentAlignment = Alignment.Center) {
                // graphicsLayer applies the scale and shift at draw time, without re-measuring.
                // Reading the Animatable values here redraws the image whenever they change.
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .graphicsLayer(
                            scaleX = scale.value,
                            scaleY = scale.value,
                            translationX = offset.value.x,
                            translationY = offset.value.y
                        ),
                    alignment = Alignment.Center,
                    contentScale = contentScale,
                )
            }
        }
}
