package notice

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.Flow

/**
 * Hands every notice of [notices] to [onNotice] while this stays in the composition.
 */
@Composable
fun ObserveNotices(notices: Flow<Notice>, onNotice: suspend (Notice) -> Unit) {
    LaunchedEffect(notices) {
        notices.collect { onNotice(it) }
    }
}
