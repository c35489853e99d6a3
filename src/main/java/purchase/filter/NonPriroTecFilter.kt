package purchase.filter

import app.billing2.PurchaseStore
import usecase.SafeUseCase

class NonPriroTecFilter(
    private val purchaseStore: PurchaseStore
) : SafeUseCase<Void?, Boolean>() {

    /**
     * True for every store except PRIROTEC; param is never read.
     */
    override fun execute(param: Void?): Boolean = purchaseStore != PurchaseStore.PRIROTEC
}
