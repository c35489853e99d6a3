/*
 * Static entry points that hand an activity, fragment or service to dagger.android for member
 * injection.
 */
package injection

import android.app.Activity
import android.app.Service
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjection
import dagger.android.support.AndroidSupportInjection

/**
 * Injects an activity, fragment or service through the application's dagger.android injector.
 */
object Injector {

    @JvmStatic
    fun inject(activity: Activity) {
        AndroidInjection.inject(activity)
    }

    @JvmStatic
    fun inject(fragment: Fragment) {
        // Support injection looks for an injector on parent fragments, then the activity, then the
        // application.
        AndroidSupportInjection.inject(fragment)
    }

    @JvmStatic
    fun inject(service: Service) {
        AndroidInjection.inject(service)
    }
}
