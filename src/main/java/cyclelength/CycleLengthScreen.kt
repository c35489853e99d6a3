/*
 * Shows a screen comparing the average cycle length with the last cycle's length and offers two
 * choices. The state is collected from CycleLengthViewModel and its fields are passed down as
 * plain values. The two button callbacks go back to the view model as callbacks. A
 * ConstraintLayout fills the screen with a scrolling column and pins a buttons panel over its
 * bottom edge. While the state reports saving, both buttons are disabled and the save button shows
 * a spinner in place of its label.
 */
package cyclelength

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawscope.inset
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.dradario.DradarioItem
import app.cycle.CycleLengthViewModel
import app.orbit.compose.collectAsState
import app.theme2.CloverTheme
import com.gartavio.womancalendar.R
import kotlin.math.max

/**
 * Public entry point. It wraps the content in CloverTheme and takes the dark-theme flag from
 * theme.isAvailable.
 */
@Composable
fun cycleLengthScreen(
    theme: DradarioItem,
    viewModel: CycleLengthViewModel
) { CloverTheme(darkTheme = theme.isAvailable) {
    cycleLengthContent(viewModel)
} }

@Composable
private fun cycleLengthContent(viewModel: CycleLengthViewModel) {
    // Each new state object emitted by the view model recomposes this function and passes fresh
    // values to the layout below.
    val state by viewModel.collectAsState()

    // onFirstAction keeps the current average length, and onSecondAction asks the view model to
    // update it.
    cycleLengthScreenEntry(
        state.avgCycleLength,
        state.lastCycleLength,
        state.isSaving,
        onFirstAction = { viewModel.onKeepCurrentAvgLengthRequested() },
        onSecondAction = { viewModel.onUpdateAvgLengthRequested() }
    )
}

/**
 * The default values apply only when an argument is omitted. The one caller shown passes every
 * argument.
 */
@Composable
private fun cycleLengthScreenEntry(
    avgCycleLength: Int = 28,
    lastCycleLength: Int = 28,
    isSaving: Boolean = false,
    onFirstAction: () -> Unit = {},
    onSecondAction: () -> Unit = {}
) {
    // The later child, the buttons panel, is drawn on top of the scrolling column, so the panel
    // overlays the bottom of the content rather than shrinking it.
    ConstraintLayout(
        Modifier
            .fillMaxSize()
            .background(CloverTheme.colors.background)
    ) {
        val (content, buttons) = createRefs()
        val scrollState = rememberScrollState()

        Column(
            modifier = Modifier
                .constrainAs(content) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // fillToConstraints sizes the column to the parent's bounded size, which gives
                    // verticalScroll a finite viewport to scroll within.
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .verticalScroll(scrollState)
                .statusBarsPadding()
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.img_self_care_generating),
                contentDescription = null,
                modifier = Modifier.padding(top = 32.dp),
                contentScale = ContentScale.Fit,
            )
            Column(
                modifier = Modifier.padding(top = 40.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(R.string.real_cycle_length_title),
                    style = CloverTheme.typography.title.copy(fontWeight = FontWeight.SemiBold),
                    color = CloverTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                )
                Text(
                    text = stringResource(R.string.real_cycle_length_subtitle),
                    modifier = Modifier.padding(vertical = 8.dp),
                    style = CloverTheme.typography.body,
                    color = CloverTheme.colors.textSecondary,
                    textAlign = TextAlign.Center,
                )
            }

            // The average length goes in the left card and the last cycle length in the right
            // card.
            lengthComparison(
                Modifier
                    .padding(horizontal = 16.dp, vertical = 32.dp)
                    .fillMaxWidth(),
                avgCycleLength,
                lastCycleLength
            )
        }

        // Only the start, end and bottom edges are linked, so the panel takes its own wrapped
        // height at the screen bottom. It is then lifted above the navigation bar.
        buttonsPanel(
            Modifier
                .constrainAs(buttons) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
                .navigationBarsPadding(),
            isSaving,
            onFirstAction,
            onSecondAction,
        )
    }
}

@Composable
private fun lengthComparison(
    modifier: Modifier = Modifier,
    avgCycleLength: Int,
    lastCycleLength: Int
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceAround,
    ) {
        // The left card shows the "was" badge over the average length on the surface colour.
        lengthItem(
            stringResource(R.string.real_cycle_length_was),
            avgCycleLength,
            stringResource(R.string.real_cycle_length_avg_length),
            CloverTheme.colors.surface
        )

        Spacer(Modifier.size(16.dp))

        // The 35 dp height includes 11 dp of top padding, the same offset the cards use, so the
        // arrow centres against the card body and not against the badge above it.
        Icon(
            painterResource(R.drawable.ic_arrow_forward_24dp),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp, 35.dp)
                .padding(top = 11.dp)
                .align(Alignment.CenterVertically),
            tint = CloverTheme.colors.textSecondary
        )

        Spacer(Modifier.size(16.dp))

        // The right card shows the "will be" badge over the last cycle length on the accent
        // surface colour.
        lengthItem(
            stringResource(R.string.real_cycle_length_will_be),
            lastCycleLength,
            stringResource(R.string.real_cycle_length_last_cycle),
            CloverTheme.colors.accentSurface
        )
    }
}

@Composable
private fun lengthItem(
    title: String,
    days: Int,
    subtitle: String,
    color: Color
) {
    // The badge is declared after the Surface, so it is drawn on top of the card within the shared
    // Box.
    Box(contentAlignment = Alignment.TopCenter) {
        // The 11 dp top padding is half of the 22 dp badge height. With TopCenter alignment the
        // badge therefore straddles the card's top edge.
        Surface(
            modifier = Modifier
                .widthIn(min = 120.dp)
                .padding(top = 11.dp),
            shape = MaterialTheme.shapes.medium,
            color = color,
        ) {
            lengthItemContent(days, subtitle)
        }
        badge(
            title,
            Modifier
                .height(22.dp)
                .align(Alignment.TopCenter)
        )
    }
}

