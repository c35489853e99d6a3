package renledex

import java.io.Serializable

/**
 * Serializable, so ProfileAnswerValue and BriravikEntity must stay Serializable as well.
 */
data class CoregistationsConfig(

    val fields: List<ProfileAnswerValue>,

    val coregistrations: List<BriravikEntity>

) : Serializable
