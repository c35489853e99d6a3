package analysis

import app.analytics2.Tag
import java.io.Serializable

/**
 * One tag with the number of entries logged for it. Serializable so it can travel in a Bundle.
 */
data class AnalysisItem(
    val tag: Tag,
    val count: Int,
) : Serializable
