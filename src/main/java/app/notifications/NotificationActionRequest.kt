/*
 * A base analytics event that adds an Action param to every subclass: Allow when isGranted is
 * true, and Reject otherwise.
 */
package app.notifications

import analytics.AnalyticsEvent2

abstract class NotificationActionRequest(
  name: String,
  isGranted: Boolean
) : AnalyticsEvent2(name) {

  init {
    addParam(
      name = "Action",
      value = if (isGranted) "Allow" else "Reject"
    )
  }
}
