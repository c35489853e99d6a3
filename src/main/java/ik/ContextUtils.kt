package ik

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ContextUtils {

    /**
     * The activity this context belongs to, found by unwrapping context wrappers; null when there
     * is none, as for the application context.
     */
    @JvmStatic
    fun getActivity(context: Context): Activity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
