/*
 * Builds a user-properties event through putProperty, which routes each value to the matching
 * typed helper, and through a self-typed builder that mutates one event instance and returns it
 * from build.
 */
package app.analytics5

abstract class UserPropertiesEvent(name: String = "User Properties") : AnalyticsEvent(name) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserPropertiesEvent) return false
        // Only the property maps are compared, so events with different names or subclasses but
        // equal properties count as equal.
        return this.properties == other.properties
    }


    override fun hashCode(): Int {
        // Same for every event, so it does not change as properties are added.
        return UserPropertiesEvent::class.java.hashCode()
    }

    fun addRawParams(rawParams: Map<String, Any?>) {
        putAll(rawParams)
    }

    fun putProperty(key: String, value: Any?) {
        // Lists keep only their String elements, so listOf("a", 1) stores ["a"]. Any other type,
        // such as Double, throws IllegalStateException.
        when (value) {
            null -> putNull(key)
            is String -> putString(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            is Boolean -> putBoolean(key, value)
            is List<*> -> putStringList(key, value.filterIsInstance<String>())
            else -> error("Unsupported analytics property type: ${value::class}")
        }
    }

    /**
     * Every with call writes into the one shared event and returns self(), which keeps the
     * subclass builder type across chained calls.
     */
    abstract class EventBuilder<
            EventT : UserPropertiesEvent,
            BuilderT : EventBuilder<EventT, BuilderT>,
            >(val event: EventT) {

        fun withInt(key: String, value: Int) = this.also { event.putProperty(key, value) }
            .let { self() }

        fun withString(key: String, value: String) = this.also { event.putProperty(key, value) }
            .let { self() }

        fun withBoolean(key: String, value: Boolean) = this.also { event.putProperty(key, value) }
            .let { self() }

        fun withRawParams(rawParams: Map<String, Any?>) = this.also { event.addRawParams(rawParams) }
            .let { self() }

        /**
         * A null value stores the key with null instead of skipping it.
         */
        fun withStringValue(key: String, value: String?) = this.also { event.putProperty(key, value) }
            .let { self() }

        fun build(): EventT = event

        protected abstract fun self(): BuilderT
    }
}
