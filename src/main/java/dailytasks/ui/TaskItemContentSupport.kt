package dailytasks.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/**
 * The row's placement animation when the list moves it, or no animation while it is off.
 */
fun LazyItemScope.getAnimatedModifier(isEnabled: Boolean): Modifier =
    if (isEnabled) Modifier.animateItem(fadeInSpec = null, fadeOutSpec = null) else Modifier

fun isTaskFlagSet(flagState: MutableState<Boolean>): Boolean = flagState.value

/**
 * The id of the task whose context menu is shown, or null when no menu is shown.
 */
fun MutableState<Int?>.getSelectedIndex(): Int? = value

fun MutableState<Int?>.setSelectedIndex(index: Int?) {
    value = index
}
