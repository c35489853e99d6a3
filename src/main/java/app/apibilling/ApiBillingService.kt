/*
 * Sends a finished store purchase to the app's billing back end and turns the back end's purchase
 * records into BillingItemEntity values. recordPurchase chooses the back-end call by the
 * purchase's class. A Google purchase is validated with its receipt, signature and price in
 * micros, and a Prirotec purchase is completed with its token. Any other class fails the returned
 * Single. Both calls, and getPurchases, pass each PurchaseResponse through toEntity with a store
 * tag, and a fresh DeviceInfo is built for every request.
 */
package app.apibilling

import analytics.purchase.PurchaseMadeEvent
import android.app.Application
import android.os.Build
import app.analytics6.DeviceInfo
import app.analytics6.Integrations
import app.analytics6.ProductRequest
import app.analytics6.PurchaseRequest
import app.analytics6.PurchaseResponse
import app.analytics6.PurchaseValidationRequest
import app.billing2.BillingItemEntity
import app.billing2.BillingRepository
import app.billing2.PurchaseStore
import app.billing3.InAppProduct
import app.billing3.Purchase2
import app.common.StoryId
import app.data.api.ApiService
import app.prirotec.purchase.PrirotecInAppPurchase
import billing.GoogleInAppPurchase
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Locale
import java.util.TimeZone

/**
 * Records store purchases with the app's billing back end and reads the user's active ones.
 * clientId names this app to the back end.
 */
class ApiBillingService(
    application: Application,
    private val apiService: ApiService,
    private val clientId: String
) : BillingRepository {

    /**
     * No analytics parameters are collected for this event type: the request carries SKIP_ALL.
     */
    override fun recordPurchase(
        userId: StoryId,
        product: InAppProduct,
        purchase: Purchase2,
        purchaseEvent: PurchaseMadeEvent?,
        skipAnalytics: Boolean
    ): Single<BillingItemEntity> = when (purchase) {
        is GoogleInAppPurchase -> apiService.verifyPurchase(
            PurchaseValidationRequest(
                clientId,
                userId.toString(),
                deviceInfo(),
                PurchaseValidationRequest.ReceiptInfo(
                    product.price.movePointRight(6).toLong(), product.currency, purchase.receipt, purchase.signature
                ),
                Integrations.SKIP_ALL
            )
        ).map { it.toEntity(PurchaseStore.GOOGLE_PLAY) }

        is PrirotecInAppPurchase -> apiService.completePrirotecPurchase(
            PurchaseRequest(Integrations.SKIP_ALL, deviceInfo(), purchase.token)
        ).map { it.toEntity(PurchaseStore.PRIROTEC) }

        else -> Single.error(IllegalStateException("Unknown purchase"))
    }

    /**
     * Every returned record is tagged GOOGLE_PLAY. If any record has a status or payment type that
     * names no enum constant, toEntity throws inside map, so the whole Single fails instead of
     * returning a partial list.
     */
    override fun getPurchases(userId: StoryId): Single<List<BillingItemEntity>> =
        apiService.getActiveSubscriptions(userId.toString(), clientId)
            .map { list -> list.map { it.toEntity(PurchaseStore.GOOGLE_PLAY) } }

    /**
     * The when has no else branch, so it must cover every PurchaseStore value. A new store will
     * not compile until it gets a branch here.
     */
    override fun cancelPurchase(purchaseStore: PurchaseStore, productId: String): Completable = when (purchaseStore) {
        // A Prirotec subscription is ended through the back end, identified only by its product
        // id.
        PurchaseStore.PRIROTEC -> apiService.unsubscribePrirotec(ProductRequest(productId))
        // A Play subscription is cancelled in the store, not through the back end.
        PurchaseStore.GOOGLE_PLAY -> Completable.error(UnsupportedOperationException("Cancelled in the store"))
    }

    /**
     * Converts one back-end record. detailedStatus and paymentType are upper-cased and matched to
     * enum constant names. The coarse PurchaseStatus is derived from the detailed status, and the
     * detailed status is kept alongside it.
     */
    private fun PurchaseResponse.toEntity(store: PurchaseStore): BillingItemEntity {
        // Locale.ROOT keeps upper-casing independent of the device language; under a Turkish
        // locale "i" would not become "I". valueOf throws IllegalArgumentException for any name it
        // does not know. For example, "active_trial" becomes ACTIVE_TRIAL, but "trial" fails.
        val detailed = BillingItemEntity.DetailedStatus.valueOf(detailedStatus.uppercase(Locale.ROOT))
        return BillingItemEntity(
            productId,
            BillingItemEntity.PaymentType.valueOf(paymentType.uppercase(Locale.ROOT)),
            when (detailed) {
                // Trial and paid subscriptions collapse into one coarse status. "active_trial" and
                // "active_subscription" both give ACTIVE, while the detailed field still tells
                // them apart.
                BillingItemEntity.DetailedStatus.ACTIVE_TRIAL,
                BillingItemEntity.DetailedStatus.ACTIVE_SUBSCRIPTION -> BillingItemEntity.PurchaseStatus.ACTIVE
                BillingItemEntity.DetailedStatus.CANCELLED_TRIAL,
                BillingItemEntity.DetailedStatus.CANCELLED_SUBSCRIPTION -> BillingItemEntity.PurchaseStatus.CANCELLED
                BillingItemEntity.DetailedStatus.INACTIVE_TRIAL,
                BillingItemEntity.DetailedStatus.INACTIVE_SUBSCRIPTION -> BillingItemEntity.PurchaseStatus.INACTIVE
                // Because this when is used as a value and has no else, it must list every
                // DetailedStatus constant. Adding a constant breaks compilation until it is mapped
                // here.
                BillingItemEntity.DetailedStatus.NOT_SUBSCRIPTION -> BillingItemEntity.PurchaseStatus.NOT_SUBSCRIPTION
            },
            store,
            detailed
        )
    }

    /**
     * Built again for each request, so a locale or time zone change while the app runs shows up on
     * the next call.
     */
    private fun deviceInfo(): DeviceInfo {
        val locale = Locale.getDefault()
        // Country and language are read separately from the default locale, for example "DE" and
        // "de" for German in Germany. The time zone is sent as its ID, such as "Europe/Berlin".
        return DeviceInfo(Build.BRAND, Build.MODEL, locale.country, locale.language, TimeZone.getDefault().id)
    }
}
