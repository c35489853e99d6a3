/*
 * Composables that show a context menu driven by a shared q_2 state. ContextMenuArea attaches a
 * gesture handler that calls onOpenGesture and then stores a new q_2.a_2.b_2 status built from the
 * gesture position. ContextMenu, composed inside the same Box, reads that state and renders only
 * for that status.
 */
package app.compose.contextmenu

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.compose.contextmenu.i_2
import app.compose.contextmenu.l_2
import app.compose.contextmenu.o_2
import app.compose.contextmenu.q_2
import app.compose.contextmenu.y_2

@Composable
fun ContextMenu(
    state: q_2,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    contextMenuBuilderBlock: o_2.() -> Unit,
) {
    val status = state.a()
    // Only an open menu is shown
    if (status !is q_2.a_2.b_2) return
    // Keyed on status, so the position provider built from the status is rebuilt only when the
    // status changes.
    val popupPositionProvider = remember(status) {
        l_2(n3.o_2.d(status.a()))
    }
    y_2.n(popupPositionProvider, onDismiss, modifier, contextMenuBuilderBlock)
}

@Composable
fun ContextMenuArea(
    state: q_2,
    onDismiss: () -> Unit,
    contextMenuBuilderBlock: o_2.() -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onOpenGesture: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    val finalModifier = if (enabled) {
        // Opens the menu at the position of the gesture
        i_2.a(modifier, remember(onOpenGesture, state) {
            { position: w1.e_2 ->
                onOpenGesture()
                // onOpenGesture runs before the state is changed. The lambda is remembered per
                // onOpenGesture and state, so recompositions reuse the same callback.
                state.b(q_2.a_2.b_2(position.t()))
            }
        })
    } else {
        // When disabled, no gesture handler is attached, so this area cannot open the menu.
        modifier
    }
    // propagateMinConstraints passes the Box's minimum size on to its children.
    Box(
        modifier = finalModifier,
        contentAlignment = q1.e_2.a.o(),
        propagateMinConstraints = true,
    ) {
        content()
        // Composed after content, inside the same Box.
        ContextMenu(state, onDismiss, contextMenuBuilderBlock = contextMenuBuilderBlock)
    }
}
