package app.questionnaire.model

import androidx.annotation.StringRes
import java.io.Serializable

/**
 * The next button of a question step: the layout's own text (Default) or a text of the question's
 * own (Custom), which QuestionFragment sets.
 */
sealed class ButtonConfig : Serializable {

    object Default : ButtonConfig()

    class Custom(@StringRes val text: Int) : ButtonConfig()
}
