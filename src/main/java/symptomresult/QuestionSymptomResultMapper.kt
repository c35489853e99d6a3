package symptomresult

import android.os.Bundle
import app.analytics2.TagCategory
import app.analytics2.TagCategory.Companion.parseTag
import questionresult.QuestionResultBundle
import symptoms.SyteRenResult

/**
 * Puts a result step's answer in the bundle that SyteRenViewerActivity reads for
 * "question_symptoms_request_key": picked symptoms as Selected, nothing as Cancelled.
 */
object QuestionSymptomResultMapper {

    fun toBundle(result: QuestionSymptomResult): Bundle =
        QuestionResultBundle.toBundle(
            when (result) {
                is QuestionSymptomResult.Result -> SyteRenResult.Selected(
                    result.tags.map { TagCategory.parseCategory(it.category.key).parseTag(it.tag) },
                    null
                )
                QuestionSymptomResult.Empty -> SyteRenResult.Cancelled
            }
        )
}
