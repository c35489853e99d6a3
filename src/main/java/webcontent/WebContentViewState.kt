package webcontent

import app.common.ValueMap

/**
 * Defaults mean no link or start time until a valid link is parsed.
 */
data class WebContentViewState(
    val link: String? = null,
    val startTimeMs: Long? = null,
    val webContentParams: ValueMap = ValueMap()
)
