package remoteconfig

import app.payments.config.PrefsReader
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Reads the app's remote config values; a key that was never fetched reads as its default.
 */
class RemoteConfigServiceImpl : PrefsReader {

    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    override fun readString(key: String): String = remoteConfig.getString(key)

    override fun readLong(key: String): Long = remoteConfig.getLong(key)

    override fun get(id: String): Boolean = remoteConfig.getBoolean(id)
}
