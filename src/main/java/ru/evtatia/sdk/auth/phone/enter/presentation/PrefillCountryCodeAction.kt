/*
 * Picks the initial country for the phone form. It emits that choice as a CountryPrefilled event,
 * along with the route's process type, a lazily read string and the phone already stored in
 * resultData.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import kotlinx.coroutines.CoroutineScope
import mvi.EventSink
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.phone.enter.CountryPrefilled
import ru.evtatia.sdk.auth.router.AuthRoute

/**
 * Суспендящий эффект-лямбда для вызова пре-заполнения страны.
 */
internal class PrefillCountryCodeAction(
    private val enter: AuthRoute.PhoneEnter,
    private val sink: EventSink,
    private val resultData: ResultData,
    private val countryCode: String,
    private val stateFlow: Lazy<String>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The order of preference is the route's prefilled code, then the entry matching
        // countryCode, then the first entry. For example, with no prefill, countryCode "KZ" and
        // entries RU and KZ, KZ is chosen.
        val prefilled = if (enter.countryCallingCodes.isNotEmpty()) {
            enter.prefilledCountryCallingCode
                ?: enter.countryCallingCodes.find { it.countryCode == countryCode }
                ?: enter.countryCallingCodes.first()
        } else {
            // An empty list yields a code whose three fields are empty strings; first() would
            // throw here.
            CountryCallingCode("", "", "")
        }
        // The lazy value is computed on its first access, which happens no earlier than this emit.
        sink.emit(CountryPrefilled(prefilled, enter.processType, stateFlow.value, resultData.phone))
    }
}
