package app.conversation.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import conversation.mvi.InputState

/**
 * Returns the given state, or while it is null the last non-null one, so the input area keeps
 * drawing its content while it hides.
 */
@Composable
fun rememberInputState(state: InputState?): InputState? {
    val last = remember { mutableStateOf(state) }
    SideEffect {
        if (state != null) last.value = state
    }
    return state ?: last.value
}
