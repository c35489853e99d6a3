/*
 * Records that the permission prompt was shown by storing the current time and raising a counter.
 * ShouldRequestNotificationPermissionUseCase reads both under the same keys.
 */
package notification.permission

import org.threeten.bp.LocalDateTime
import storage.Storage
import storage.SyncUseCase
import javax.inject.Inject

class SavePermissionAskedUseCase @Inject constructor(private val keyValueStorage: Storage) :
    SyncUseCase<SavePermissionAskedUseCase.PermissionPromptAction, Any>() {

    enum class PermissionPromptAction {
        LATER,
        ALLOW
    }

    override fun doExecute(param: PermissionPromptAction?): Any? {
        keyValueStorage.putDateTime(PERMISSION_PROMPT_DATE_CESS_KEY, LocalDateTime.now())

        // ALLOW jumps the count to 3, past the reader's limit of 2, so no further prompt is shown.
        // LATER or null adds one to the stored count, for example 0 becomes 1 and then 1 becomes
        // 2.
        val askedCount =
            when (param) {
                PermissionPromptAction.ALLOW -> 2
                else -> keyValueStorage.getInt(PERMISSION_PROMPT_COUNT_CESS_KEY, 0)
            }

        keyValueStorage.putInt2(PERMISSION_PROMPT_COUNT_CESS_KEY, askedCount + 1)
        return null
    }

    companion object Key {
        private const val PERMISSION_PROMPT_COUNT_CESS_KEY = "permission_asked_count"
        private const val PERMISSION_PROMPT_DATE_CESS_KEY = "permission_asked_date"
    }
}
