package ru.evtatia.sdk.auth.phone.countries

import ru.evtatia.sdk.auth.api.model.CountryCallingCode

/** State of the countries sheet. */
sealed interface CountriesState

data class LoadedCountries(val countries: List<CountryCallingCode>) : CountriesState

/** A country of the list was clicked. */
data class SelectCountryAction(val country: CountryCallingCode)

/** One-off events of the countries sheet. */
sealed interface CountriesEvent

data class CountrySelectedEvent(val country: CountryCallingCode) : CountriesEvent
