// Stand-in for the bank-app pay SDK's redirect view model: no payment service here, so its flows hold their first values
package spay.sdk

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class RedirectViewModel : ViewModel() {

    /** The redirect screen's state; null before any. */
    val screenState: StateFlow<Any?> = MutableStateFlow(null)

    /** One-off events of the redirect screen. */
    val events: SharedFlow<Any?> = MutableSharedFlow()

    /** Whether the redirect screen is loading. */
    val loadingState: StateFlow<Boolean> = MutableStateFlow(false)
}
