/*
 * Renders an image question: the user taps circular markers placed at fractional positions on a
 * remotely loaded image, then submits the chosen points or takes the opt-out option.
 * InputImageSurvey builds a height-capped scrolling column with the image and measures the image's
 * rendered pixel size. That size goes to the overlay, which turns each option's fractional point
 * and radius into pixel offsets and marker sizes. One QuestionOptionSelector, remembered for the
 * composition, holds the selection: the overlay reads and toggles it, and the submit button reads
 * its validity and selected list. A shimmering placeholder covers the image until it loads.
 */
package app.survey.input

import android.annotation.SuppressLint
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.resources.R
import app.input2.ImageSurveyInput
import app.input2.BaseSurveyInput
import app.input2.NoneOption
import selfcare.ui.Button
import app.assistant.theme.AssistantTheme
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import kotlin.math.roundToInt

/**
 * Standard ease-out curve, so the shimmer band moves fast at first and slows as it reaches the
 * right edge.
 */
private val ShimmerEasing = CubicBezierEasing(0f, 0f, 0.58f, 1f)

// Sample input with one point near each edge of the image.
private val SampleImageSurveyInput = ImageSurveyInput(
    "",
    "",
    "",
    300,
    200,
    1.7777778f,
    2,
    1,
    listOf(
        ImageSurveyInput.PointOption(
            "", null, null, "Top",
            ImageSurveyInput.Data(ImageSurveyInput.Data.Point(0.5f, 0.05f), 0.03f)
        ),
        ImageSurveyInput.PointOption(
            "", null, null, "Left",
            ImageSurveyInput.Data(ImageSurveyInput.Data.Point(0.05f, 0.5f), 0.03f)
        ),
        ImageSurveyInput.PointOption(
            "", null, null, "Bottom",
            ImageSurveyInput.Data(ImageSurveyInput.Data.Point(0.5f, 0.95f), 0.03f)
        ),
        ImageSurveyInput.PointOption(
            "", null, null, "Right",
            ImageSurveyInput.Data(ImageSurveyInput.Data.Point(0.95f, 0.5f), 0.03f)
        ),
    ),
    NoneOption("", null, null, "Ничего из этого"),
    BaseSurveyInput.Button("Отправить"),
)

/**
 * Draws a ring, plus a filled dot when selected; only size.width is read, so the canvas must be
 * square, which the caller's size(markerSize) guarantees.
 */
@Composable
private fun RadioPointMarker(
    selected: Boolean,
    selectedColor: Color,
    unselectedColor: Color,
    modifier: Modifier = Modifier
) {
    Canvas(modifier = modifier.fillMaxSize()) {
        val radius = size.width / 2f
        // Stroke is 5% of the width but never thinner than one pixel, so tiny markers stay
        // visible.
        val strokeWidth = (size.width * 0.05f).coerceAtLeast(1f)
        // The ring is inset by half the stroke so the stroke's outer edge touches the canvas edge
        // instead of being clipped; e.g. width 20 px gives radius 10, stroke 1, ring at 9.5, outer
        // edge at 10.
        val innerRadius = radius - strokeWidth / 2f

        drawCircle(
            color = if (selected) selectedColor else unselectedColor,
            radius = innerRadius,
            style = Stroke(width = strokeWidth)
        )

        if (selected) {
            // The dot radius is 80% of the half-width (8 px in the 20 px example), leaving a
            // visible gap inside the ring, whose inner edge is at 9.
            drawCircle(color = selectedColor, radius = radius * 0.8f)
        }
    }
}

/**
 * Places one tappable marker per option over an image already laid out at imageSize pixels; each
 * Box is offset from the parent's top-left corner, which coincides with the image's top-left
 * corner.
 */
