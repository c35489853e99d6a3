/*
 * Shorthand extensions that wrap their arguments in a MenuItem or a Suggestion and append it
 * through addComponent, so entries keep the order of these calls when build runs.
 */
package app.compose.menu

import android.view.textclassifier.TextClassification
import app.compose.menu.model.ClickEvent
import app.compose.menu.model.MenuItem
import app.compose.menu.model.Suggestion

fun ComponentRegistry.addItem(
    key: Any,
    label: String,
    leadingIcon: Int = 0,
    onClick: (ClickEvent) -> Unit,
) {
    addComponent(MenuItem(key, label, leadingIcon, onClick))
}

fun ComponentRegistry.addSuggestion(key: Any, textClassification: TextClassification, index: Int) {
    addComponent(Suggestion(key, textClassification, index))
}
