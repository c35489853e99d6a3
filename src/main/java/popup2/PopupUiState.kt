/*
 * Holds one immutable snapshot of popup display state; the defaults describe the initial loading
 * state, with no error, content or input.
 */
package popup2

import popup.PopupInput
import popup.PopupItem
import popup.PopupScript

data class PopupUiState(
    val isLoading: Boolean = true,
    val hasError: Boolean = false,
    val background: PopupScript.Background? = null,
    val header: PopupScript.Header? = null,
    val icon: PopupScript.Icon? = null,
    val data: List<PopupItem> = emptyList(),
    val input: PopupInput? = null
)
