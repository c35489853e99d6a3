package symptoms

import app.analytics2.Tag
import java.io.Serializable
import support.SupportType

/**
 * What the daily symptom question ends with. Serializable so it can go into a Bundle or Intent
 * extra under "question_symptoms_result_key".
 */
sealed class SyteRenResult : Serializable {

    /**
     * Closed without saving.
     */
    data object Cancelled : SyteRenResult()

    /**
     * Saved; supportType is set only when a support screen should follow.
     */
    sealed class Completed(open val supportType: SupportType?) : SyteRenResult()

    /**
     * Saved with no tags; hadTags tells whether tags existed before this save.
     */
    data class None(val hadTags: Boolean) : Completed(null)

    data class Selected(val symptoms: List<Tag>, override val supportType: SupportType?) : Completed(supportType)
}
