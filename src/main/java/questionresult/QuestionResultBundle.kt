package questionresult

import android.os.Bundle
import symptoms.SyteRenResult

/**
 * Puts a question result into a Bundle under the key the question viewer reads back.
 */
object QuestionResultBundle {

    fun toBundle(result: SyteRenResult): Bundle {
        val bundle = Bundle()
        bundle.putSerializable("question_symptoms_result_key", result)
        return bundle
    }
}
