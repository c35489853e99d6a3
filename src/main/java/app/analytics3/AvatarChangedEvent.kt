/*
 * Builds the "Changed Avatar" event, adding the avatar type's analyticsName as its "Type"
 * property.
 */
package app.analytics3

import analytics.AnalyticsEvent2
import onboarding7.AvatarType

class AvatarChangedEvent(private val avatarType: AvatarType): AnalyticsEvent2("Changed Avatar") {
    init {
        addProperty("Type", avatarType.analyticsName)
    }

    companion object
}
