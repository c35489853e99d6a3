package app.onboarding.question

import java.io.Serializable

/**
 * How a question step goes on once answered: Default moves to the next step; CloseStrategy shows a
 * confirm button with its own text and closes the screen. Serializable, as it travels in fragment
 * arguments.
 */
sealed class ContinuationStrategy : Serializable {

    data object Default : ContinuationStrategy()

    data class CloseStrategy(val buttonText: String) : ContinuationStrategy()
}
