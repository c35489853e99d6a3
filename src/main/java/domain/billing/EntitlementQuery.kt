/*
 * Loads every entitlement from the repository and streams them one at a time. It keeps only those
 * whose purchase store and detailed status appear in the optional filter lists, then collects the
 * rest into one list.
 */
package domain.billing

import io.reactivex.Flowable
import io.reactivex.Single
import storage.ObservableUseCase
import subscription.Entitlement
import subscription.EntitlementRepository
import subscription.PurchaseStore

class EntitlementQuery(private val billingService: EntitlementRepository) :
    ObservableUseCase<EntitlementQuery.Param, List<Entitlement>>() {

    override fun doExecute(param: Param?): Single<List<Entitlement>> {
        return billingService.getEntitlements()
            .flatMapPublisher { purchases ->
                Flowable.fromIterable(purchases)
            }
            .filter { param?.purchaseStore?.contains(it.purchaseStore) ?: true }
            .filter { param?.statuses?.contains(it.detailedStatus) ?: true }
            .toList()
    }

    data class Param(
        val purchaseStore: List<PurchaseStore>? = null,
        val statuses: List<Entitlement.DetailedStatus>? = null
    )
}
