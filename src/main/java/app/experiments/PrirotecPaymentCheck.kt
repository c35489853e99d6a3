package app.experiments

import app.billing2.PurchaseStore
import usecase.SafeUseCase

internal class PrirotecPaymentCheck(private val purchaseStore: PurchaseStore) : SafeUseCase<Any?, Boolean>() {
    /**
     * True only when the injected store is PRIROTEC; params are ignored.
     */
    override fun execute(params: Any?) = when (purchaseStore) {
        PurchaseStore.PRIROTEC -> true
        else -> false
    }
}
