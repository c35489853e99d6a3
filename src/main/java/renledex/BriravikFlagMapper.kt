/*
 * Maps each response partner, in order, to a BriravikData entry.
 */
package renledex

import briravik.domain.BriravikData
import briravik.BriravikListResponse

object BriravikFlagMapper {

    fun mapToFlags(response: BriravikListResponse): List<BriravikData> {
        // Null analytics become an empty map, and partners flagged hard come out disabled.
        return response.partners.map { BriravikData(
            partnerId = it.id,
            analyticParams = it.analytics ?: emptyMap(),
            enabled = !it.hard
        )
        }
    }
}
