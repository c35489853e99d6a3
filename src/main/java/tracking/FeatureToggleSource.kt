package tracking

import app.analytics5.UserPropertiesEvent
import storage.SettingsMap

/**
 * User properties sent to the trackers as one event; the builder writes each property into the
 * event it wraps and build() hands that event back.
 */
abstract class FeatureToggleSource(name: String) : UserPropertiesEvent(name) {

    abstract class PropertyEventBuilder<EventT : FeatureToggleSource, BuilderT : PropertyEventBuilder<EventT, BuilderT>>(
        val event: EventT,
    ) {
        protected abstract fun self(): BuilderT

        fun putString(key: String, value: String): BuilderT {
            event.putProperty(key, value)
            return self()
        }

        fun putInt(key: String, value: Int): BuilderT {
            event.putProperty(key, value)
            return self()
        }

        fun putBoolean(key: String, value: Boolean): BuilderT {
            event.putProperty(key, value)
            return self()
        }

        /**
         * A null value keeps the key with no value, so trackers see the property cleared.
         */
        fun putNullableString(key: String, value: String?): BuilderT {
            event.putProperty(key, value)
            return self()
        }

        /**
         * Every entry of the settings map becomes a property, overwriting same-named keys.
         */
        fun putSettings(settings: SettingsMap): BuilderT {
            event.addRawParams(settings)
            return self()
        }

        fun build(): EventT = event
    }
}
