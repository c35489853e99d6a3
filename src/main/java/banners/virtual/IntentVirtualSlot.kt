package banners.virtual

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import banner.cache.Banner

/**
 * Виртуальный слот, который показывает экран с помощью [Intent].
 */
abstract class IntentVirtualSlot(override val schemeBanner: Banner) : VirtualSlot(schemeBanner) {

    /**
     * Создать [Intent], по которому будет показан экран
     */
    abstract fun createIntent(context: Context): Intent

    /**
     * Из кода результата и [Intent] создать результат слота, по умолчанию [ActivityResult].
     */
    open fun createResult(resultCode: Int, intent: Intent?): Any? {
        // The result code and the possibly null intent pass through unchanged. Callers get an
        // ActivityResult unless a subclass overrides this.
        return ActivityResult(resultCode, intent)
    }

    override fun toString() = schemeBanner.name

}
