package pq0

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Hides the bottom sheet of [sheetState] and then, once it is no longer shown, runs [onHidden]. */
fun e(sheetState: SheetState, scope: CoroutineScope, onHidden: () -> Unit) {
    scope.launch { sheetState.hide() }.invokeOnCompletion {
        if (!sheetState.isVisible) onHidden()
    }
}
