/*
 * Builds one ProfileAnswerValue per response field, in the same order: fieldName becomes the id,
 * regexp the description and defaultValue the text. An empty field list yields an empty list.
 */
package belmelix

import briravik.BriravikListResponse
import renledex.ProfileAnswerValue

object BriravikMapper {

    fun mapCoregistrations(response: BriravikListResponse): List<ProfileAnswerValue> {
        return response.fields.map { field ->
            ProfileAnswerValue(
                id = field.fieldName,
                description = field.regexp,
                text = field.defaultValue
            )
        }
    }
}
