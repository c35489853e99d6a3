package analytics

/**
 * The analytics event under the name these callers use; the members are those of [AnalyticsEvent].
 */
open class SimpleEvent(name: String) : AnalyticsEvent(name) {

    constructor(name: String, params: Map<String, Any?>) : this(name) {
        addParams(params)
    }
}
