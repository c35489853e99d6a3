/*
 * Turns a country choice into a no-argument callback. Invoking it passes the captured calling code
 * object to the selection handler and returns Unit, so one instance can serve as the click action
 * for that one country.
 */
package ru.evtatia.sdk.auth.phone.countries.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.auth.api.model.CountryCallingCode;

// Lambda extracted from CountrySelectScreen.
public final class CountrySelectAction implements Function0 {

    public final Function1 onCountrySelected;
    public final CountryCallingCode countryCode;

    public CountrySelectAction(Function1 function1, CountryCallingCode countryCallingCode) {
        this.onCountrySelected = function1;
        this.countryCode = countryCallingCode;
    }

    @Override
    public Object invoke() {
        this.onCountrySelected.invoke(this.countryCode);
        return Unit.INSTANCE;
    }
}
