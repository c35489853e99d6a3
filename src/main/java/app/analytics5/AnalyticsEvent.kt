/*
 * Holds an event name and a mutable property map that subclasses fill through typed put helpers.
 * Trackers read the same map through params, so a later put shows up in what they see.
 */
package app.analytics5

abstract class AnalyticsEvent(
    val name: String,
) {
    val properties: MutableMap<String, Any?> = mutableMapOf()

    /**
     * The properties as the trackers read them.
     */
    val params: Map<String, Any?>
        get() = properties

    protected fun getStringOrDefault(
        key: String,
        defaultValue: String?,
    ): String? {
        // Falls back to defaultValue when the key is absent, holds null or holds a non-String
        // value, so a stored 5 yields the default.
        return properties[key] as? String ?: defaultValue
    }

    protected fun putFloat(
        key: String,
        value: Float,
    ) {
        properties[key] = value
    }

    protected fun putInt(
        key: String,
        value: Int,
    ) {
        properties[key] = value
    }

    protected fun putLong(
        key: String,
        value: Long,
    ) {
        properties[key] = value
    }

    protected fun putString(
        key: String,
        value: String,
    ) {
        properties[key] = value
    }

    protected fun putStringList(
        key: String,
        value: List<String>,
    ) {
        properties[key] = value
    }

    protected fun putBoolean(
        key: String,
        value: Boolean,
    ) {
        properties[key] = value
    }

    protected fun putAll(rawParams: Map<String, Any?>) {
        properties.putAll(rawParams)
    }

    /**
     * Keeps the key in the map with a null value, unlike a key that was never put.
     */
    protected fun putNull(key: String) {
        properties[key] = null
    }
}
