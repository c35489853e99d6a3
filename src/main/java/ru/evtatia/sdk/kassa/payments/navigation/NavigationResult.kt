package ru.evtatia.sdk.kassa.payments.navigation

/**
 * How a payment step closed: put in its fragment result, so the listener tells a success from a
 * cancel.
 */
enum class NavigationResult {
    SUCCESS,
    CANCEL,
}
