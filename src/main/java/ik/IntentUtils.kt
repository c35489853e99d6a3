package ik

import android.content.Intent
import android.os.Build
import java.io.Serializable

object IntentUtils {

    /**
     * The Serializable extra under key, or null when it is missing or of another class.
     */
    @JvmStatic
    fun <T : Serializable> getSerializable(intent: Intent, key: String, clazz: Class<T>): T? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(key, clazz)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(key)?.takeIf { clazz.isInstance(it) }?.let { clazz.cast(it) }
        }
    }
}
