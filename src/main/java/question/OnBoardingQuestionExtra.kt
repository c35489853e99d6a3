package question

import androidx.annotation.StringRes
import java.io.Serializable

/**
 * Something a question shows besides its answers. A question with an extra is submitted with the
 * confirm button, not by a tap on an answer.
 */
sealed class OnBoardingQuestionExtra : Serializable {

    /**
     * A link under the answers, titled by textRes.
     */
    data class Link(@StringRes val textRes: Int) : OnBoardingQuestionExtra()
}
