package domain.billing

import ki0.g_2
import io.reactivex.Single
import storage.ObservableUseCase
import subscription.Entitlement
import subscription.EntitlementRepository
import subscription.PurchaseStore

class EntitlementQuery(private val billingService: EntitlementRepository) :
    ObservableUseCase<EntitlementQuery.Param, List<Entitlement>>() {

    override fun doExecute(param: Param?): Single<List<Entitlement>> {
        return billingService.getEntitlements()
            .t { purchases ->
                g_2.E(purchases)
            }
            .t { param?.purchaseStore?.contains(it.purchaseStore) ?: true }
            .t { param?.statuses?.contains(it.detailedStatus) ?: true }
            .j0()
    }

    data class Param(
        val purchaseStore: List<PurchaseStore>? = null,
        val statuses: List<Entitlement.DetailedStatus>? = null
    )
}
