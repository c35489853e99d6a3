package app.feature

import usecase.ParamUseCase
import subscription.PurchaseStore

/**
 * Determines whether the current purchase store is PriroTec.
 *
 * Returns [Boolean] - true, if current purchase store is [PurchaseStore.PRIROTEC].
 */
class PriroTecPurchaseCheck(
    private val purchaseStore: PurchaseStore,
) : ParamUseCase<Any?, Boolean>() {

    /**
     * True only for PRIROTEC; the parameter is ignored.
     */
    override fun execute(param: Any?): Boolean = when (purchaseStore) {
       PurchaseStore.PRIROTEC -> true
        else -> false
    }
}
