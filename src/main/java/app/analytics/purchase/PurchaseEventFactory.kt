/*
 * Builds purchase analytics events from a PurchaseMetadata, which supplies the screen, test, price
 * group, dialog and promo data for every event. The three product-bound events take the product id
 * and the plan, offer and full ids from a StoreProduct and ignore metadata.productId. The failure
 * and restore events rely on metadata.productId alone. The failure events also receive the
 * Throwable that becomes their reason text.
 */
package app.analytics.purchase

import app.billing.product.StoreProduct

object PurchaseEventFactory {

    @JvmStatic
    fun createPurchaseEvent(
        metadata: PurchaseMetadata,
        product: StoreProduct
    ): PurchaseEvent {
        return PurchaseEvent(
            metadata.screenType,
            product.productId,
            metadata.priceGroup,
            metadata.offerType,
            metadata.testValue,
            metadata.dialogId,
            metadata.promoCode
        )
    }

    /**
     * Adds fullId, planId and offerId from the product; a null planId or offerId leaves its key
     * out.
     */
    @JvmStatic
    fun createPurchaseButtonEvent(
        metadata: PurchaseMetadata,
        product: StoreProduct
    ): PurchaseButtonEvent {
        return PurchaseButtonEvent(
            metadata.screenType,
            product.productId,
            metadata.priceGroup,
            metadata.offerType,
            metadata.testValue,
            metadata.dialogId,
            metadata.promoCode,
            product.fullId,
            product.planId,
            product.offerId
        )
    }

    /**
     * Takes the same inputs as the button event; the resulting event also carries a fixed
     * cancellation reason.
     */
    @JvmStatic
    fun createPurchaseCancelledEvent(
        metadata: PurchaseMetadata,
        product: StoreProduct
    ): PurchaseCancelledEvent {
        return PurchaseCancelledEvent(
            metadata.screenType,
            product.productId,
            metadata.priceGroup,
            metadata.offerType,
            metadata.testValue,
            metadata.dialogId,
            metadata.promoCode,
            product.fullId,
            product.planId,
            product.offerId
        )
    }

    /**
     * PurchaseFailedEvent turns the throwable into a reason string.
     */
    @JvmStatic
    fun createPurchaseFailedEvent(metadata: PurchaseMetadata, throwable: Throwable):
            PurchaseFailedEvent {
        return PurchaseFailedEvent(
            metadata.screenType,
            metadata.productId,
            throwable,
            metadata.priceGroup,
            metadata.offerType,
            metadata.testValue,
            metadata.dialogId,
            metadata.promoCode
        )
    }

    /**
     * Uses metadata.productId, since no StoreProduct is passed.
     */
    @JvmStatic
    fun createPurchaseRestoredEvent(metadata: PurchaseMetadata): PurchaseRestoredEvent {
        return PurchaseRestoredEvent(
            metadata.screenType,
            metadata.productId,
            metadata.priceGroup,
            metadata.offerType,
            metadata.testValue,
            metadata.dialogId,
            metadata.promoCode
        )
    }

    /**
     * Has the same fields as the restored event; only the event name differs.
     */
    @JvmStatic
    fun createPurchaseRestoreEvent(metadata: PurchaseMetadata): PurchaseRestoreEvent {
        return PurchaseRestoreEvent(
            metadata.screenType,
            metadata.productId,
            metadata.priceGroup,
            metadata.offerType,
            metadata.testValue,
            metadata.dialogId,
            metadata.promoCode
        )
    }

    /**
     * Works like the failure event, but under the restore-failed name.
     */
    @JvmStatic
    fun createPurchaseRestoreFailedEvent(metadata: PurchaseMetadata, throwable: Throwable):
            PurchaseRestoreFailedEvent {
        return PurchaseRestoreFailedEvent(
            metadata.screenType,
            metadata.productId,
            throwable,
            metadata.priceGroup,
            metadata.offerType,
            metadata.testValue,
            metadata.dialogId,
            metadata.promoCode
        )
    }
}