@Composable
private fun ImageSurveyPointsOverlay(
    points: List<ImageSurveyInput.PointOption>,
    imageSize: IntSize,
    isSelected: (ImageSurveyInput.PointOption) -> Boolean,
    onToggle: (ImageSurveyInput.PointOption) -> Unit
) {
    val density = LocalDensity.current
    val hapticFeedback = LocalHapticFeedback.current

    for (pointOption in points) {
        // Point coordinates are fractions of the image, so for a 1000x560 px image, point (0.5,
        // 0.05) lands at (500, 28).
        val pointCenterX = pointOption.data.point.x * imageSize.width
        val pointCenterY = imageSize.height * pointOption.data.point.y
        // The radius is a fraction of the image width only, so markers stay circular whatever the
        // aspect ratio; radius 0.03 on a 1000 px image gives a 60 px diameter, converted to dp for
        // size().
        val markerSize = with(density) { (pointOption.data.radius * imageSize.width * 2f).toDp() }
        // The touch area is slightly larger than the marker itself
        val touchSize = 4.dp * 2 + markerSize
        // Half the touch box in pixels, needed to shift the box so its centre, not its corner,
        // sits on the point.
        val halfTouchSizePx = with(density) { touchSize.toPx() } / 2f

        Box(
            modifier = Modifier
                .offset {
                    // Evaluated in the layout phase; the 60 px marker with 8 dp of padding is
                    // moved up and left by half that total so it is centred on (500, 28).
                    IntOffset(
                        x = (pointCenterX - halfTouchSizePx).roundToInt(),
                        y = (pointCenterY - halfTouchSizePx).roundToInt()
                    )
                }
                .size(touchSize)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // Haptics fire before the toggle callback, on every tap, whether it selects or
                    // deselects; the ripple is turned off so the marker itself shows the state.
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                    onToggle(pointOption)
                },
            contentAlignment = Alignment.Center
        ) {
            Box(modifier = Modifier.size(markerSize)) {
                RadioPointMarker(
                    selected = isSelected(pointOption),
                    selectedColor = AssistantTheme.colors.primary,
                    unselectedColor = AssistantTheme.colors.outline
                )
            }
        }
    }
}

/**
 * Grey box with a centred placeholder icon and a translucent highlight band that sweeps left to
 * right across it.
 */
@Composable
private fun Placeholder(
    backgroundColor: Color,
    highlightColor: Color,
    shimmerWidth: Dp
) {
    val density = LocalDensity.current
    // Each cycle is 1000 ms of delay followed by 600 ms of motion, and progress then jumps back to
    // 0.
    val progress by rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            tween(durationMillis = 600, delayMillis = 1000, easing = ShimmerEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "offset"
    )

    // Box width in pixels; it stays 0 until the first measurement, so the band starts at 0 with
    // nothing to sweep.
    var width by remember { mutableFloatStateOf(0f) }
    // The shimmer starts half a width before the left edge
    val shimmerStart = remember(width, progress) { width * -0.5f + width * 1.5f * progress }
    val shimmerWidthPx = remember(shimmerWidth) { with(density) { shimmerWidth.toPx() } }

    // Only the band between startX and endX is visible: the gradient clamps to its transparent end
    // colours outside that range.
    val brush = Brush.horizontalGradient(
        0f to Color.Transparent,
        0.5f to highlightColor.copy(alpha = 0.75f),
        1f to Color.Transparent,
        startX = shimmerStart,
        endX = shimmerStart + shimmerWidthPx
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
            .onSizeChanged { width = it.width.toFloat() }
            .drawWithContent {
                drawContent()
                // The band is drawn after the content so it passes over the icon as well as the
                // background.
                drawRect(brush)
            }
    ) {
        Image(
            painter = painterResource(R.drawable.ic_image_placeholder),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center),
            colorFilter = ColorFilter.tint(AssistantTheme.colors.outline)
        )
    }
}

/**
 * Shows the remote image cropped into a rounded box of the question's aspect ratio, with the
 * shimmer placeholder on top until loading succeeds.
 */
@Composable
private fun ImageWithPlaceHolder(
    imageUrl: String,
    imageRatio: Float,
    imageWidth: Float,
    imageHeight: Float,
) {
    // Falls back to the pixel dimensions, then to square; e.g. ratio 0 with 300x200 gives 1.5.
    val aspectRatio = if (imageRatio > 0f) {
        imageRatio
    } else if (imageWidth > 0f && imageHeight > 0f) {
        imageWidth / imageHeight
    } else {
        1f
    }

    var showPlaceholder by remember { mutableStateOf(false) }
    // Every state other than Success, error included, keeps the placeholder shown, so a failed
    // load leaves the shimmer in place.
    val painter = rememberAsyncImagePainter(
        model = imageUrl,
        onState = { state -> showPlaceholder = state !is AsyncImagePainter.State.Success }
    )

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(aspectRatio)
            .clip(RoundedCornerShape(16.dp))
    ) {
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // Drawn after the Image in the same Box, so it fully covers the image.
        if (showPlaceholder) {
            // The highlight contrasts with the surface: white on light themes, a dark grey on dark
            // ones.
            val highlightColor = if (AssistantTheme.colors.isLight) Color.White else Color(0xFF2C2C2E)
            Placeholder(
                backgroundColor = AssistantTheme.colors.surfaceContainer,
                highlightColor = highlightColor,
                shimmerWidth = 40.dp
            )
        }
    }
}

