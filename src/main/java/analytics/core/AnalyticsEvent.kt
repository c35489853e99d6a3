package analytics.core

import analytics.AnalyticsEvent as BaseAnalyticsEvent

/**
 * The analytics event under the name these callers use; the members are those of [BaseAnalyticsEvent].
 */
open class AnalyticsEvent(name: String) : BaseAnalyticsEvent(name) {

    constructor(name: String, params: Map<String, Any?>) : this(name) {
        addParams(params)
    }
}
