/*
 * Shows an image survey in which the user taps circular markers drawn over a remote image and then
 * submits the chosen points or picks a separate "none" answer. InputImageSurvey measures the box
 * that wraps the image and passes that size to ImageSurveyPointsOverlay. The overlay turns each
 * point's fractional center and radius into pixels. Taps go to a single OptionSelector, which also
 * decides whether submit is enabled and which points reach onSubmit. While the image loads, a
 * shimmering placeholder fills the same rounded box.
 */
package app.input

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
import androidx.compose.foundation.layout.navigationBarsPadding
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
import androidx.compose.ui.graphics.drawscope.DrawScope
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
import app.components.ActionButton
import app.model.ImageSurveyInput
import app.model.NoneOption
import app.model.SubmitButton
import app.resources.R
import app.assistant.theme.AssistantTheme as AppTheme
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import kotlin.math.roundToInt

/**
 * Cubic-bezier ease-out curve: the shimmer moves fast at first and slows toward the end of each
 * sweep.
 */
private val easeOut = CubicBezierEasing(0f, 0f, 0.58f, 1f)

@Composable
private fun Placeholder(
	backgroundColor: Color,
	shimmerColor: Color,
	shimmerWidth: Dp,
) {
	// Each cycle waits 1000 ms and then runs the 0→1 sweep over 600 ms. RepeatMode.Restart then
	// jumps back to 0, so the band always travels in one direction.
	val infiniteTransition = rememberInfiniteTransition(label = "shimmer")
	val shimmerOffset by infiniteTransition.animateFloat(
		initialValue = 0f,
		targetValue = 1f,
		animationSpec = infiniteRepeatable(
			animation = tween(
				durationMillis = 600,
				delayMillis = 1000,
				easing = easeOut,
			),
			repeatMode = RepeatMode.Restart
		),
		label = "offset"
	)

	// Stays 0 until the first measurement, so the first frames draw the band starting at x = 0.
	var containerWidth by remember { mutableFloatStateOf(0f) }

	val localDensity = LocalDensity.current

	// The shimmer band sweeps from half a width before the left edge across the whole width
	val animatedOffset = remember(containerWidth, shimmerOffset) {
		// Equals containerWidth × (shimmerOffset − 0.5). For a 400 px box, the band's left edge
		// moves from −200 px to +200 px.
		containerWidth * -0.5f + containerWidth * shimmerOffset
	}
	val shimmerWidthPx = remember(shimmerWidth) { with(localDensity) { shimmerWidth.toPx() } }

	// Both ends of the gradient are transparent, and the default clamp tile mode extends them.
	// Only the shimmerWidthPx-wide band between startX and endX is visible.
	val brush = Brush.horizontalGradient(
		0.0f to Color.Transparent,
		0.5f to shimmerColor.copy(alpha = 0.75f),
		1.0f to Color.Transparent,
		startX = animatedOffset,
		endX = animatedOffset + shimmerWidthPx
	)

	Box(
		modifier = Modifier
			.fillMaxSize()
			.background(backgroundColor)
			.onSizeChanged {
				containerWidth = it.width.toFloat()
			}
			.drawWithContent {
				// Content is drawn first so the shimmer rectangle covers both the background and
				// the centered icon.
				drawContent()

				drawRect(brush = brush)
			}
	) {
		Image(
			painter = painterResource(R.drawable.ic_image),
			contentDescription = null,
			modifier = Modifier.align(Alignment.Center),
			colorFilter = ColorFilter.tint(AppTheme.colors.onSurfaceVariant)
		)
	}
}

@Composable
private fun RadioPointMarker(
	selected: Boolean,
	backgroundColor: Color,
	borderColor: Color,
	modifier: Modifier = Modifier,
) {
	Canvas(
		modifier = modifier
			.fillMaxSize()
	) {
		drawRadioPoint(selected, backgroundColor, borderColor, this)
	}
}

/**
 * Sizes everything from the canvas width alone, which assumes a square canvas; the overlay always
 * supplies one through size(diameterDp).
 */
