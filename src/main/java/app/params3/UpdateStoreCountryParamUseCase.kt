/*
 * Fetches a country code from the billing repository's checkout token call and saves it as the
 * store-country device param.
 */
package app.params3

import analytics.SetParamsTask
import app.billing3.BillingRepository
import app.params2.DeviceParams
import kotlinx.coroutines.rx2.await
import usecase.CoroutineUseCase

class UpdateStoreCountryParamUseCase(
    private val storeService: BillingRepository,
    private val updateParamsUseCase: SetParamsTask,
) : CoroutineUseCase<Unit, Unit>() {

    protected override suspend fun buildUseCase(param: Unit) {
        // await suspends until the Rx result arrives. A null or empty code skips the save
        // entirely.
        val countryCode = storeService.getCheckoutToken().await()
        if (!countryCode.isNullOrEmpty()) {
            updateParamsUseCase.saveParams(
                DeviceParams().withDeviceInfo(
                    storeCountry = countryCode,
                )
            )
        }
    }
}
