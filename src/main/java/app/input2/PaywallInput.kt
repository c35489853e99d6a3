package app.input2

import flow.Identified

/**
 * A paywall shown as a script node's input. The paywall config id also names the input in
 * analytics.
 */
data class PaywallInput(
    override val nextNodeRef: String,
    val config: Config,
) : NodeInput, Identified {
    override val analyticsId: String
        get() = config.id

    data class Config(
        val id: String,
    )
}
