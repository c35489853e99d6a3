/*
 * Waits for the session's update listener to report a remote version code and emits it only when
 * the stored prompt state calls for asking again. The Maybe completes empty when the listener
 * passes null or the filter rejects the version.
 */
package app.experiments

import app.session3.SdkSession
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import org.threeten.bp.LocalDateTime
import storage.MaybeUseCase
import storage.Storage

class AppUpdateRequiredUseCase(
  private val keyValueStorage: Storage,
  private val installationService: SdkSession,
) : MaybeUseCase<Any?, Int>() {

  override fun doExecute(param: Any?): Maybe<Int> {
    return Maybe.create<Int> { emitter: MaybeEmitter<Int> ->
        installationService.setUpdateListener { remoteVersion ->
          if (remoteVersion != null) {
            emitter.onSuccess(remoteVersion)
          } else {
            emitter.onComplete()
          }
        }
      }
      .filter { remoteVersion ->
        val isAppUpdated: Boolean = keyValueStorage.getBoolean("is_app_updated", false)
        val localVersion: Int = keyValueStorage.getInt("update_version_code", -1)
        val lastRequestTime: LocalDateTime? = keyValueStorage.getValue("update_request_date")
        val currentTime: LocalDateTime = LocalDateTime.now()
        // The && terms bind before the || terms. For example, with local 10, remote 10, not
        // updated and the last request four days ago, plusDays(3) is before now, so the version
        // passes; a remote 11 passes whatever the date.
        localVersion < 0 || lastRequestTime == null || !isAppUpdated && !lastRequestTime.plusDays(3).isAfter(currentTime) && remoteVersion == localVersion || remoteVersion > localVersion
      }
  }
}
