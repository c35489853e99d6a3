/*
 * Single hook for attaching a daily tasks notifier as a delegate.
 */
package dailytasks3

import notification.dailytasks.DailyTasksNotifier

interface DelegateOwner {
    fun setDelegate(delegate: DailyTasksNotifier)
}