private fun drawRadioPoint(selected: Boolean, backgroundColor: Color, borderColor: Color, canvas: DrawScope) {
	val center = canvas.size.width / 2f
	// Stroke is 5% of the width, never thinner than 1 px. For a 40 px canvas: stroke 2 px, ring
	// radius 19 px, so the ring spans 18–20 px and ends at the edge.
	val effectiveWidth = (canvas.size.width * 0.05f).coerceAtLeast(1f)
	// Keep the stroke inside the canvas bounds
	val effectiveCenter = center - effectiveWidth / 2f
	canvas.drawCircle(color = if (selected) backgroundColor else borderColor, radius = effectiveCenter,
		style = Stroke(width = effectiveWidth))
	// An unselected marker is just a ring in borderColor. A selected one draws the ring in
	// backgroundColor plus a filled disc of radius 0.8 × center, which is 16 px for a 40 px
	// canvas.
	if (selected) {
		canvas.drawCircle(color = backgroundColor, radius = center * 0.8f)
	}
}

@Composable
private fun ImageSurveyPointsOverlay(
	points: List<ImageSurveyInput.Point>,
	size: IntSize,
	isSelectedPoint: (ImageSurveyInput.Point) -> Boolean,
	onPointClicked: (ImageSurveyInput.Point) -> Unit
) {
	val localDensity = LocalDensity.current
	val haptics = LocalHapticFeedback.current
	// Centers are fractions of the container's width and height. The radius is a fraction of the
	// width only, so markers stay round whatever the image's shape.
	points.forEach { opt ->
		val x = size.width * opt.position.center.x
		val y = size.height * opt.position.center.y
		// Example: a 1000 px wide container and radius 0.03 give a 60 px diameter, which is 30 dp
		// at density 2. The touch box is then 38 dp, or 76 px, so touchRadiusPx = 38.
		val diameterDp = with(localDensity) { (opt.position.radius * size.width * 2f).toDp() }
		// Touch target is slightly larger than the marker itself
		val touchSize = 4.dp * 2 + diameterDp
		val touchRadiusPx = with(localDensity) { touchSize.toPx() } / 2f

		Box(
			modifier = Modifier
				.offset {
					// Subtracting half the touch size places the touch box's center, and so the
					// marker's center, exactly on (x, y).
					IntOffset((x - touchRadiusPx).roundToInt(), (y - touchRadiusPx).roundToInt())
				}
				.size(touchSize)
				.clickable(
					interactionSource = remember { MutableInteractionSource() },
					indication = null,
				) {
					// The haptic fires before the callback, on every tap, whether the tap selects
					// or deselects.
					haptics.performHapticFeedback(HapticFeedbackType.TextHandleMove)
					onPointClicked(opt)
				},
			contentAlignment = Alignment.Center
		) {
			Box(
				modifier = Modifier.size(diameterDp)
			) {
				RadioPointMarker(
					isSelectedPoint(opt),
					AppTheme.colors.primary,
					AppTheme.colors.outline
				)
			}
		}
	}
}

@Composable
private fun ImageWithPlaceHolder(url: String, aspect: Float, width: Float, height: Float) {
	// Order of preference: an explicit positive aspect, then width/height when both are positive,
	// then a square. Example: aspect 0 with 300×200 gives 1.5.
	val scaleX = if (aspect > 0f) {
		aspect
	} else if (width > 0f && height > 0f) {
		width / height
	} else {
		1f
	}
	// Any painter state other than Success, including an error, shows the placeholder in place of
	// the image.
	var isLoading by remember { mutableStateOf(false) }
	val painter = rememberAsyncImagePainter(
		model = url,
		onState = { state ->
			isLoading = state !is AsyncImagePainter.State.Success
		}
	)
	// The fixed aspect ratio sets the box height before the image arrives. The overlay's measured
	// size therefore already matches the final image area.
	Box(
		modifier = Modifier
			.fillMaxWidth()
			.aspectRatio(scaleX)
			.clip(RoundedCornerShape(16.dp))
	) {
		if (isLoading) {
			val shimmerColor = if (AppTheme.colors.isLight) Color.White else Color(0xFF2C2C2E)
			Placeholder(
				backgroundColor = AppTheme.colors.surfaceContainer,
				shimmerColor = shimmerColor,
				shimmerWidth = 40.dp
			)
		} else {
			Image(
				painter = painter,
				contentDescription = null,
				modifier = Modifier.fillMaxSize(),
				contentScale = ContentScale.Crop
			)
		}
	}
}

/**
 * Sample survey with four markers 5% in from each edge, each with a radius of 3% of the image
 * width.
 */
