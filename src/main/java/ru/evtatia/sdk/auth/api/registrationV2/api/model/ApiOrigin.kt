package ru.evtatia.sdk.auth.api.registrationV2.api.model

/** The product a registration comes from, as the server names it. */
enum class ApiOrigin {
    WALLET,
    CHECKOUT,
    CORPORATE_BANKING,
}
