package ru.evtatia.sdk.auth.phone.countries.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import mvi.PhoneCountriesViewModel
import ru.evtatia.sdk.auth.api.model.CountryCallingCode

/** The calling codes the sign-in process offers; the countries sheet's view model is made over them. */
class CountryCallingCodesRepositoryImpl(private val countries: List<CountryCallingCode>) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = PhoneCountriesViewModel(countries) as T
}
