/*
 * Reads a store country value from the billing repository and, when it is present and non-empty,
 * records it as a user property event and saves it into device params.
 */
package country.params

import analytics.TrackEventUseCase
import analytics.params.SaveParamsAction
import app.analytics.event.UserPropertiesEvent
import app.analytics.params.DeviceParams
import app.billing.product.BillingRepository
import kotlinx.coroutines.rx2.await
import usecase.SuspendUseCase

internal class UpdateStoreCountryParamUseCase(
    private val storeService: BillingRepository,
    private val trackEventUseCase: TrackEventUseCase,
    private val updateParamsUseCase: SaveParamsAction,
) : SuspendUseCase<Unit, Unit>() {
    override suspend fun buildUseCase(param: Unit) {
        // A null or empty result skips both steps, so no event is tracked and the saved device
        // params stay as they were.
        storeService.observeUserMessages().await()?.takeIf { it.isNotEmpty() }?.let { options ->
            trackEventUseCase.trackWithDefault(UserPropertiesEvent.builder().withStoreCountryCode(options).build(), null)
            updateParamsUseCase.execute(DeviceParams().withDeviceInfo(storeCountry = options), null)
        }
    }
}
