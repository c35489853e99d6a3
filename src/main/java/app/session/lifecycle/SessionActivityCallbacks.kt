/*
 * Counts started activities to tell when the app enters and leaves the foreground. When the count
 * leaves zero it calls runSessionUseCase and appUpdateService.onResume, and when the count returns
 * to zero it calls stopSessionUseCase. runSessionUseCase also runs on every activity creation, so
 * a first activity triggers it twice: once when created and once when started.
 */
package app.session.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.update.InAppUpdateManager
import session.usecase.SessionRefreshAction
import session.usecase.SessionTouchAction

class SessionActivityCallbacks(
    private val appUpdateService: InAppUpdateManager,
    private val runSessionUseCase: SessionRefreshAction,
    private val stopSessionUseCase: SessionTouchAction,
) : Application.ActivityLifecycleCallbacks {

    /**
     * Started minus stopped activities. It relies on each onActivityStarted being paired with one
     * onActivityStopped.
     */
    private var activityCount: Int = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        runSessionUseCase.executeOrDefault(Unit, Unit)
    }

    override fun onActivityStarted(activity: Activity) {
        if (activityCount == 0) {
            runSessionUseCase.executeOrDefault(Unit, Unit)
            appUpdateService.onResume()
        }
        activityCount++
    }

    override fun onActivityResumed(activity: Activity) {//no-op
    }

    override fun onActivityPaused(activity: Activity) {//no-op

    }

    override fun onActivityStopped(activity: Activity) {
        // Decrementing before the check lets the last stop, taking the count from 1 to 0, trigger
        // stopSessionUseCase.
        activityCount--
        if (activityCount == 0) {
            stopSessionUseCase.executeOrDefault(Unit, Unit)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {//no-op
    }

    override fun onActivityDestroyed(activity: Activity) {//no-op
    }
}
