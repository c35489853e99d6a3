/*
 * Renders a survey question as a scrollable list of option rows, with a submit button and an
 * optional none button laid over the bottom of the list. The selection lives in an
 * AnswerOptionSelector that is kept across recompositions. Each row reads isSelected and
 * allowsMultiple from it and calls toggle on click. The submit button is enabled through
 * isSelectionValid and hands getSelected to onSubmit. The none button skips the selector and
 * reports its NoneOption straight to onNone, while a gradient fades the list behind the buttons
 * whenever more content lies below.
 */
package app.survey.input

import android.annotation.SuppressLint

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import app.resources.R
import app.input2.NoneOption
import app.input2.BaseSurveyInput
import app.input2.SurveyInput
import app.input2.SurveyInput.TextOption
import app.input2.SurveyInput.TextWithIconOption
import app.input2.SurveyOption
import selfcare.ui.Button
import app.assistant.theme.AssistantTheme

import coil.compose.rememberAsyncImagePainter

/**
 * Sample survey with one plain option, one option carrying separate light and dark icon URLs, a
 * none option and a submit label, allowing one to two choices.
 */
private val DEFAULT_INPUT = SurveyInput(
    analyticsId = "",
    nextNodeRef = "",
    maxChoices = 2,
    minChoices = 1,
    options = listOf(
        TextOption("", null, null, "Технические проблемы"),
        TextWithIconOption(
            "",
            null,
            null,
            "Надоело",
            "https://developer.android.com/static/develop/ui/compose/images/graphics-sourceimagesmall.jpg",
            "https://developer.android.com/static/develop/ui/compose/images/graphics-sourceimageland.jpg",
        )
    ),
    noneOption = NoneOption("", null, null, "Ничего из этого"),
    button = BaseSurveyInput.Button("Отправить")
)

/**
 * The lint suppression covers reading screenHeightDp from LocalConfiguration below.
 */
@SuppressLint("ConfigurationScreenWidthHeight")
@Composable
fun InputSurvey(
    input: SurveyInput,
    onSubmit: (List<SurveyOption>) -> Unit,
    onNone: (NoneOption) -> Unit,
) {
    // remember has no keys, so the selector is built from the first input and survives
    // recomposition; a different input passed later does not reach it.
    val optionSelector = remember { AnswerOptionSelector(input) }

    val scrollState = rememberScrollState()

    val configuration = LocalConfiguration.current
    // Caps the list area at 60% of screen height, e.g. an 800dp screen gives at most 480dp.
    val scrollBoxMaxHeight = configuration.screenHeightDp.dp * 0.6f

    // Children stack in order: the scrolling list, then the fade, then the buttons, so later ones
    // draw on top.
    Box(
        Modifier
            .navigationBarsPadding()
            .fillMaxWidth()
            .heightIn(max = scrollBoxMaxHeight)
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp)
    ) {
        Column(
            Modifier.verticalScroll(scrollState),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Spacer(Modifier.height(8.dp))

            for (option in input.options) {
                // Null for plain text options, which then render without an icon.
                val iconOption = option as? TextWithIconOption

                val iconLoaded = if (iconOption == null) {
                    null
                } else {
                    // The elvis applies only to the else branch: in light theme iconUri is used as
                    // is, while in dark theme iconUriDark is used and falls back to iconUri when
                    // it is null.
                    val icon =
                        if (AssistantTheme.colors.isLight) iconOption.iconUri else iconOption.iconUriDark
                            ?: iconOption.iconUri

                    // Coil loads the image asynchronously, and the row draws the painter's current
                    // state.
                    rememberAsyncImagePainter(model = icon)
                }

                // After toggle, the row shows the new state only once the selector's answer is
                // read again on recomposition.
                ItemOption(
                    option.text,
                    selected = optionSelector.isSelected(option),
                    allowsMultiple = optionSelector.allowsMultiple(),
                    icon = iconLoaded,
                    onClick = { optionSelector.toggle(option) },
                )
            }

            // Leaves room for the buttons laid over the bottom of the list
            val bottomContentPadding =
                48.dp + 24.dp + (if (input.noneOption == null) 0 else 48).dp

            // Gives 72dp without a none option and 48 + 24 + 48 = 120dp with one, so the last
            // option can scroll clear of the overlaid buttons.
            Spacer(modifier = Modifier.height(bottomContentPadding))
        }

        // Fades the list out behind the buttons
        if (scrollState.isScrollInProgress || scrollState.canScrollForward) {
            // The fade is 72dp tall, or 168dp with a none option. It stays transparent at the top
            // and reaches full surface color from 45% down, and it disappears once the list is at
            // rest at its end.
            Box(
                Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomStart)
                        .height(height = 72.dp + (input.noneOption?.let { 96.dp } ?: 0.dp))
                        .background(
                            brush = Brush.verticalGradient(
                                0f to Color.Transparent,
                                0.45f to AssistantTheme.colors.surface,
                                1f to AssistantTheme.colors.surface,
                            )
                        )
            )
        }

        // Pinned to the bottom and drawn last, so the buttons sit over the list and the fade.
        Column(
            Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth(),
        ) {
            // Copied to a local so the null check smart-casts and the click lambda captures a
            // non-null value.
            val noneOption = input.noneOption

            if (noneOption != null) {
                // Styled as a secondary, background-less action, and the current selection is
                // ignored when it is tapped.
                Button(
                    noneOption.text,
                    containerColor = Color.Transparent,
                    contentColor = AssistantTheme.colors.textSecondary,
                    onClick = { onNone(noneOption) }
                )

                Spacer(modifier = Modifier.height(8.dp))
            }

            // onSubmit receives the selection as it stands at click time.
            Button(
                text = input.button.text,
                enabled = optionSelector.isSelectionValid(),
                onClick = { onSubmit(optionSelector.getSelected()) }
            )
        }
    }
}

