/*
 * Builds the locale-dependent onboarding progress steps: the list holds ARE_YOU_MARRIED only when
 * the default locale language is exactly "ar", and is empty otherwise. Params are ignored.
 */
package app.experiments

import app.common.UseCase
import app.progress.ProgressStep
import java.util.Locale

internal class MarriedQuestionProvider : UseCase<Void?, List<ProgressStep>>() {

    override fun execute(params: Void?): List<ProgressStep> {
        val steps = mutableListOf<ProgressStep>()
        val language = Locale.getDefault().language

        if (isArabic(language!!)) {
            steps.add(ProgressStep.ARE_YOU_MARRIED)
        }

        return steps
    }

    private fun isArabic(language: String): Boolean {
        return language == "ar"
    }

    companion object
}
