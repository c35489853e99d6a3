/*
 * Convenience builders that wrap their arguments into a menu item or a classification chip and
 * register it; leadingIcon defaults to 0.
 */
package ui.contextmenu

import android.view.textclassifier.TextClassification
import text.contextmenu.TextContextMenuChip
import text.contextmenu.TextContextMenuClickEvent
import text.contextmenu.TextContextMenuItem

fun ComponentRegistry.addItem(
    key: Any,
    label: String,
    leadingIcon: Int = 0,
    onClick: (TextContextMenuClickEvent) -> Unit
) {
    addComponent(TextContextMenuItem(key, label, leadingIcon, onClick))
}

fun ComponentRegistry.addChip(key: Any, textClassification: TextClassification, index: Int) {
    addComponent(TextContextMenuChip(key, textClassification, index))
}
