/*
 * Copies each response field's name, regexp and default value into a BriravikField, keeping list
 * order.
 */
package renledex

import briravik.domain.BriravikField
import briravik.BriravikListResponse

object BriravikMapper {

    fun mapToItems(response: BriravikListResponse): List<BriravikField> {
        return response.fields.map { BriravikField(it.fieldName, it.regexp, it.defaultValue) }
    }
}
