/*
 * Records that the app was updated by writing the given version code, the current time and the
 * updated flag into key-value storage under three fixed keys.
 */
package app.experiments

import com.gartavio.womancalendar.domain.common.exception.ValidationException
import org.threeten.bp.LocalDateTime
import storage.Storage
import storage.SyncUseCase

class MarkAppUpdatedUseCase(
    private val keyValueStorage: Storage
): SyncUseCase<MarkAppUpdatedUseCase.Param, Any>() {
    override fun doExecute(param: Param?): Any? {
        return if (param != null) {
            keyValueStorage.putInt2(UPDATE_VERSION_CODE, param.versionCode)
            // The time saved is when this call runs, not anything taken from the parameter.
            keyValueStorage.putDateTime(UPDATE_REQUEST_DATE, LocalDateTime.now())
            keyValueStorage.putBoolean2(IS_APP_UPDATED, param.isUpdated)
            // Nothing useful is returned; callers only get the storage side effect.
            null
        } else {
            // A missing parameter is a validation error, so nothing is written at all.
            throw ValidationException("Cannot mark app updated: param is null")
        }
    }

    companion object {
        private const val UPDATE_VERSION_CODE = "update_version_code"
        private const val UPDATE_REQUEST_DATE = "update_request_date"
        private const val IS_APP_UPDATED = "is_app_updated"
    }

    data class Param(
        val versionCode: Int,
        val isUpdated: Boolean
    )
}
