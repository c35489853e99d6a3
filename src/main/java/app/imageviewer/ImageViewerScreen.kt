/*
 * Shows a full-screen viewer for an image loaded from a URI string, with double-tap and pinch zoom
 * and a close button. ImageViewerScreen builds an asynchronous painter and hands it to
 * ImageViewerContent. ImageViewerContent lets the system bars draw over the content and stacks a
 * close control above ImageLayer. ImageLayer keeps the zoom factor and pan offset in two
 * remembered Animatables. Its tap and transform gesture handlers write them, and the Image reads
 * them through a graphics layer, so each change redraws the transform without a new layout.
 */
package app.imageviewer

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
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.resources.R
import app.assistant.theme.AssistantTheme
import coil.compose.rememberAsyncImagePainter
import kotlinx.coroutines.launch
import kotlin.math.abs

@Composable
private fun ImageViewerContent(
    painter: Painter,
    onCloseClick: () -> Unit,
) {
    // The cast yields null when the host is not a ComponentActivity, and the edge-to-edge call
    // below is then skipped.
    val activity = LocalActivity.current as? ComponentActivity
    // SideEffect runs after every successful recomposition, so the bar styles are applied again
    // each time. Dark styles with colour 0 give both bars a transparent background with light
    // icons.
    SideEffect {
        activity?.enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(0),
            navigationBarStyle = SystemBarStyle.dark(0),
        )
    }
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        ImageLayer(painter = painter, maxScale = 3f)
        // Pins the close target to the top-left corner, just below the status bar. A null
        // indication removes the press ripple, and the remembered interaction source stays the
        // same instance across recompositions.
        Box(
            modifier = Modifier
                .statusBarsPadding()
                .align(Alignment.TopStart)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onCloseClick,
                ),
        ) {
            Image(
                painter = painterResource(id = R.drawable.close),
                contentDescription = null,
                modifier = Modifier.padding(16.dp),
            )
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
    // Throws IllegalArgumentException during composition when maxScale is below 1, because the
    // clamp range [1, maxScale] used below would then be empty.
    require(maxScale >= 1f) { "maxScale must be >= 1f" }
    // Scale 1 with a zero offset shows the image exactly as contentScale fits it.
    val scale = remember { Animatable(1f) }
    val offset = remember { Animatable(Offset.Zero, Offset.VectorConverter) }
    val scope = rememberCoroutineScope()
    Box(contentAlignment = Alignment.Center,
        modifier = modifier
            .fillMaxSize()
            .background(AssistantTheme.colors.background)
            .pointerInput(maxScale) {
                detectTapGestures(
                    onDoubleTap = {
                        if (abs(scale.value - 1f) >= 0.1f) {
                            scope.launch {
                                scale.animateTo(1f)
                            }
                        } else {
                            scope.launch {
                                scale.animateTo(maxScale)
                            }

                        }
                        scope.launch {
                            offset.animateTo(Offset.Zero)
                        }
                    }
                )
            }
            .pointerInput(maxScale) {
                // The callback receives per-event pan and zoom deltas; rotation and centroid are
                // ignored.
                detectTransformGestures(
                    panZoomLock = true
                ) { _, pan, zoom, _ ->

                    scope.launch {
                        val newScale = (scale.value * zoom)

                        // Keeps the scale within [1, maxScale]; for example, 2.8 × 1.2 = 3.36 is
                        // clamped to 3.
                        scale.snapTo(newScale.coerceIn(1f, maxScale))

                        val oldX = offset.value.x
                        val oldY = offset.value.y

                        val extraWidth = (size.width / 2)
                        val extraHeight = (size.height / 2)

                        // Shift that keeps the zoom anchored relative to the layout center
                        val shiftX = (extraWidth - oldX).times(newScale / scale.value - 1f)
                        val shiftY = (extraHeight - oldY).times(newScale / scale.value - 1f)

                        // The graphics layer scales around the centre, so the scaled image
                        // overhangs each side by half the size times (scale − 1). For a width of
                        // 1000 at scale 3, maxX = 500 × 2 = 1000 px, which keeps the image edges
                        // from moving inside the box.
                        val maxX = extraWidth.times((scale.value - 1f))
                        val maxY = extraHeight.times((scale.value - 1f))

                        if (scale.value * zoom <= maxScale) {
                            // Pan is multiplied by half the current scale, so a 10 px drag at
                            // scale 2 moves the image 10 px.
                            offset.snapTo(
                                Offset(
                                    (pan.x * scale.value * 0.5f + oldX + shiftX).coerceIn(-maxX, maxX),
                                    (pan.y * scale.value * 0.5f + oldY + shiftY).coerceIn(-maxY, maxY),
                                )
                            )
                        }
                    }
                }
            }) {
        // The layer applies scale and translation at draw time, and reading the Animatable values
        // here redraws the image on every change.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer(
                    scaleX = scale.value, scaleY = scale.value,
                    translationX = offset.value.x, translationY = offset.value.y
                ),
            alignment = Alignment.Center,
            contentScale = contentScale
        )
    }
}

@Composable
fun ImageViewerScreen(
    uri: String,
    onCloseClick: () -> Unit,
) {
    // rememberAsyncImagePainter loads the URI through Coil and keeps the painter across
    // recompositions.
    ImageViewerContent(
        painter = rememberAsyncImagePainter(uri),
        onCloseClick = onCloseClick,
    )
}
