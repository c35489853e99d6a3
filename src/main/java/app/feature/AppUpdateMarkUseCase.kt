/*
 * Saves the version code, the current time and an updated flag under the keys
 * AppUpdateCheckUseCase reads, so its next check compares against this call.
 */
package app.feature

import app.common.KeyValueStore
import app.common.UseCase
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import org.threeten.bp.LocalDateTime

class AppUpdateMarkUseCase(private val keyValueStorage: KeyValueStore) :
    UseCase<AppUpdateMarkUseCase.Param, Any>() {

    companion object

    data class Param(
        val versionCode: Int,
        val isUpdated: Boolean
    )

    override fun execute(param: Param?): Any? {
        if (param == null) {
            throw ValidationException("Cannot mark app updated: param is null")
        }
        keyValueStorage.setInt("update_version_code", param.versionCode)
        /**
         * Storing now restarts the three-day wait that the check applies to a repeated code.
         */
        keyValueStorage.setDateTime("update_request_date", LocalDateTime.now())
        keyValueStorage.setBoolean("is_app_updated", param.isUpdated)
        return null
    }
}
