/*
 * Pairs a snackbar host with a message; show suspends the caller until the indefinite snackbar is
 * dismissed or the coroutine is cancelled.
 */
package settings.profile.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

class PromoCodeSnackbarCoroutine(
    private val snackbarHostState: SnackbarHostState,
    private val message: String,
) {
    suspend fun show() {
        snackbarHostState.showSnackbar(message, duration = SnackbarDuration.Indefinite)
    }
}