private val defaultInput = ImageSurveyInput(
	"", "", "",
	300, 200, 1.7777778f, 2, 1,
	listOf(
		ImageSurveyInput.Point(
			"", null, null,
			"Top", ImageSurveyInput.Position(
				ImageSurveyInput.Position.Coordinates(.5f, .05f), .03f), null),
		ImageSurveyInput.Point(
			"", null, null,
			"Left", ImageSurveyInput.Position(
				ImageSurveyInput.Position.Coordinates(.05f, .5f), .03f), null),
		ImageSurveyInput.Point(
			"", null, null,
			"Bottom", ImageSurveyInput.Position(
				ImageSurveyInput.Position.Coordinates(.5f, .95f), .03f), null),
		ImageSurveyInput.Point(
			"", null, null,
			"Right", ImageSurveyInput.Position(
				ImageSurveyInput.Position.Coordinates(.95f, .5f), .03f), null),
	),
	NoneOption("", null, null, "Ничего из этого", null),
	SubmitButton.Labeled("Отправить"),
)

@SuppressLint("ConfigurationScreenWidthHeight")
@Composable
fun InputImageSurvey(
	input: ImageSurveyInput,
	onSubmit: (List<ImageSurveyInput.Point>) -> Unit,
	onNone: (NoneOption) -> Unit,
) {
	// remember has no key, so the selector built from the first input stays for as long as this
	// call stays in the composition, even if a different input is passed later.
	val optionSelector = remember { OptionSelector(input) }
	val scrollState = rememberScrollState()
	val haptic = LocalHapticFeedback.current
	// Caps the whole survey at 60% of the screen height; taller content scrolls inside the Column.
	val rootHeight = (LocalConfiguration.current.screenHeightDp * .6f).dp
	Box(
		modifier = Modifier
			.navigationBarsPadding()
			.fillMaxWidth()
			.heightIn(max = rootHeight)
			.padding(horizontal = 16.dp)
			.padding(bottom = 16.dp)
	) {
		Column(
			modifier = Modifier
				.verticalScroll(scrollState),
			verticalArrangement = Arrangement.spacedBy(8.dp)
		) {
			var containerSize by remember { mutableStateOf(IntSize.Zero) }
			// Wraps only the image, so the measured size equals the image's drawn bounds and the
			// overlay's fractional positions line up with the picture.
			Box(
				modifier = Modifier
					.onSizeChanged { size ->
						containerSize = size
					}
			) {
				ImageWithPlaceHolder(input.url, input.aspect, input.width.toFloat(), input.height.toFloat())
				// Points are laid out only after a real size is known; with IntSize.Zero every
				// marker would collapse to zero size at the origin.
				if (containerSize != IntSize.Zero) {
					ImageSurveyPointsOverlay(
						points = input.points,
						size = containerSize,
						isSelectedPoint = { opt ->
							optionSelector.isSelected(opt)
						},
						onPointClicked = { opt ->
							optionSelector.toggle(opt)
						}
					)
				}
			}
			// Leaves room for the buttons drawn over the bottom of the scrolling content
			Spacer(
				modifier = Modifier.height(48.dp + 24.dp + (if (input.none != null) 48.dp else 0.dp))
			)
		}

		// Fade the scrolled content out behind the buttons
		if (scrollState.canScrollForward || scrollState.canScrollBackward) {
			// 72 dp covers the submit button alone. The extra 96 dp when a none option exists
			// covers the second button and the gap.
			Box(
				modifier = Modifier
					.fillMaxWidth()
					.align(Alignment.BottomCenter)
					.height(72.dp + (if (input.none != null) 96.dp else 0.dp))
					.background(
						Brush.verticalGradient(
							0.0f to Color.Transparent,
							0.45f to AppTheme.colors.background,
							1.0f to AppTheme.colors.background
						)
					)
			)
		}

		Column(
			modifier = Modifier
				.align(Alignment.BottomCenter)
				.fillMaxWidth()
		) {
			input.none?.let { none ->
				ActionButton(
					text = none.text,
					containerColor = Color.Transparent,
					contentColor = AppTheme.colors.textPrimary,
					onClick = {
						haptic.performHapticFeedback(HapticFeedbackType.Confirm)
						onNone(none)
					}
				)
				Spacer(modifier = Modifier.height(8.dp))
			}

			// Enabled only while the selector reports a valid count. On submit, only the selected
			// items that are ImageSurveyInput.Point are passed on.
			ActionButton(
				text = input.submit.label,
				enabled = optionSelector.isValidCount(),
				onClick = {
					haptic.performHapticFeedback(HapticFeedbackType.Confirm)
					onSubmit(optionSelector.getSelected().filterIsInstance<ImageSurveyInput.Point>())
				}
			)
		}
	}
}
