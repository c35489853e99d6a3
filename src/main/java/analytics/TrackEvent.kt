package analytics

/**
 * One onboarding step's outcome, sent as the "Onboarding" event: "Step" is the step's name (e.g.
 * "Add Weight"), "Result" is what the user did there ("Set" or "Skip"), and "content" the answer
 * chosen, when there is one.
 */
class TrackEvent(type: String, result: String? = null) : AnalyticsEvent("Onboarding") {

    init {
        putValue("Step", type)
        result?.let { putValue("Result", it) }
    }

    constructor(type: String, result: String, content: String) : this(type, result) {
        putValue("content", content)
    }

    constructor(type: String, result: String, contents: List<String>) : this(type, result) {
        putStringList("content", contents)
    }

    /**
     * Adds every entry of extras next to Step and Result.
     */
    constructor(type: String, result: String, extras: Map<String, Any?>) : this(type, result) {
        addParams(extras)
    }
}
