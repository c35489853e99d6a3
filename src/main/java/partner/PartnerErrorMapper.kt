/*
 * Turns a failed HTTP response into a PartnerException, reading the optional JSON error body for a
 * code and message.
 */
package partner

import com.google.gson.Gson
import com.gartavio.womancalendar.domain.partner.exception.PartnerException

class PartnerErrorMapper(private val gson: Gson) {

    fun toException(httpCode: Int, errorBody: String?): PartnerException {
        val error = parseErrorBody(errorBody)
        // A 409 status alone counts as a conflict even when the body is missing or unparseable, so
        // the message may be null.
        val isConflict = error?.code == "active_share_exists" || httpCode == 409
        return if (isConflict) {
            PartnerException.ActiveShareExists(error?.message)
        } else {
            PartnerException.Generic(error?.message)
        }
    }

    private fun parseErrorBody(errorBody: String?): PartnerErrorResponse? {
        if (errorBody.isNullOrBlank()) return null

        return try {
            gson.fromJson(errorBody, PartnerErrorResponse::class.java)
        } catch (e: Exception) {
            null
        }
    }
}
