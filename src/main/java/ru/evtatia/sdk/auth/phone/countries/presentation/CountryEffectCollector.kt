/*
 * Acts as a suspend callback for countries events and passes the country from each
 * CountrySelectedEvent to the onSelect callback the caller supplies.
 */
package ru.evtatia.sdk.auth.phone.countries.presentation

import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.phone.countries.CountriesEvent
import ru.evtatia.sdk.auth.phone.countries.CountrySelectedEvent

internal class CountryEffectCollector(
    private val onSelect: (selectedCountry: CountryCallingCode) -> Unit
) : suspend (CountriesEvent) -> Unit {

    override suspend fun invoke(effect: CountriesEvent) {
        when (effect) {
            is CountrySelectedEvent -> onSelect(effect.country)
        }
    }
}
