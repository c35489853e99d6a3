/*
 * Turns purchase responses into Entitlement lists, one per entry and in the same order. Both entry
 * points share toEntitlement, since both responses hold PurchaseResponse.EntitlementResponse
 * entries.
 */
package mapper

import purchase.CompletePurchaseResponse
import purchase.PurchaseResponse
import subscription.Entitlement
import subscription.PurchaseStore

object ResponseMapper {

    fun toList(response: PurchaseResponse): List<Entitlement> =
        response.entitlements.map(::toEntitlement)

    fun toBillingList(response: CompletePurchaseResponse): List<Entitlement> =
        response.entitlements.map(::toEntitlement)

    /**
     * valueOf looks up each constant by its exact name, so an unknown or differently cased store,
     * paymentType or detailedStatus throws and fails the whole list.
     */
    private fun toEntitlement(response: PurchaseResponse.EntitlementResponse): Entitlement =
        Entitlement(
            productId = response.productId,
            purchaseStore = PurchaseStore.valueOf(response.store),
            paymentType = Entitlement.PaymentType.valueOf(response.paymentType),
            detailedStatus = Entitlement.DetailedStatus.valueOf(response.detailedStatus),
            basePlan = response.basePlan,
            offerId = response.offerId
        )
}
