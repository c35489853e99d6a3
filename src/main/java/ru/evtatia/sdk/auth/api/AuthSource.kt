package ru.evtatia.sdk.auth.api

/**
 * The product from which the user comes to sign in or register.
 */
enum class AuthSource {
    WALLET,
    CHECKOUT,
    CORPORATE_BANKING,
}
