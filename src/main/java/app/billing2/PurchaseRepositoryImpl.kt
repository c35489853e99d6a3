/*
 * Sends purchases to the backend for verification and returns the resulting entitlements.
 * syncPurchase may first gather analytics params, then pairs them with device info and picks a
 * Google or Prirotec request by purchase type; each path maps the response into entitlements.
 * getEntitlements reads active subscriptions directly, and acknowledgePurchase issues an
 * unsubscribe call only for Prirotec.
 */
package app.billing2

import android.app.Application
import android.os.Build
import app.analytics.purchase.PurchaseBaseEvent
import app.billing.GoogleStorePurchase
import app.billing.product.Purchase
import app.payments.evtatia.PrirotecStorePurchase
import data.network.ApiService
import io.reactivex.Completable
import io.reactivex.Single
import mapper.GoogleRequestBuilder
import mapper.ResponseMapper
import app.analytics6.Integrations as AnalyticsData
import app.analytics6.DeviceInfo
import app.analytics6.PurchaseRequest as InAppRequest
import app.analytics6.ProductRequest as ProductIdRequest
import subscription.Entitlement
import subscription.EntitlementRepository
import subscription.PurchaseStore
import java.util.Locale
import java.util.TimeZone

class PurchaseRepositoryImpl(
    private val apiService: ApiService, private val application: Application
) : EntitlementRepository {
    override fun getEntitlements(): Single<List<Entitlement>> {
        return apiService.getActiveSubscription().map(ResponseMapper::toList)
    }

    override fun syncPurchase(
        purchase: Purchase,
        purchaseEvent: PurchaseBaseEvent?,
        skipAnalytics: Boolean
    ): Single<List<Entitlement>> {
        // Analytics params are only collected when not skipped; otherwise the empty set is used
        return Single.just(skipAnalytics).filter { !it }
            .flatMap {
                // When skipAnalytics is true the filter leaves an empty Maybe, so
                // collectAnalyticsParams is never subscribed and no identifier lookups run.
                AnalyticsParamsProvider.collectAnalyticsParams(application, purchaseEvent).toMaybe()
            }.toSingle(AnalyticsData.SKIP_ALL).map { getDeviceInfo() to it }.flatMap {
                val (deviceInfo, analytics) = it
                // Only Google and Prirotec purchases are handled. Any other Purchase type throws
                // IllegalStateException inside this step.
                when (purchase) {
                    is GoogleStorePurchase -> verifyGooglePurchase(
                        purchase, deviceInfo, analytics
                    )

                    is PrirotecStorePurchase -> verifyInAppPurchase(
                        purchase, deviceInfo, analytics
                    )

                    else -> throw IllegalStateException("Unknown purchase")
                }
            }
    }


    private fun verifyGooglePurchase(
        googlePurchase: GoogleStorePurchase,
        deviceInfo: DeviceInfo,
        analyticsData: AnalyticsData
    ): Single<List<Entitlement>> {
        // fromCallable defers building the request and turns a builder exception into an error of
        // the returned Single rather than a throw at call time.
        return Single.fromCallable {
            GoogleRequestBuilder.build(googlePurchase, deviceInfo, analyticsData)
        }.flatMap {
            apiService.registerPurchase(it)
        }.map(ResponseMapper::toList)
    }

    private fun verifyInAppPurchase(
        usedAppPurchase: PrirotecStorePurchase,
        deviceInfo: DeviceInfo,
        analyticsData: AnalyticsData
    ): Single<List<Entitlement>> {
        // paymentMethod is written into analyticsData.amplitudeOptions in place. When it is null, the
        // key is silently not added.
        return Single.just(usedAppPurchase.token).map { purchaseId ->
            analyticsData.amplitudeOptions?.put(
                "paymentMethod", usedAppPurchase.getPaymentMethod().value
            )
            // The purchase token is sent as the purchase id.
            InAppRequest(analyticsData, deviceInfo, purchaseId)
        }.flatMap {
            // Prirotec responses are mapped with toBillingList, unlike the Google path, which uses
            // toList.
            apiService.completePriroTecPurchase(it)
        }.map(ResponseMapper::toBillingList)
    }

    override fun acknowledgePurchase(
        purchaseStore: PurchaseStore, productId: String
    ): Completable {
        // The when is exhaustive over PurchaseStore with no else branch, so a new enum value will
        // not compile until it is handled here.
        return when (purchaseStore) {
            // error() throws as soon as this is called for Google Play, before any Completable is
            // returned.
            PurchaseStore.GOOGLE_PLAY -> error("Not supported")
            PurchaseStore.PRIROTEC -> apiService.unsubscribePriroTec(
                ProductIdRequest(productId)
            )
        }
    }

    /**
     * Locale and time zone are the JVM defaults at call time, so a settings change between syncs
     * shows up in the next request.
     */
    private fun getDeviceInfo(): DeviceInfo {
        val timeZone = TimeZone.getDefault()
        val locale = Locale.getDefault()
        return DeviceInfo(
            Build.BRAND, Build.MODEL, locale.country, locale.language, timeZone.id
        )
    }
}
