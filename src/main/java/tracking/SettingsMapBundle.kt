package tracking

import android.os.Bundle
import storage.SettingsMap
import java.io.Serializable

/**
 * A null map gives an empty bundle. String and Int are stored natively, other Serializable values
 * as Serializable; anything else is dropped.
 */
fun fromMap(map: SettingsMap?): Bundle {
    val bundle = Bundle()
    map?.forEach { (key, value) ->
        when (value) {
            is String -> bundle.putString(key, value)
            is Int -> bundle.putInt(key, value)
            is Serializable -> bundle.putSerializable(key, value)
        }
    }
    return bundle
}
