/*
 * An analytics event named Notifications Request Screen that carries the given type as its Type
 * param.
 */
package app.notifications

import analytics.AnalyticsEvent2

class NotificationsRequestScreen(
  type: String
): AnalyticsEvent2(
  name = "Notifications Request Screen"
) {

  init {
    addParam(name = "Type", value = type)
  }
}