/**
 * The lint suppression covers reading screenHeightDp, which caps the whole block at 60% of the
 * screen height, e.g. 480 dp on an 800 dp screen.
 */
@SuppressLint("ConfigurationScreenWidthHeight")
@Composable
fun InputImageSurvey(
    input: ImageSurveyInput,
    onSubmit: (List<ImageSurveyInput.PointOption>) -> Unit,
    onNone: (NoneOption) -> Unit
) {
    // Created once without keys, so its state survives recompositions for this call site.
    val selector = remember { QuestionOptionSelector(input) }
    val scrollState = rememberScrollState()
    val hapticFeedback = LocalHapticFeedback.current
    val maxHeight = LocalConfiguration.current.screenHeightDp.dp * 0.6f

    Box(
        modifier = Modifier
            .imePadding()
            .fillMaxWidth()
            .heightIn(max = maxHeight)
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp)
    ) {
        // The content scrolls under the buttons, which are pinned to the bottom of the Box and
        // overlap it.
        Column(
            modifier = Modifier.verticalScroll(scrollState),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Pixel size of the rendered image, fed to the overlay; the wrapping Box takes exactly
            // the image's size.
            var imageSize by remember { mutableStateOf(IntSize.Zero) }

            Box(modifier = Modifier.onSizeChanged { imageSize = it }) {
                ImageWithPlaceHolder(
                    imageUrl = input.imageUrl,
                    imageRatio = input.imageRatio,
                    imageWidth = input.imageWidth.toFloat(),
                    imageHeight = input.imageHeight.toFloat(),
                )
                // Before the first measurement every point would compute to the top-left corner,
                // so the overlay waits for a real size.
                if (imageSize != IntSize.Zero) {
                    ImageSurveyPointsOverlay(
                        points = input.options,
                        imageSize = imageSize,
                        isSelected = { option -> selector.isSelected(option) },
                        onToggle = { option -> selector.toggle(option) }
                    )
                }
            }

            // Leaves room for the buttons pinned to the bottom
            Spacer(
                modifier = Modifier.height(
                    48.dp + 24.dp + if (input.noneOption != null) 48.dp else 0.dp
                )
            )
        }

        // Fades the scrolled content out behind the buttons
        if (scrollState.canScrollForward || scrollState.canScrollBackward) {
            // 72 dp, or 168 dp with the opt-out button, covering the buttons' area; transparent at
            // the top, opaque background from 45% down; shown only when the content can scroll.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .height(72.dp + (input.noneOption?.let { 96.dp } ?: 0.dp))
                    .background(
                        Brush.verticalGradient(
                            0f to Color.Transparent,
                            0.45f to AssistantTheme.colors.background,
                            1f to AssistantTheme.colors.background
                        )
                    )
            )
        }

        // Declared last so the buttons draw above both the content and the fade.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
        ) {
            // The opt-out button appears only when noneOption is set and hands that option to
            // onNone without reading the selector.
            input.noneOption?.let { noneOption ->
                Button(
                    text = noneOption.text,
                    containerColor = Color.Transparent,
                    contentColor = AssistantTheme.colors.textSecondary,
                    onClick = {
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.Confirm)
                        onNone(noneOption)
                    }
                )
                // Separates the opt-out button from the submit button.
                Spacer(modifier = Modifier.height(8.dp))
            }

            // Enabled only while selector.isSelectionValid() is true; on tap it passes the
            // selector's current list to onSubmit.
            Button(
                text = input.button.text,
                enabled = selector.isSelectionValid(),
                onClick = {
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.Confirm)
                    onSubmit(selector.getSelected())
                }
            )
        }
    }
}
