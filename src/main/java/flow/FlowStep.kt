package flow

/**
 * A step of a flow. An excluded step is skipped when going back through the flow; toolbarConfig
 * null means the step shows no toolbar.
 */
interface FlowStep {
    val isExcluded: Boolean

    val toolbarConfig: ToolbarConfig?
        get() = null

    fun isSkippable(): Boolean = isExcluded
}
