package app.input2

/**
 * A paywall shown as a script node's input. The paywall config id also names the input in
 * analytics.
 */
data class PaywallInput(
    override val nextNodeRef: String,
    val config: Config,
) : NodeInput {
    override val analyticsId: String
        get() = config.id

    data class Config(
        val id: String,
    )
}
