package ru.evtatia.sdk.auth.api.model

/**
 * A country that a phone number can belong to: its code, the dialling prefix shown before the
 * number, and its name.
 */
data class CountryCallingCode(
    val countryCode: String,
    val phonePrefix: String,
    val title: String,
)
