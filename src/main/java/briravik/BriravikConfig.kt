package briravik

import briravik.domain.BriravikData
import briravik.domain.BriravikField

/**
 * The fields to ask for and the partners on offer, from one co-registration list.
 */
data class BriravikConfig(
    val items: List<BriravikField>,
    val flags: List<BriravikData>,
)
