/*
 * Renders a bottom survey sheet: a scrollable list of tappable options, some with images, with a
 * none-of-these button and a submit button pinned over it. Selection state lives in a
 * ChoiceSelector that is remembered once. Option rows ask it whether they are selected and whether
 * more can be chosen, and toggle through it. The submit button reads its count check and its
 * selected list. Because remember has no key, a later different input keeps the first selector.
 * The none button passes its option straight to onNone without looking at the selection.
 */
package app.input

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
import app.components.ThemeButton
import app.resources.R
import app.survey.RalmeLiaDialog as Button
import app.survey.NoneOption as Category
import app.survey.RemoteStorySlotMapper as Slot
import app.survey.SurveyOption as Item
import app.theme.Theme
import androidx.compose.foundation.layout.navigationBarsPadding
import coil.compose.rememberAsyncImagePainter

private val defaultSurvey = Slot(
    vision = "",
    revision = "",
    seq = 2,
    radio = 1,
    options = listOf(
        Slot.Text("", null, null, "Технические проблемы", null),
        Slot.Image(
            "", null, null, "Надоело",
            "https://developer.android.com/static/develop/ui/compose/images/graphics-sourceimagesmall.jpg",
            "https://developer.android.com/static/develop/ui/compose/images/graphics-sourceimageland.jpg",
            null
        )
    ),
    noneOption = Category("", null, null, "Ничего из этого", null),
    button = Button.Submit("Отправить")
)


/* ---------- Основной экран ---------- */

@SuppressLint("ConfigurationScreenWidthHeight")
@Composable
fun InputSurvey(
    input: Slot,
    onSubmit: (List<Item>) -> Unit,
    onNone: (Category) -> Unit
) {

    /* ---------- Выбор вариантов ---------- */
    val choiceSelector = remember { ChoiceSelector(input) }


    // Shared by the scrolling column and by the overflow check below, which decides whether the
    // fade is drawn.
    val scrollState = rememberScrollState()
    // Height is capped at 60% of the screen height, so an 800dp-tall screen allows at most 480dp
    // before the list scrolls; the list, fade and buttons are stacked inside this one Box.
    Box(
        Modifier.navigationBarsPadding()
            .fillMaxWidth()
            .heightIn(
                max = LocalConfiguration.current.screenHeightDp.dp * 0.6f
            )
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp),
        contentAlignment = Alignment.TopCenter
    ) {

        Column(
            Modifier.verticalScroll(scrollState),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Spacer(Modifier.height(8.dp))

            // Image options pick their URL by theme: in dark theme always image.dark, otherwise
            // image.light, falling back to image.dark when light is null; text options get no
            // icon.
            input.options.forEach { item ->
                val icon = (item as? Slot.Image)?.let { image ->
                    rememberAsyncImagePainter(
                        if (Theme.getColor().isDark) image.dark else image.light ?: image.dark
                    )
                }

                // The enabled flag only controls the trailing add/check icon and the row stays
                // clickable; the remembered lambda keeps one instance while selector and item stay
                // the same.
                ItemOption(
                    item.text,
                    selected = choiceSelector.isSelected(item),
                    enabled = choiceSelector.canSelectMore(),
                    icon = icon,
                    onClick = remember(choiceSelector, item) { { choiceSelector.toggle(item) } }
                )
            }

            // Leaves room for the buttons pinned at the bottom
            val oneSize = 48
            val btnSize = 24
            // Bottom room so the last option can scroll clear of the pinned buttons: 48 + 24 =
            // 72dp with only the submit button, 120dp when a none option adds another 48.
            val spaceWeight = oneSize + btnSize + if (input.noneOption == null) 0 else oneSize
            Spacer(Modifier.height(spaceWeight.dp))
        }
        // The fade is drawn only when the list overflows. It covers 72dp, or 168dp with a none
        // option, and becomes fully opaque background at 45% of its height.
        if (scrollState.canScrollForward || scrollState.canScrollBackward) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .height(72.dp + if (input.noneOption != null) 96.dp else 0.dp)
                    .background(
                        Brush.verticalGradient(
                            0f to Color.Transparent,
                            0.45f to Theme.getColor().background,
                            1f to Theme.getColor().background
                        )
                    )
            )
        }

        // Declared last in the Box so the buttons draw above both the list and the fade.
        Column(
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
        ) {
            input.noneOption?.let { noneOption ->
                ThemeButton(
                    text = noneOption.text,
                    color = Color.Transparent,
                    onMy = Theme.getColor().primary,
                    onClick = remember(onNone, noneOption) { { onNone(noneOption) } }
                )
                Spacer(Modifier.height(8.dp))
            }
            // Submit stays disabled until the selector reports a valid count, then hands the
            // current selection to onSubmit.
            ThemeButton(
                text = input.button.text,
                isEnabled = choiceSelector.isValidCount(),
                onClick = remember(onSubmit, choiceSelector) { { onSubmit(choiceSelector.getSelected()) } }
            )
        }
    }
}



/* ---------- Один вариант ---------- */

@Composable
private fun ItemOption(
    text: String,
    selected: Boolean,
    enabled: Boolean,
    icon: Painter? = null,
    onClick: () -> Unit
) {
    // The whole row is tappable with no ripple, and its background switches to selectedSurface
    // while selected.
    val my = Theme.getColor()
    Row(
        Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(if (selected) my.selectedSurface else my.surface, RoundedCornerShape(4.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        // Only image options get a 40dp cropped thumbnail and a 12dp gap before the text.
        if (icon != null) {
            Image(
                painter = icon,
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp),
                contentScale = ContentScale.Crop
            )
            Spacer(Modifier.width(12.dp))
        }

        // Weight 1 gives the text the width left over by the icons, so a long label does not push
        // the trailing icon out.
        Text(
            text = text,
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            color = Theme.getColor().onSurface,
            style = Theme.getType().body,
        )

        // Once the selector allows no more choices, every row hides its add or check icon,
        // including selected rows.
        if (enabled) {
            Spacer(Modifier.width(8.dp))
            Image(
                painter = painterResource(if (selected) R.drawable.ic_check else R.drawable.ic_add),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically).size(24.dp)
            )
        }
    }
}
