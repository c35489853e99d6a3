/*
 * Shows a screen comparing the stored average cycle length with the length of the last cycle, and
 * offers two actions. The themed public entry wraps a private overload that collects the view
 * model's Orbit state and passes it to a stateless internal overload, which does all the layout.
 * In that overload, a ConstraintLayout places a scrolling content column under a buttons panel
 * pinned to the bottom. The panel reports its measured height into shared state, and that height
 * becomes the column's bottom padding so the last content can scroll clear of the buttons. While
 * saving, both buttons are disabled and the primary one shows a spinner.
 */
package app.cyclelength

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.theme2.CloverTheme
import app.theme2.CloverThemeAccessor
import app.cycle.CycleLengthViewModel
import onboarding7.AppTheme
import org.orbitmvi.orbit.compose.collectAsState
import com.gartavio.womancalendar.R
import kotlin.math.max

/**
 * Applies CloverTheme for the given theme type, then delegates to the view-model overload so
 * everything below reads CloverThemeAccessor values from that theme.
 */
@Composable
fun RealCycleLengthScreen(theme: AppTheme, viewModel: CycleLengthViewModel) {
    CloverTheme(theme.themeType) {
        RealCycleLengthScreen(viewModel = viewModel)
    }
}

/**
 * Bridges the view model to the stateless UI: each emitted state triggers recomposition with new
 * lengths and the saving flag, and both callbacks forward to view model intents without arguments.
 */
@Composable
private fun RealCycleLengthScreen(viewModel: CycleLengthViewModel) {
    // The delegated state reads the latest Orbit state on each recomposition; no local copy is
    // kept.
    val state by viewModel.collectAsState()
    RealCycleLengthScreen(
        wasLength = state.avgCycleLength,
        lastLength = state.lastCycleLength,
        isSaving = state.isSaving,
        onPrimaryAction = { viewModel.onUpdateAvgLengthRequested() },
        onSecondaryAction = { viewModel.onKeepCurrentAvgLengthRequested() },
    )
}

/**
 * Holds no view model, so the defaults of 28 days, not saving and no-op callbacks let it render on
 * its own.
 */
@Composable
internal fun RealCycleLengthScreen(
    wasLength: Int = 28,
    lastLength: Int = 28,
    isSaving: Boolean = false,
    onPrimaryAction: () -> Unit = {},
    onSecondaryAction: () -> Unit = {},
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(color = CloverThemeAccessor.colors.background),
    ) {
        val (content, buttons) = createRefs()
        val scrollState = rememberScrollState()
        val density = LocalDensity.current
        // Starts at 0.dp, so the first frame has no bottom padding. It is filled in only after the
        // buttons panel is measured, and that write causes a recomposition with the real padding.
        var buttonsHeight by remember { mutableStateOf(0.dp) }

        // Linked to all four parent edges with fillToConstraints, so the column spans the whole
        // screen and the buttons panel overlaps its bottom. Because the paddings come after
        // verticalScroll, they belong to the scrolled content. The extra buttonsHeight therefore
        // lets the last item scroll above the panel instead of staying hidden under it.
        Column(
            modifier = Modifier
                .constrainAs(content) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .verticalScroll(scrollState)
                .statusBarsPadding()
                .padding(horizontal = 16.dp)
                .padding(bottom = buttonsHeight),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = R.drawable.img_self_care_generating),
                contentDescription = null,
                modifier = Modifier.padding(top = 32.dp),
                contentScale = ContentScale.Fit,
            )
            Column(
                modifier = Modifier.padding(top = 40.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(id = R.string.real_cycle_length_title),
                    style = CloverThemeAccessor.typography.head6.copy(fontWeight = FontWeight.Bold),
                    color = CloverThemeAccessor.colors.textPrimary,
                    textAlign = TextAlign.Center,
                )

                Text(
                    text = stringResource(id = R.string.real_cycle_length_subtitle),
                    style = CloverThemeAccessor.typography.body1,
                    color = CloverThemeAccessor.colors.textSecondary,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(vertical = 8.dp),
                )
            }

            // Row comparing the average length with the last cycle length, placed below the title
            // block with 32dp of vertical spacing.
            LengthComparison(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 32.dp)
                    .fillMaxWidth(),
                wasLength = wasLength,
                lastLength = lastLength,
            )
        }
        // Linked only to start, end and bottom, so the panel wraps its own height. onSizeChanged
        // sits before navigationBarsPadding, so the reported size includes the navigation bar
        // inset, and the content padding covers that inset too. Pixels are converted to dp with
        // the current density.
        ButtonsPanel(
            modifier = Modifier
                .constrainAs(buttons) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
                .onSizeChanged { buttonsHeight = with(density) { it.height.toDp() } }
                .navigationBarsPadding(),
            isSaving = isSaving,
            onPrimaryAction = onPrimaryAction,
            onSecondaryAction = onSecondaryAction,
        )
    }
}

