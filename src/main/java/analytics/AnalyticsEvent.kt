package analytics

import app.analytics5.AnalyticsEvent as BaseAnalyticsEvent
import event.AnalyticsEventType
import java.util.Locale

/**
 * An analytics event: a name and a map of properties that the trackers receive. Subclasses fill
 * the map in their init blocks; the helpers below are the several spellings the events use, each
 * storing the value under its key as given.
 */
open class AnalyticsEvent(name: String) : BaseAnalyticsEvent(name) {

    /**
     * Starts with every entry of the given map, e.g. the values a notification also carries.
     */
    constructor(name: String, params: Map<String, Any?>) : this(name) {
        putAll(params)
    }

    /**
     * A reminder event: the hour it went out and how many days before the reminded day.
     */
    constructor(name: String, hour: Int, before: Int, params: Map<String, Any?>) : this(name, params) {
        putInt(KEY_HOUR, hour)
        putInt("Before", before)
    }

    fun put(key: String, value: Any?) {
        properties[key] = value
    }

    fun param(key: String, value: Any?) = put(key, value)

    fun putParam(key: String, value: Any?) = put(key, value)

    fun addParam(name: String, value: Any?) = put(name, value)

    fun addEntry(key: String, value: Any?) = put(key, value)

    fun addProperty(key: String, value: Any?) = put(key, value)

    fun putValue(key: String, value: Any?) = put(key, value)

    fun putInteger(key: String, value: Int) = putInt(key, value)

    fun addList(key: String, value: List<String>) = putStringList(key, value)

    fun putList(key: String, value: List<String>) = putStringList(key, value)

    fun addEntryList(key: String, value: List<String>) = putStringList(key, value)

    fun addParams(params: Map<String, Any?>) = putAll(params)

    fun putExtras(extras: Map<String, Any?>) = putAll(extras)

    /**
     * The hour of day the event happened, 0 to 23.
     */
    fun putHour(hour: Int) = putInt(KEY_HOUR, hour)

    fun getString(key: String, defaultValue: String?): String? = getStringOrDefault(key, defaultValue)

    /**
     * The stored value, or defaultValue when the key is missing or holds another type.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getParam(key: String, defaultValue: T): T =
        if (properties.containsKey(key)) (properties[key] as? T) ?: defaultValue else defaultValue

    /**
     * Set by the track use case just before the event is sent.
     */
    fun setHoursSinceInstallation(hours: Int) = putInt(KEY_HOURS_SINCE_INSTALLATION, hours)

    fun setLocale(locale: Locale) = putString(KEY_LOCALE, locale.toString())

    /**
     * Whether the screen's data must be given ("IsHard", as OnboardingEvent.withIsHard sends it).
     */
    fun withDataRequired(isRequired: Boolean): AnalyticsEvent = apply { putBoolean("IsHard", isRequired) }

    /**
     * The events of the co-registration profile screens: "Onboarding" with the screen as its
     * "Step"; createShown also carries the "Result" "Shown".
     */
    object AnalyticsEventFactory {
        fun create(name: AnalyticsEventName): AnalyticsEvent =
            AnalyticsEvent("Onboarding").apply { put("Step", name.analyticsName) }

        fun createShown(name: AnalyticsEventName): AnalyticsEvent = create(name).apply { put("Result", "Shown") }
    }

    companion object {
        /**
         * The event of an onboarding screen: "Onboarding" with the screen as its "Step".
         */
        fun create(type: EventType): AnalyticsEvent = AnalyticsEvent("Onboarding").apply { put("Step", type.analyticsName) }

        private const val KEY_HOUR = "Hour"
        private const val KEY_HOURS_SINCE_INSTALLATION = "Hours Since Installation"
        private const val KEY_LOCALE = "Locale"

        fun build(type: AnalyticsEventType) = AnalyticsEvent(type.eventName)
    }
}
