package app.welrenix

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Paywall input: shows the paywall named by config, then goes on to the next node.
 */
data class PaywallWidgetBlock(
    @Expose @SerializedName("next_node_id") val nextNodeId: String,
    @Expose @SerializedName("config") val config: Config,
) : ContentBlock {

    data class Config(
        @Expose @SerializedName("id") val id: String,
    )
}
