package ik

import android.app.Activity
import android.content.Context
import ru.evtatia.sdk.auth.utils.findActivity

object ContextUtils {

    /**
     * The activity this context belongs to, found by unwrapping context wrappers; null when there
     * is none, as for the application context.
     */
    @JvmStatic
    fun getActivity(context: Context): Activity? = context.findActivity()
}
