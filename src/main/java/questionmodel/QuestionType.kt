package questionmodel

import java.io.Serializable

/**
 * How a question is answered: by picking from its answer list, or by free input. Free input waits
 * for an explicit submit.
 */
sealed interface QuestionType : Serializable {

    data object Choice : QuestionType

    data object Input : QuestionType
}
