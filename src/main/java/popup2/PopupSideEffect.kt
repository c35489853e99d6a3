package popup2

/**
 * One-off events from the popup view model to its screen: close the popup, or open the assistant
 * dialog at deeplink.
 */
sealed interface PopupSideEffect {
    data object Close : PopupSideEffect

    data class OpenDialog(val deeplink: String) : PopupSideEffect
}
