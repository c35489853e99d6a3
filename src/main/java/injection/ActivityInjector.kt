package injection

import android.app.Activity
import dagger.android.AndroidInjection

/**
 * Injects an activity through the application's dagger.android injector.
 */
object ActivityInjector {

    @JvmStatic
    fun inject(activity: Activity) {
        AndroidInjection.inject(activity)
    }
}