/**
 * Lays out two cards around an arrow, centered horizontally: the average length labelled "was" on
 * the plain surface, and the last cycle length labelled "will be" on the accent surface.
 */
@Composable
private fun LengthComparison(
    modifier: Modifier = Modifier,
    wasLength: Int,
    lastLength: Int,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
    ) {
        LengthItem(
            label = stringResource(id = R.string.real_cycle_length_was),
            days = wasLength,
            value = stringResource(id = R.string.real_cycle_length_avg_length),
            color = CloverThemeAccessor.colors.surface,
        )
        Spacer(modifier = Modifier.size(16.dp))
        // The 24x35dp box with 11dp top padding leaves a 24dp icon area. The 11dp shift matches
        // the cards' top padding, so the arrow centers on the card bodies rather than on the full
        // item including the badge.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_forward_24dp),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp, 35.dp)
                .padding(top = 11.dp)
                .align(Alignment.CenterVertically),
            tint = CloverThemeAccessor.colors.textSecondary,
        )
        Spacer(modifier = Modifier.size(16.dp))
        LengthItem(
            label = stringResource(id = R.string.real_cycle_length_will_be),
            days = lastLength,
            value = stringResource(id = R.string.real_cycle_length_last_cycle),
            color = CloverThemeAccessor.colors.accentSurface,
        )
    }
}

/**
 * Stacks a badge over a card in a top-centered Box. The Surface is pushed down 11dp, half of the
 * 22dp badge height, so the badge, drawn after it and therefore on top, straddles the card's top
 * edge.
 */
