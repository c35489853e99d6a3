package properties

import app.analytics5.UserPropertiesEvent
import tracking.FeatureToggleSource

/**
 * User properties built with the with-style builder of [UserPropertiesEvent]; sent to the
 * trackers like any other user properties.
 */
abstract class PropertiesEvent(name: String) : FeatureToggleSource(name) {

    abstract class EventBuilder<EventT : PropertiesEvent, BuilderT : EventBuilder<EventT, BuilderT>>(
        event: EventT,
    ) : UserPropertiesEvent.EventBuilder<EventT, BuilderT>(event)
}
