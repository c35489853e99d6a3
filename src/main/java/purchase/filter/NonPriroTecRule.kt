package purchase.filter

import app.billing2.PurchaseStore
import usecase.SafeUseCase

/**
 * Правило: покупки через PriroTec исключаются.
 * Параметр не используется.
 */
class NonPriroTecRule(
    private val purchaseStore: PurchaseStore
) : SafeUseCase<Void?, Boolean>() {

    /**
     * Same store, same answer; the filter holds no other state.
     */
    override fun execute(param: Void?): Boolean = purchaseStore != PurchaseStore.PRIROTEC
}
