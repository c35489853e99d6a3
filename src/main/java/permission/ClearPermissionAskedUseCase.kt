package permission

import app.common.KeyValueStore
import app.common.SafeUseCase
import javax.inject.Inject

/**
 * Forgets when and how often the notification permission was asked, so the next ask counts as the
 * first. The keys are those PermissionAskedUseCase writes.
 */
class ClearPermissionAskedUseCase @Inject constructor(private val keyValueStorage: KeyValueStore) : SafeUseCase<Any?, Any?>() {

    override fun execute(param: Any?): Any? {
        keyValueStorage.remove(KEY_PERMISSION_ASK_DATE)
        keyValueStorage.remove(KEY_PERMISSION_ASK_COUNT)
        return null
    }

    companion object {
        private const val KEY_PERMISSION_ASK_DATE = "permission_asked_date"
        private const val KEY_PERMISSION_ASK_COUNT = "permission_asked_count"
    }
}
