package serializer

import com.gartavio.womancalendar.onboarding.common.question.extras.Answer
import java.io.Serializable

/**
 * Turns a list of chosen answers into one Serializable value that a step result can carry.
 */
object AnswersSerializer {

    fun toSerializable(answers: List<Answer>): Serializable = ArrayList(answers)
}
