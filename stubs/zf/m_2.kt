// Stand-in for the BrimeLio analytics SDK (no public library of that name; not served by the registry)
package zf

import android.util.Log
import app.analytics.flags.h_2

/**
 * The shared capture instance. There is no BrimeLio server here, so screens, events and user
 * properties are written to the log once the SDK is set up; before that they are dropped.
 */
class m_2 private constructor() {

    companion object Y {
        private const val TAG = "BrimeLio"

        @Volatile
        private var config: h_2? = null

        internal fun setup(config: h_2) {
            this.config = config
            Log.d(TAG, "set up for ${config.host}")
        }

        fun t(screenTitle: String) {
            log("screen $screenTitle")
        }

        fun C(event: String, properties: Map<String, Any>? = null) {
            log("event $event" + (properties?.let { " $it" } ?: ""))
        }

        fun d(userProperties: Map<String, Any>) {
            log("user properties $userProperties")
        }

        private fun log(message: String) {
            if (config != null) {
                Log.d(TAG, message)
            }
        }
    }
}
