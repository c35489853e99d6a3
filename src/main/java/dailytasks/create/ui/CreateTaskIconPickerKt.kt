/*
 * Shows a full-screen icon picker for a daily task, with the task icons in a five-column grid, the
 * chosen cell filled with a palette color, and a button that confirms the choice. One saveable
 * MutableState, made in CreateTaskIconPicker and handed to populateIconGrid, holds the selected
 * key. Tapping a cell writes that state, and recomposition re-reads it to recolor the cells and
 * enable the button. Only the button passes the key to onIconSelected. The back arrow and the
 * system back gesture both call onClose without selecting anything.
 */
package dailytasks.create.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.CloverThemeAccessor
import com.gartavio.womancalendar.R
import dailytasks.ui.ColorPalette
import dailytasks.ui.DailyTaskIcon

/**
 * This sets only the size of the drawn image. The cell around it takes its size from the grid
 * column width.
 */
private val iconBoxSize = 48.dp
private val cornerRadius = 14.dp

@Composable
private fun CreateTaskIconCell(
    modifier: Modifier = Modifier,
    icon: DailyTaskIcon,
    color: Color,
    onClick: () -> Unit,
) {
    // clip comes before background and clickable so that the fill and the touch ripple both follow
    // the rounded corners. aspectRatio(1f) makes each cell a square as tall as its column is wide.
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .clip(RoundedCornerShape(cornerRadius))
            .background(color)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(icon.iconRes),
            contentDescription = null,
            modifier = Modifier.size(iconBoxSize),
        )
    }
}

@Composable
fun CreateTaskIconPicker(
    modifier: Modifier = Modifier,
    colorKey: String,
    selectedKey: String? = null,
    onClose: () -> Unit = {},
    onIconSelected: (String) -> Unit = {},
) {
    // The state is keyed on selectedKey, so a new selectedKey from the caller replaces it and
    // drops the user's unconfirmed tap. Otherwise the pick survives recomposition and saved
    // instance state.
    val selectedState = rememberSaveable(selectedKey) { createSelectionState(selectedKey) }
    // The fill color for the selected cell depends on both colorKey and whether the current theme
    // is light.
    val color = ColorPalette.colorFor(
        colorKey = colorKey,
        isLight = CloverThemeAccessor.colors.isLight,
    )

    // System back closes the picker the same way the arrow does and never reports a selection.
    BackHandler { onClose() }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(CloverThemeAccessor.colors.background)
            .statusBarsPadding(),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(
                onClick = onClose,
                modifier = Modifier.size(48.dp),
                content = CreateTaskIconPickerSingletons.backArrowIconLambda,
            )
            Text(
                text = stringResource(R.string.daily_tasks_icon_picker_title),
                modifier = Modifier.padding(start = 4.dp),
                style = CloverThemeAccessor.typography.titleLarge,
                color = CloverThemeAccessor.colors.onBackground,
            )
        }

        // weight(1f) gives the grid whatever height the top row and the button leave, so the
        // button stays at the bottom while the grid scrolls.
        LazyVerticalGrid(
            columns = GridCells.Fixed(5),
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            populateIconGrid(selectedColor = color, selectedState = selectedState)
        }

        // The button starts disabled when selectedKey is null and becomes enabled after the first
        // tap on any cell.
        CreateTaskPrimaryButton(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .navigationBarsPadding(),
            text = stringResource(R.string.daily_tasks_icon_picker_btn_select),
            enabled = selectedState.readSelectedIcon() != null,
            onClick = { selectedState.invokeOnSelected(onIconSelected) },
        )
    }
}

/**
 * Each cell reads the shared state while it is composed. A tap that moves the selection from one
 * key to another recomposes both cells, so the old cell goes back to surface and the new one takes
 * selectedColor.
 */
private fun LazyGridScope.populateIconGrid(
    selectedColor: Color,
    selectedState: MutableState<String?>,
) {
    val icons = DailyTaskIcon.tasks
    // Items are built by index over DailyTaskIcon.tasks with no item key, so the grid identifies
    // cells by their position.
    items(
        icons.size,
        contentType = { _ -> null },
    ) { index ->
        val icon = icons[index]
        CreateTaskIconCell(
            icon = icon,
            color = if (icon.key == selectedState.readSelectedIcon()) {
                selectedColor
            } else {
                CloverThemeAccessor.colors.surface
            },
            onClick = { selectedState.writeSelectedIcon(icon.key) },
        )
    }
}

/**
 * The null check is still needed even though the button is disabled without a selection, because
 * onIconSelected only accepts a non-null String.
 */
private fun MutableState<String?>.invokeOnSelected(onIconSelected: (String) -> Unit) {
    val selected = readSelectedIcon()
    if (selected != null) {
        onIconSelected(selected)
    }
}

private fun createSelectionState(initialIcon: String?): MutableState<String?> = mutableStateOf(initialIcon)
private fun MutableState<String?>.readSelectedIcon(): String? = value
private fun MutableState<String?>.writeSelectedIcon(value: String?) {
    this.value = value
}
