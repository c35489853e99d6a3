/*
 * Wraps two of Adjust's callback-based lookups, the Google advertising id and the Adjust device
 * id, into RxJava Singles. Each Single starts its lookup only when subscribed, runs it on the io
 * scheduler, and always succeeds with a NullableValue. If Adjust does not call back within two
 * seconds, or any error is raised, the chain emits NullableValue(null), so subscribers never
 * receive an error.
 */
package app.analytics

import android.app.Application
import com.adjust.sdk.Adjust
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.schedulers.Schedulers
import storage.NullableValue
import java.util.concurrent.TimeUnit

internal object AdIdProvider {
    private fun fetchGoogleAdId(context: Application, emitter: SingleEmitter<NullableValue<String?>>) {
        Adjust.getGoogleAdId(context) { googleAdId ->
            emitGoogleAdId(emitter, googleAdId)
        }
    }

    private fun emitGoogleAdId(
        emitter: SingleEmitter<NullableValue<String?>>,
        googleAdId: String?,
    ) {
        // The id is wrapped because an RxJava 2 Single cannot emit null, and Adjust may hand back
        // a null id.
        emitter.onSuccess(NullableValue(googleAdId))
    }

    private fun fetchAdid(emitter: SingleEmitter<NullableValue<String?>>) {
        Adjust.getAdid { adid ->
            emitAdid(emitter, adid)
        }
    }

    private fun emitAdid(
        emitter: SingleEmitter<NullableValue<String?>>,
        adid: String?,
    ) {
        emitter.onSuccess(NullableValue(adid))
    }

    /**
     * A callback that arrives after the two-second timeout has already fired finds the Single
     * finished, and the fallback null value stands.
     */
    fun googleAdIdSingle(application: Application): Single<NullableValue<String?>> {
        return Single.create<NullableValue<String?>> { emitter ->
            fetchGoogleAdId(
                context = application,
                emitter = emitter
            )
        }
            .timeout(2, TimeUnit.SECONDS)
            .onErrorReturnItem(NullableValue(null))
            .subscribeOn(Schedulers.io())
    }

    fun adidSingle(): Single<NullableValue<String?>> {
        return Single.create<NullableValue<String?>> { emitter ->
            fetchAdid(emitter)
        }
            .timeout(
                2,
                TimeUnit.SECONDS
            )
            .onErrorReturnItem(NullableValue(null))
            .subscribeOn(Schedulers.io())
    }
}
