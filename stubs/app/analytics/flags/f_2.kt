// Stand-in for the BrimeLio analytics SDK (no public library of that name; not served by the registry)
package app.analytics.flags

import android.content.Context
import zf.m_2

/**
 * Android entry of the SDK: setting up hands the settings to the shared capture instance.
 */
class f_2 private constructor() {

    companion object a {
        fun n(context: Context, config: h_2) {
            m_2.Y.setup(config)
        }
    }
}
