/*
 * Records that the enable-notifications dialog was shown by saving the current time and raising
 * the ask counter that CanAskNotificationPermissionUseCase reads under the same keys.
 */
package app.permission2

import app.common.KeyValueStore
import app.common.SafeUseCase
import org.threeten.bp.LocalDateTime
import javax.inject.Inject

/**
 * Принимает данные об отображении диалога с предложением включить уведомления
 */
class PermissionAskedUseCase @Inject constructor(private val keyValueStorage: KeyValueStore) :
    SafeUseCase<PermissionAskedUseCase.Action, Any?>() {

    enum class Action {
        LATER,
        ALLOW
    }

    override fun execute(param: Action?): Any? {
        keyValueStorage.setDateTime(KEY_PERMISSION_ASK_DATE, LocalDateTime.now())
        // LATER or null adds one to the stored count. ALLOW stores 3, which keeps the count at or
        // above the limit of 2, so CanAskNotificationPermissionUseCase returns false afterwards.
        val askedCount = when (param) {
            Action.LATER -> keyValueStorage.getInt(KEY_PERMISSION_ASK_COUNT, 0)
            Action.ALLOW -> 2
            else -> keyValueStorage.getInt(KEY_PERMISSION_ASK_COUNT, 0)
        }
        keyValueStorage.setInt(KEY_PERMISSION_ASK_COUNT, askedCount + 1)
        return null
    }

    companion object {
        private const val KEY_PERMISSION_ASK_DATE = "permission_asked_date"
        private const val KEY_PERMISSION_ASK_COUNT = "permission_asked_count"
    }
}
