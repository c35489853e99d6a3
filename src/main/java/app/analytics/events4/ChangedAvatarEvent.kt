/*
 * Builds the "Changed Avatar" event and tags it with the avatar type's analytics name as Type.
 */
package app.analytics.events4

import analytics.AnalyticsEvent
import app.dradario.AvatarType

internal class ChangedAvatarEvent(private val avatarType: AvatarType) : AnalyticsEvent("Changed Avatar") {
    init { addParam("Type", avatarType.analyticsName) }

    companion object
}
