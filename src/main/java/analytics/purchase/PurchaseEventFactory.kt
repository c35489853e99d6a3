/*
 * Builds purchase events from a PurchaseMetadata, copying its screen, offer, test, pricing group,
 * dialog and promo values into each event's constructor. Because of @JvmStatic, Java callers can
 * invoke these as static methods on the object.
 */
package analytics.purchase

import app.billing3.InAppProduct

object PurchaseEventFactory {

    @JvmStatic
    fun purchaseButtonEvent(metadata: PurchaseMetadata) = PurchaseButtonEvent(
        screenType = metadata.screenType,
        productId = metadata.productId,
        offerType = metadata.offerType,
        testValue = metadata.testValue,
        priceGroup = metadata.priceGroup,
        dialogId = metadata.dialogId,
        promoCode = metadata.promoCode
    )

    /**
     * Takes the same fields as the button event; the cancellation reason is fixed inside
     * PurchaseCancelledEvent.
     */
    @JvmStatic
    fun purchaseCancelledEvent(metadata: PurchaseMetadata) = PurchaseCancelledEvent(
        screenType = metadata.screenType,
        productId = metadata.productId,
        offerType = metadata.offerType,
        testValue = metadata.testValue,
        priceGroup = metadata.priceGroup,
        dialogId = metadata.dialogId,
        promoCode = metadata.promoCode
    )

    /**
     * Takes the product id from the purchased InAppProduct instead of metadata.productId, so
     * Product and Price follow the product that was bought.
     */
    @JvmStatic
    fun purchaseMadeEvent(metadata: PurchaseMetadata, inAppProduct: InAppProduct) =
        PurchaseMadeEvent(
            screenType = metadata.screenType,
            productId = inAppProduct.id,
            offerType = metadata.offerType,
            testValue = metadata.testValue,
            priceGroup = metadata.priceGroup,
            dialogId = metadata.dialogId,
            promoCode = metadata.promoCode
        )

    /**
     * Passes the throwable on, and PurchaseFailedEvent turns it into the reason text.
     */
    @JvmStatic
    fun purchaseFailedEvent(metadata: PurchaseMetadata, throwable: Throwable) =
        PurchaseFailedEvent(
            screenType = metadata.screenType,
            productId = metadata.productId,
            e = throwable,
            offerType = metadata.offerType,
            testValue = metadata.testValue,
            priceGroup = metadata.priceGroup,
            dialogId = metadata.dialogId,
            promoCode = metadata.promoCode
        )

}
