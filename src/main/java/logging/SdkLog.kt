package logging

import android.util.Log

/**
 * The SDK's debug log: writes to the Android log under the given tag.
 */
class SdkLog private constructor() {

    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    companion object {
        @JvmStatic
        val instance = SdkLog()
    }
}