/**
 * Draws one option row, with an optional icon, a title that takes the spare width, and a checkbox
 * only in multiple-choice mode. The whole row is the tap target, with no ripple.
 */
@Composable
private fun ItemOption(
    title: String,
    selected: Boolean,
    allowsMultiple: Boolean,
    icon: Painter? = null,
    onClick: () -> Unit,
) {
    // Minimum row height, so rows with no icon and short text stay 48dp tall.
    val size = 48.dp

    val backgroundColor = if (selected) {
        AssistantTheme.colors.customSelectedBg
    } else {
        AssistantTheme.colors.surfaceContainer
    }

    // Padding comes after clickable, so the padded margin is inside the tap area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = size)
            .clip(RoundedCornerShape(4.dp))
            .background(color = backgroundColor, shape = RoundedCornerShape(4.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            )
            .padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 12.dp),
    ) {
        if (icon != null) {
            // A 40dp square, with Crop filling it regardless of the source image's aspect ratio.
            Image(
                painter = icon,
                contentDescription = null,
                Modifier.size(40.dp),
                contentScale = ContentScale.Crop,
            )

            Spacer(Modifier.width(12.dp))
        }

        // weight(1f) takes the remaining width, which keeps the checkbox at the row's end even for
        // short titles.
        Text(
            text = title,
            color = AssistantTheme.colors.textPrimary,
            style = AssistantTheme.typography.body,
            modifier = Modifier
                .weight(weight = 1f)
                .align(Alignment.CenterVertically),
        )

        // Single-choice rows show selection only through the background color.
        if (allowsMultiple) {
            Spacer(Modifier.width(8.dp))

            // checkbox
            Image(
                painter = painterResource(
                    id = if (selected) {
                        R.drawable.ic_check_enabled_24
                    } else {
                        R.drawable.ic_check_disabled_24
                    }
                ),
                contentDescription = null,
                Modifier
                    .align(Alignment.CenterVertically)
                    .size(24.dp),
            )
        }
    }
}
