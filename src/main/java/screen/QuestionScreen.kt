package screen

import app.onboarding.question.ContinuationStrategy
import app.onboarding.question.OnBoardingQuestion
import hm.OnBoardingScreen

/**
 * An onboarding question step: the question with its answers, and how the step goes on once it is
 * answered (options).
 */
data class QuestionScreen(
    val question: OnBoardingQuestion,
    val options: ContinuationStrategy
) : OnBoardingScreen()