@Composable
private fun lengthItemContent(
    days: Int,
    title: String
) {
    // The 20 dp top padding clears the lower 11 dp of the badge that overlaps the card, leaving
    // about 9 dp of space before the number.
    Column(
        modifier = Modifier.padding(start = 12.dp, top = 20.dp, end = 12.dp, bottom = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = getDaysText(days),
            color = CloverTheme.colors.textPrimary,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = CloverTheme.typography.title,
        )
        Text(
            text = title,
            color = CloverTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = CloverTheme.typography.caption,
        )
    }
}

/**
 * days is passed both as the plural quantity, which picks the form, and as the format argument.
 * For example, 1 and 28 can resolve to different plural strings.
 */
@Composable
private fun getDaysText(days: Int) = pluralStringResource(R.plurals.days, days, days)

/**
 * Draws a bordered pill label. The border is not a stroke: it is the gap between two filled
 * rounded rectangles.
 */
@Composable
fun badge(
    badgeText: String,
    modifier: Modifier = Modifier
) {
    // The border uses the screen background colour, so the ring reads as a cut-out wherever the
    // badge overlaps a card edge.
    val borderWidth = 2.dp
    val shape = MaterialTheme.shapes.small
    val borderColor = CloverTheme.colors.background
    val fillColor = CloverTheme.colors.accent
    Box(modifier = modifier
        .padding(horizontal = 16.dp)
        .height(22.dp)
        .widthIn(max = 120.dp)
        // Fills the shape with the border color, then draws the accent fill inset by the border width
        .drawBehind {
            val borderPx = borderWidth.toPx()
            val outline = shape.createOutline(size, layoutDirection, this)
            // Only a rounded outline carries a radius. Its top-left radius is used for all four
            // corners, and any other outline falls back to square corners.
            val cornerRadius = if (outline is Outline.Rounded) {
                outline.roundRect.topLeftCornerRadius
            } else {
                CornerRadius.Zero
            }
            // This first fill covers the whole pill area in the border colour.
            drawRoundRect(color = borderColor, cornerRadius = cornerRadius)
            inset(borderPx) {
                // The inner radius shrinks by the border width so the ring stays even around the
                // curve. For example, a 12 px radius with a 4 px border gives an 8 px inner
                // radius, and anything at or below 4 px becomes 0.
                drawRoundRect(
                    color = fillColor,
                    cornerRadius = CornerRadius(
                        max(0f, cornerRadius.x - borderPx),
                        max(0f, cornerRadius.y - borderPx),
                    ),
                )
            }
        }
        .clip(shape)
    ) {
        // White text is drawn over the accent fill regardless of the theme.
        Text(
            text = badgeText,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

@Composable
private fun buttonsPanel(
    modifier: Modifier = Modifier,
    isSaving: Boolean = false,
    onFirstAction: () -> Unit = {},
    onSecondAction: () -> Unit = {}
) {
    val backgroundColor = CloverTheme.colors.background
    // Fades from transparent into the screen background over the scrolling content
    val gradient = remember(backgroundColor) {
        // The fade occupies the first tenth of the panel height. For example, in a 200 px tall
        // panel the content shows through for the top 20 px, and the rest is solid background.
        Brush.verticalGradient(
            0.0f to Color.Transparent,
            0.1f to backgroundColor,
            1.0f to backgroundColor,
        )
    }
    // Because the panel overlays the scrolling column, this gradient blends the content into the
    // solid area behind the buttons.
    Box(modifier = modifier.background(gradient)) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
        ) {
            // The update button is wired to onSecondAction. Its disabled colours equal its enabled
            // colours, so saving blocks clicks without changing its look.
            Button(
                onClick = onSecondAction,
                enabled = !isSaving,
                shape = CloverTheme.shapes.button,
                colors = ButtonDefaults.buttonColors(
                    containerColor = CloverTheme.colors.background,
                    contentColor = CloverTheme.colors.accent,
                    disabledContentColor = CloverTheme.colors.accent,
                    disabledContainerColor = CloverTheme.colors.background,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, bottom = 4.dp)
                    .heightIn(min = 56.dp),
            ) { Text(stringResource(R.string.real_cycle_length_update)) }
            // The filled save button is wired to onFirstAction, the keep-current request. Like the
            // update button, it is disabled while saving with unchanged colours.
            Button(
                onClick = onFirstAction,
                enabled = !isSaving,
                shape = CloverTheme.shapes.button,
                colors = ButtonDefaults.buttonColors(
                    containerColor = CloverTheme.colors.accent,
                    contentColor = CloverTheme.colors.onAccent.primary,
                    disabledContentColor = CloverTheme.colors.onAccent.primary,
                    disabledContainerColor = CloverTheme.colors.accent,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp, bottom = 16.dp)
                    .heightIn(min = 56.dp),
            ) { saveButtonContent(isSaving) }
        }
    }
}

@Composable
private fun saveButtonContent(
    isSaving: Boolean
) {
    Box(contentAlignment = Alignment.Center) {
        // The spinner replaces the label while saving, and its 16 dp size keeps the button at its
        // 56 dp minimum height.
        if (isSaving)
            CircularProgressIndicator(
                strokeWidth = 2.dp,
                color = CloverTheme.colors.onAccent.primary,
                trackColor = CloverTheme.colors.onAccent.secondary,
                modifier = Modifier.size(16.dp),
            )
        else Text(
            text = stringResource(R.string.real_cycle_length_save),
            textAlign = TextAlign.Center,
            style = CloverTheme.typography.button,
        )
    }
}
