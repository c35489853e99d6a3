/*
 * Builds the "how did you hear about us" question as an AnswersQuestionStep with nine fixed
 * answers, an empty rather than null blocking list, only a title, the default continuation and no
 * icon background. Each call returns a new instance.
 */
package app.onboarding.question

import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.common.question.extras.AnswerOption
import app.onboarding.OnboardingStep
import app.onboarding.question.OnBoardingQuestion

object HowDidUHearAboutUsQuestion {
    fun create(): OnBoardingQuestion {
        // Each option pairs a localized string resource with a fixed id string; the order listed
        // here is the order handed to the question.
        return  AnswersQuestionStep(
            listOf(
                AnswerOption(R.string.how_did_u_hear_about_us_vk, "VK"),
                AnswerOption(R.string.how_did_u_hear_about_us_yandex, "Yandex"),
                AnswerOption(R.string.how_did_u_hear_about_us_doctor, "Doctor"),
                AnswerOption(R.string.how_did_u_hear_about_us_friends, "Friends"),
                AnswerOption(R.string.how_did_u_hear_about_us_tik_tok, "TikTok"),
                AnswerOption(R.string.how_did_u_hear_about_us_instagram, "Instagram"),
                AnswerOption(R.string.how_did_u_hear_about_us_blogger, "Blogger"),
                AnswerOption(R.string.how_did_u_hear_about_us_store, "Store"),
                AnswerOption(R.string.how_did_u_hear_about_us_search, "Google")
            ),
            emptyList(),
            OnboardingStep.HOW_DID_U_HEAR_ABOUT_US,
            R.string.how_did_u_hear_about_us_title,
            null,
            null
        )
    }
}
