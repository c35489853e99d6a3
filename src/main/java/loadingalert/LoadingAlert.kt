package loadingalert

import androidx.annotation.StringRes
import app.onboarding5.OnboardingStep
import com.gartavio.womancalendar.R

/**
 * A question that holds the loading step at value percent until answered; step is reported
 * with the answer.
 */
enum class LoadingAlert(val value: Int, val step: OnboardingStep, @StringRes val question: Int) {
    ARE_YOU_MARRIED(30, OnboardingStep.ALERT_MARRIED, R.string.on_boarding_loading_question_married)
}
