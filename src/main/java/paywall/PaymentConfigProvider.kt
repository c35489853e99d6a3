/*
 * Builds a payment config from two flags: whether the purchase store is PRIROTEC, and whether the
 * default locale's country differs from US.
 */
package paywall

import java.util.Locale
import paymentconfig.PaymentConfig
import subscription.PurchaseStore
import usecase.ParamUseCase

/**
 * Provides payment configuration information for the application
 */
class PaymentConfigProvider(private val purchaseStore: PurchaseStore) :
    ParamUseCase<Void?, PaymentConfig>() {
    override fun execute(param: Void?): PaymentConfig {
        // Read on each call, so a changed default locale applies next time.
        val locale = Locale.getDefault()
        val country = locale.country

        return PaymentConfig(
            PaymentConfig.PrirotecFlag(purchaseStore == PurchaseStore.PRIROTEC),
            PaymentConfig.NonUsFlag("US" != country)
        )
    }

    companion object
}
