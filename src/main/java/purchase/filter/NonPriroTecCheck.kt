/*
 * Use case returning true unless the injected purchase store is PRIROTEC; its param is ignored.
 */
package purchase.filter

import app.billing2.PurchaseStore
import usecase.SafeUseCase

class NonPriroTecCheck(
    private val purchaseStore: PurchaseStore
) : SafeUseCase<Void?, Boolean>() {

    override fun execute(param: Void?): Boolean = purchaseStore != PurchaseStore.PRIROTEC
}
