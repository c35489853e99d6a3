/*
 * Defines the closed set of onboarding question steps, each a singleton that provides its own
 * toolbar configuration. The three answer-question steps build a toolbar with back navigation, a
 * skip action labelled by a string resource, and false as the third argument. The three category
 * steps pass only back navigation and expose a fixed QuestionCategory through CategoryHolder.
 * Because the interface is sealed, a when over QuestionStep can be exhaustive.
 */
package onboarding.question3

import com.gartavio.womancalendar.R
import app.onboarding.toolbar.OnBoardingToolbarConfig
import app.onboarding.toolbar.OnBoardingToolbarConfig.BackNavigation
import app.onboarding.toolbar.OnBoardingToolbarConfig.SkipParam
import app.onboarding.toolbar.ToolbarConfigProvider
import app.onboarding.insight.InsightType as QuestionCategory

/**
 * Every step supplies its own toolbar setup, and every step shown here sets isBackEnabled to false.
 */
sealed interface QuestionStep : ToolbarConfigProvider {

    /**
     * Implemented only by steps tied to an insight category, so callers can read the category
     * without matching each concrete step.
     */
    sealed interface CategoryHolder {
        val category: QuestionCategory
    }

    data object InvolvedSexQuestion : QuestionStep {

        override val isBackEnabled: Boolean = false
        override val toolbarConfig = OnBoardingToolbarConfig(
            BackNavigation.BACK,
            SkipParam.Skip(R.string.on_boarding_skip_step),
            false
        )
    }

    data object SexFeelingBestQuestion : QuestionStep {

        override val isBackEnabled: Boolean = false
        override val toolbarConfig = OnBoardingToolbarConfig(
            BackNavigation.BACK,
            SkipParam.Skip(R.string.on_boarding_skip_step),
            false
        )
    }

    /**
     * This is a plain object rather than a data object, so its toString is the default class name
     * with hash, not the bare name.
     */
    object HonestStep : QuestionStep, CategoryHolder {

        override val isBackEnabled: Boolean = false
        override val category: QuestionCategory = QuestionCategory.HONEST
        override val toolbarConfig = OnBoardingToolbarConfig(BackNavigation.BACK)
    }

    object PatternsStep : QuestionStep, CategoryHolder {

        override val isBackEnabled: Boolean = false
        override val category: QuestionCategory = QuestionCategory.PATTERNS
        override val toolbarConfig = OnBoardingToolbarConfig(BackNavigation.BACK)
    }

    data object SexDriveQuestion : QuestionStep {

        override val isBackEnabled: Boolean = false
        override val toolbarConfig = OnBoardingToolbarConfig(
            BackNavigation.BACK,
            SkipParam.Skip(R.string.on_boarding_skip_step),
            false
        )
    }

    object LearnStep : QuestionStep, CategoryHolder {

        override val isBackEnabled: Boolean = false
        override val category: QuestionCategory = QuestionCategory.LEARN
        override val toolbarConfig = OnBoardingToolbarConfig(BackNavigation.BACK)
    }
}
