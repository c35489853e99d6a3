/*
 * Pairs the country list to display with the ticked country, if any.
 */
package ru.evtatia.sdk.auth.phone.countries.presentation

import ru.evtatia.sdk.auth.api.model.CountryCallingCode

data class Content(
    val countries: List<CountryCallingCode>,
    val selectedCountry: CountryCallingCode?
)
