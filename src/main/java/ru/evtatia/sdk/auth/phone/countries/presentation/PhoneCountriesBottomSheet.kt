/*
 * Wires the country picker sheet to a PhoneCountriesViewModel: it gets the view model from the
 * current store owner, collects its events and errors, maps its state into Content and renders
 * PhoneCountriesScreen. Selection is a round trip: a row click sends SelectCountryAction to the
 * view model, and the resulting CountrySelectedEvent reaches selectNewCountry through
 * CountryEffectCollector. Until the view model emits a state, the sheet shows the list and
 * selection passed in.
 */
package ru.evtatia.sdk.auth.phone.countries.presentation

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import effects.CollectEffect
import effects.collectMappedState
import kotlinx.coroutines.channels.Channel
import mvi.PhoneCountriesViewModel
import notice.Notice
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.phone.countries.CountriesState
import ru.evtatia.sdk.auth.phone.countries.LoadedCountries
import ru.evtatia.sdk.auth.phone.countries.SelectCountryAction

@Composable
fun PhoneCountriesBottomSheet(
    viewModelFactory: ViewModelProvider.Factory,
    phoneCountries: List<CountryCallingCode>,
    selectedCountry: CountryCallingCode,
    selectNewCountry: (CountryCallingCode) -> Unit,
    sheetState: SheetState,
    errors: Channel<Notice>,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "CompositionLocal LocalViewModelStoreOwner not present"
    }
    // The fixed key "PhoneCountries" returns the same instance for every call within one store
    // owner, so recomposition does not create a new view model.
    val viewModel = ViewModelProvider(viewModelStoreOwner.viewModelStore, viewModelFactory)
        .get("PhoneCountries", PhoneCountriesViewModel::class.java)

    // Keying remember on its inputs keeps each collector stable across recompositions and rebuilds
    // it only when an input changes.
    CollectEffect(viewModel.events, remember(selectNewCountry) { CountryEffectCollector(selectNewCountry) })
    CollectEffect(viewModel.errors, remember(errors, context) { ErrorSnackbarCollector(errors, context) })

    val toContent = { selectedCountry: CountryCallingCode?, state: CountriesState ->
        when (state) {
            is LoadedCountries -> Content(
                state.countries,
                selectedCountry ?: state.countries.firstOrNull()
            )
        }
    }
    val initialState = Content(phoneCountries, selectedCountry)
    // Keyed on selectedCountry, so a new selection from the parent produces a new mapper.
    val mapState = remember(selectedCountry) {
        { state: CountriesState -> toContent(selectedCountry, state) }
    }
    val state by collectMappedState(viewModel.state, initialState, mapState)
    val onCountryClick = remember(viewModel) {
        { country: CountryCallingCode -> selectCountry(viewModel, country) }
    }
    PhoneCountriesScreen(state, sheetState, onCountryClick, onDismiss)
}

private fun selectCountry(viewModel: PhoneCountriesViewModel, selected: CountryCallingCode) {
    viewModel.accept(SelectCountryAction(selected))
}
