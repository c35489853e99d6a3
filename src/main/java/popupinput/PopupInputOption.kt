/*
 * Renders a full-width column of option buttons spaced 8dp apart, one per item in order, and
 * reports which item was tapped through one shared callback.
 */
package popupinput

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import popup.PopupOptionInput
import selfcare.ui.Button

private val previewInput = PopupOptionInput(
    listOf(
        PopupOptionInput.Item("Hello", "", ""),
        PopupOptionInput.Item("World", "", "")
    )
)

@Composable
fun PopupInputOption(
    input: PopupOptionInput,
    onClick: (PopupOptionInput.Item) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Each lambda closes over its own item, so the caller learns which option was clicked; an
        // empty list draws an empty column.
        input.items.forEach {
            PopupInputOptionItem(
                item = it,
                onClick = { onClick(it) }
            )
        }
    }
}

/**
 * Declared on ColumnScope so weight is available; weight(1f) gives every button an equal share of
 * the column's remaining height.
 */
@Composable
private fun ColumnScope.PopupInputOptionItem(item: PopupOptionInput.Item, onClick: () -> Unit) {
    Button(
        text = item.text,
        modifier = Modifier.weight(1f),
        onClick = onClick
    )
}
