package cj

import stepresult.LevelResult
import stepresult.Option1
import stepresult.Option2
import stepresult.Option3
import stepresult.Option4
import stepresult.Option5
import stepresult.Option6
import stepresult.Option7
import stepresult.Option8
import stepresult.Option9
import stepresult.StepResult

/**
 * The tiredness quiz's steps: Default, then Step1 to Step9, each carrying the level chosen so far.
 * Each step's result leads to the next one (Option N to Step N); the last one's LevelResult ends
 * the quiz with its level.
 */
sealed interface QuizStep : InnerStep {

    val level: Int?

    data class Default(override val level: Int?) : QuizStep {
        override fun getResult(): StepResult = Option1(level)
    }

    data class Step1(override val level: Int?) : QuizStep {
        override fun getResult(): StepResult = Option2(level)
    }

    data class Step2(override val level: Int?) : QuizStep {
        override fun getResult(): StepResult = Option3(level)
    }

    data class Step3(override val level: Int?) : QuizStep {
        override fun getResult(): StepResult = Option4(level)
    }

    data class Step4(override val level: Int?) : QuizStep {
        override fun getResult(): StepResult = Option5(level)
    }

    data class Step5(override val level: Int?) : QuizStep {
        override fun getResult(): StepResult = Option6(level)
    }

    data class Step6(override val level: Int?) : QuizStep {
        override fun getResult(): StepResult = Option7(level)
    }

    data class Step7(override val level: Int?) : QuizStep {
        override fun getResult(): StepResult = Option8(level)
    }

    data class Step8(override val level: Int?) : QuizStep {
        override fun getResult(): StepResult = Option9(level)
    }

    data class Step9(override val level: Int?) : QuizStep {
        override fun getResult(): StepResult = LevelResult(level)
    }
}
