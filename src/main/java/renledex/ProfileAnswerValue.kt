package renledex

import java.io.Serializable

/**
 * One profile field that the data collector asks for: the field name, the pattern an answer must
 * match and the value filled in beforehand.
 */
data class ProfileAnswerValue(
    val id: String,
    val description: String,
    val text: String
) : Serializable
