package story2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only subtitle may be absent. Title and background are expected in every preview.
 */
data class RemoteDradeLix(
    @Expose
    @SerializedName("title")
    var title: RemoteDradeLixTextContainer,
    @Expose
    @SerializedName("subtitle")
    var subtitle: RemoteDradeLixTextContainer?,
    @Expose
    @SerializedName("background")
    var background: RemoteDradeLixBackground
)
