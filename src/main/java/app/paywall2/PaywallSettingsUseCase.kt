/*
 * Builds the GenericProductsDynamicConfig for the generic paywall from three inputs: the purchase
 * store, the country of the default locale and two experiment use cases. Each use case falls back
 * to false through executeOrDefault. Calling execute can store experiment flags and track events,
 * because the nested use cases do so on their first run.
 */
package app.paywall2

import app.billing2.PurchaseStore
import app.payments.config.GenericProductsDynamicConfig
import java.util.Locale
import usecase.SafeUseCase

class PaywallSettingsUseCase(
    private val purchaseStore: PurchaseStore,
    private val isGenericPayWallSwitchAnimAvailableUseCase: GenericPaywallSwitchAnimUseCase,
    private val isGenericPaywallDefaultTrialAvailableUseCase: GenericPaywallDefaultTrialUseCase
) : SafeUseCase<Void?, GenericProductsDynamicConfig>() {

    override fun execute(param: Void?): GenericProductsDynamicConfig {
        val country = Locale.getDefault().country
        val isSwitchToLightAnimEnabled =
            isGenericPayWallSwitchAnimAvailableUseCase.executeOrDefault(null, false)
        return GenericProductsDynamicConfig(
            GenericProductsDynamicConfig.PaymentSystem(purchaseStore == PurchaseStore.PRIROTEC),
            GenericProductsDynamicConfig.SwitchType(
                isSwitchToLightAnimEnabled,
                "US" != country && !isSwitchToLightAnimEnabled
            ),
            isGenericPaywallDefaultTrialAvailableUseCase.executeOrDefault(Unit, false)
        )
    }

    companion object

}
