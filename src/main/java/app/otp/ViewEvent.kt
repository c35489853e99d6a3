package app.otp

/**
 * An event of a pay SDK view that its view model takes (BaseViewModel.handleEvent).
 */
interface ViewEvent
