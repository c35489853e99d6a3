/*
 * Gathers identifiers for a purchase sync from three sources at once: ad IDs plus hours since
 * install, Facebook attribution identifiers, and the Firebase installation ID. Each source yields
 * a map and falls back to an empty map on error, so one failing source does not fail the combined
 * result. collectAnalyticsParams zips the three maps into AnalyticsData and turns each empty map
 * into null.
 */
package app.billing2

import android.app.Application
import android.content.pm.PackageManager
import app.analytics.AdIdProvider
import app.analytics.purchase.PurchaseBaseEvent
import com.facebook.appevents.AppEventsLogger
import com.facebook.internal.AttributionIdentifiers
import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallations
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.schedulers.Schedulers
import app.analytics6.Integrations as AnalyticsData
import storage.NullableValue
import java.util.HashMap
import java.util.concurrent.TimeUnit
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.ChronoUnit

object AnalyticsParamsProvider {

    private fun fetchInstanceIdParams(): Single<HashMap<String, Any>> {
        // If the Firebase listener never fires, the 2-second timeout raises an error.
        // onErrorReturnItem swaps that for an empty value, so the zip still completes, just
        // without app_instance_id; observeOn moves the mapping onto the io scheduler.
        return Single.create(::fetchAppInstanceId).timeout(2, TimeUnit.SECONDS)
            .onErrorReturnItem(NullableValue(null)).observeOn(Schedulers.io())
            .map { it.toParamsMap() }

    }

    private fun fetchAppInstanceId(emitter: SingleEmitter<NullableValue<String?>>) {
        FirebaseInstallations.getInstance().id.addOnCompleteListener { emitter.onInstanceIdComplete(it) }
    }

    private fun SingleEmitter<NullableValue<String?>>.onInstanceIdComplete(result: Task<String>) {
        // A failed task still emits success with null, so installation-ID errors never propagate;
        // result.result is read only on success because Task.getResult throws for failed tasks.
        if (result.isSuccessful) onSuccess(NullableValue(result.result))
        else onSuccess(NullableValue(null))
    }

    private fun NullableValue<String?>.toParamsMap(): HashMap<String, Any> {
        return hashMapOf<String, Any>().apply {
            // The key is added only for a non-null id, so a missing id gives an empty map that
            // later becomes null.
            getOrNull()?.let { put("app_instance_id", it) }
        }
    }

    private fun fetchAdIds(application: Application): Single<HashMap<String, Any>> {
        // zipWith waits for both ID singles, and an error from either drops the whole map,
        // Current_hour included, via onErrorReturn.
        return AdIdProvider.adidSingle().zipWith(
            AdIdProvider.googleAdIdSingle(application)
        ) { adjustId, googleAdId ->
            hashMapOf<String, Any>().apply {
                adjustId.getOrNull()?.let { put("adid", it) }
                googleAdId.getOrNull()?.let { put("gaid", it) }
                // Always present when both IDs resolve, so on success this map is never empty.
                put("Current_hour", computeInstallHours(application))
            }
        }.onErrorReturn { hashMapOf() }
    }

    private fun fetchAttributionParams(application: Application): Single<HashMap<String, Any>> {
        return Single.fromCallable {
            // Runs on subscription, and any exception becomes an error that onErrorReturn replaces
            // with an empty map.
            AttributionIdentifiers.getAttributionIdentifiers(application)
        }.map { identifiers ->
            val anonId = AppEventsLogger.getAnonymousAppDeviceGUID(application)
            hashMapOf<String, Any>().apply {
                put("attribution", identifiers.attributionId)
                put("advertiser_id", identifiers.androidAdvertiserId)
                put("anon_id", anonId)
            }
        }.onErrorReturn { hashMapOf() }
    }

    private fun computeInstallHours(application: Application): Long {
        // If the package lookup fails, the install time falls back to now, which makes the result
        // 0.
        val installedDateTime = try {
            val packageInfo = application.packageManager.getPackageInfo(
                application.packageName, 0
            )
            val installedTimeMillis = packageInfo.firstInstallTime
            Instant.ofEpochMilli(installedTimeMillis)
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime()
        } catch (e: PackageManager.NameNotFoundException) {
            LocalDateTime.now()
        }

        val localDateTime = LocalDateTime.now()
        // Whole hours, truncated: installed at 09:30 and now 12:10 gives 2.
        return ChronoUnit.HOURS.between(installedDateTime, localDateTime)
    }


    fun collectAnalyticsParams(
        application: Application,
        purchaseEvent: PurchaseBaseEvent?
    ): Single<AnalyticsData> {
        // Three fields come from the maps, and the event params are null when purchaseEvent is
        // null.
        return Single.zip(
            fetchAdIds(application),
            fetchAttributionParams(application),
            fetchInstanceIdParams()
        ) { adIds, attributionParams, idParams ->
            AnalyticsData(
                attributionParams.ifEmpty { null },
                purchaseEvent?.toEventParams(),
                adIds.ifEmpty { null },
                idParams.ifEmpty { null }
            )
        }
    }
}
