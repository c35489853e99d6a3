/*
 * Runs the countries sheet as a RuntimeViewModel named "PhoneCountries". It starts at
 * LoadedCountries of the given list and shows it at once. Its reducer never changes the state. For
 * each SelectCountryAction it runs one effect carrying the chosen country, then shows the same
 * state again.
 */
package mvi

import kotlinx.coroutines.flow.Flow
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.phone.countries.CountriesEvent
import ru.evtatia.sdk.auth.phone.countries.CountriesState
import ru.evtatia.sdk.auth.phone.countries.CountrySelectedEvent
import ru.evtatia.sdk.auth.phone.countries.LoadedCountries
import ru.evtatia.sdk.auth.phone.countries.SelectCountryAction
import ru.evtatia.sdk.march.RuntimeViewModel

/** Runs the countries sheet over [countries]: a clicked country is told back as [CountrySelectedEvent]. */
class PhoneCountriesViewModel(countries: List<CountryCallingCode>) :
    RuntimeViewModel<CountriesState, SelectCountryAction, CountriesEvent>(
        "PhoneCountries",
        { Out(LoadedCountries(countries)) { input { showState(this.state) } } },
        {
            { state, action ->
                Out(state) {
                    // The chosen country leaves only through this effect, since the Out keeps the
                    // incoming state as it was.
                    output { showEffect(CountrySelectedEvent(action.country)) }
                    // Here this.state is the Out's state, which is the unchanged incoming state,
                    // so the screen gets the same list again.
                    input { showState(this.state) }
                }
            }
        },
    ) {

    val state: Flow<CountriesState> get() = states

    // Carries one CountrySelectedEvent per handled selection.
    val events: Flow<CountriesEvent> get() = effects

    val errors: Flow<Throwable> get() = exceptions

    fun accept(action: SelectCountryAction) = handleAction(action)
}
