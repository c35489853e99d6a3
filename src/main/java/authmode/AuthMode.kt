package authmode

/**
 * What AuthActivity asks the PIN for: unlocking the app, or confirming the old PIN before it is
 * changed. It travels in the intent as its ordinal.
 */
enum class AuthMode {
    AUTH,
    EDIT_PIN
}
