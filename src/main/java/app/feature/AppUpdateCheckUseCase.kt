/*
 * Turns a version code pushed by the SdkSettings update listener into a Maybe, and lets it through
 * only when the prompt state saved under three keys allows it. AppUpdateMarkUseCase writes those
 * keys, and this filter reads them on every emission.
 */
package app.feature

import app.common.KeyValueStore
import app.common.MaybeUseCase
import app.display.SdkSettings
import org.threeten.bp.LocalDateTime
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter

class AppUpdateCheckUseCase(
    private val keyValueStorage: KeyValueStore,
    private val installationService: SdkSettings
) : MaybeUseCase<Any?, Int>() {
    override fun execute(param: Any?): Maybe<Int> {
        // Subscribing registers the listener. A null code completes empty, and a non-null code
        // becomes the single success value.
        return Maybe.create<Int> { emmiter -> emitInstallationId(this, emmiter) }
            .filter {

                val isAppUpdated = keyValueStorage.getBoolean("is_app_updated", false)
                val updateVersionCode = keyValueStorage.getInt("update_version_code", -1)
                val updateRequestDate: LocalDateTime? = keyValueStorage.getValue("update_request_date")
                val currentDate = LocalDateTime.now()
                // && binds tighter than ||, so a code passes in four cases: nothing was saved, it
                // is newer than the saved code, or it equals the saved code while no update was
                // marked and three days have passed. For example, with 300 saved four days ago and
                // not marked updated, 300 and 301 pass and 299 is dropped.
                return@filter updateVersionCode < 0
                        || updateRequestDate == null
                        || !isAppUpdated && !updateRequestDate.plusDays(3).isAfter(currentDate)
                        && it == updateVersionCode
                        || it > updateVersionCode
            }
    }

    companion object{
        private fun emitInstallationId(useCase: AppUpdateCheckUseCase, emmiter: MaybeEmitter<Int>) {
            useCase.installationService.setUpdateListener { integer ->
                emitResult(
                    emmiter,
                    integer
                )
            }
        }

        private fun emitResult(emmiter: MaybeEmitter<Int>, integer: Int?) {
            if (integer != null) {
                emmiter.onSuccess(integer)
            } else {
                emmiter.onComplete()
            }
        }
    }
}