@Composable
private fun LengthItem(
    label: String,
    days: Int,
    value: String,
    color: Color,
) {
    Box(contentAlignment = Alignment.TopCenter) {
        // widthIn(min = 120.dp) keeps both cards at least equally wide when their texts are short.
        Surface(
            modifier = Modifier
                .widthIn(min = 120.dp)
                .padding(top = 11.dp),
            shape = MaterialTheme.shapes.large,
            color = color,
        ) {
            Column(
                modifier = Modifier.padding(start = 12.dp, top = 20.dp, end = 12.dp, bottom = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Pluralized day count, for example "28 days", built by getDays from the
                // resources.
                Text(
                    text = days.getDays(),
                    style = CloverThemeAccessor.typography.head6,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    color = CloverThemeAccessor.colors.textPrimary,
                )
                Text(
                    text = value,
                    style = CloverThemeAccessor.typography.body2,
                    textAlign = TextAlign.Center,
                    color = CloverThemeAccessor.colors.textSecondary,
                )
            }
        }
        Badge(
            badgeText = label,
            modifier = Modifier
                .height(22.dp)
                .align(Alignment.TopCenter),
        )
    }
}

/**
 * Draws a pill label with a 2dp border in the screen background color around an accent fill,
 * painted in drawBehind instead of with a border modifier. The horizontal padding comes before
 * drawBehind, so the painted pill sits 16dp inside each side of the badge's bounds, and widthIn
 * caps it at 120dp.
 */
@Composable
fun Badge(
    badgeText: String,
    modifier: Modifier = Modifier,
) {
    val borderWidth = 2.dp
    val shape = MaterialTheme.shapes.extraLarge
    val borderColor = CloverThemeAccessor.colors.background
    val fillColor = CloverThemeAccessor.colors.accent

    Box(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .height(22.dp)
            .widthIn(max = 120.dp)
            .drawBehind {
                val borderPx = borderWidth.toPx()
                val outline = shape.createOutline(size, layoutDirection, this)
                // Only a rounded outline yields a radius; the top-left corner is reused for all
                // four corners. Other outline kinds fall back to square corners.
                val cornerRadius = if (outline is Outline.Rounded) {
                    outline.roundRect.topLeftCornerRadius
                } else {
                    CornerRadius.Zero
                }
                // The full-size rect acts as the border around the inset fill.
                drawRoundRect(color = borderColor, cornerRadius = cornerRadius)
                // The fill is shrunk by the border width on every side, and its radius is reduced
                // by the same amount so the border ring stays even. For example, a 12px radius
                // with a 4px border gives an 8px inner radius; a 3px radius clamps to 0 instead of
                // going negative.
                inset(borderPx) {
                    drawRoundRect(
                        color = fillColor,
                        cornerRadius = CornerRadius(
                            max(0f, cornerRadius.x - borderPx),
                            max(0f, cornerRadius.y - borderPx),
                        ),
                    )
                }
            }
            .clip(shape),
    ) {
        // White text sits on the accent fill whatever the theme, and the 4dp vertical padding fits
        // it inside the 22dp height.
        Text(
            text = badgeText,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

/**
 * Passes the number both as the plural count, which selects the quantity form, and as the format
 * argument that fills the placeholder.
 */
@Composable
private fun Int.getDays(): String = pluralStringResource(id = R.plurals.days, count = this, this)

/**
 * Two stacked full-width buttons over a gradient backdrop. Both are disabled while isSaving is
 * true, so neither callback can fire during a save.
 */
@Composable
private fun ButtonsPanel(
    modifier: Modifier = Modifier,
    isSaving: Boolean = false,
    onPrimaryAction: () -> Unit = {},
    onSecondaryAction: () -> Unit = {},
) {
    val backgroundColor = CloverThemeAccessor.colors.background
    // Remembered per background color, so it is rebuilt only when the theme changes. The top 10%
    // fades from transparent into the background, so scrolled content blends under the panel
    // instead of being cut off sharply.
    val gradient = remember(backgroundColor) {
        Brush.verticalGradient(
            0f to Color.Transparent,
            0.1f to backgroundColor,
            1f to backgroundColor,
        )
    }
    Box(modifier = modifier.background(brush = gradient)) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
        ) {
            // The disabled colors match the enabled ones, so the button looks the same while
            // saving and only its clicks are blocked.
            Button(
                onClick = onSecondaryAction,
                enabled = !isSaving,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, bottom = 4.dp)
                    .heightIn(min = 56.dp),
                shape = CloverThemeAccessor.shapes.buttonRound,
                colors = ButtonDefaults.buttonColors(
                    containerColor = CloverThemeAccessor.colors.background,
                    contentColor = CloverThemeAccessor.colors.accent,
                    disabledContainerColor = CloverThemeAccessor.colors.background,
                    disabledContentColor = CloverThemeAccessor.colors.accent,
                ),
            ) {
                Text(
                    text = stringResource(id = R.string.real_cycle_length_update),
                    textAlign = TextAlign.Center,
                    style = CloverThemeAccessor.typography.button,
                )
            }

            // Uses the accent color with white content. As with the other button, the disabled
            // colors repeat the enabled ones, so a save shows only as the spinner below.
            Button(
                onClick = onPrimaryAction,
                enabled = !isSaving,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp, bottom = 16.dp)
                    .heightIn(min = 56.dp),
                shape = CloverThemeAccessor.shapes.buttonRound,
                colors = ButtonDefaults.buttonColors(
                    containerColor = CloverThemeAccessor.colors.accent,
                    contentColor = CloverThemeAccessor.colors.fixed.white,
                    disabledContainerColor = CloverThemeAccessor.colors.accent,
                    disabledContentColor = CloverThemeAccessor.colors.fixed.white,
                ),
            ) {
                Box(contentAlignment = Alignment.Center) {
                    // The 16dp spinner replaces the label while saving, and the 56dp minimum
                    // height keeps the button from shrinking.
                    if (isSaving) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(16.dp),
                            color = CloverThemeAccessor.colors.fixed.white,
                            strokeWidth = 2.dp,
                            trackColor = CloverThemeAccessor.colors.fixed.whiteTransparent,
                        )
                    } else {
                        Text(
                            text = stringResource(id = R.string.real_cycle_length_save),
                            textAlign = TextAlign.Center,
                            style = CloverThemeAccessor.typography.button,
                        )
                    }
                }
            }
        }
    }
}
