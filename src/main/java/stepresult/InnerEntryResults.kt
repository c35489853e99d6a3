package stepresult

/*
 * Results of the tiredness entry and quiz steps, fed back to their inner entry presenters
 * (AbstractInnerEntryPresenter) to pick the step that follows. bj names them.
 */

/**
 * The entry step was left without a value.
 */
data object EmptyResult : StepResult()

/**
 * The entry step's value; the quiz finishes with the level chosen in it.
 */
data class ValueResult(val value: Any?) : StepResult()

/**
 * The level chosen on the last quiz step; null when none was chosen.
 */
data class LevelResult(val level: Int?) : StepResult()

/*
 * The answer that leads to quiz step N (Step1 to Step9), with the level chosen so far.
 */
data class Option1(val level: Int?) : StepResult()
data class Option2(val level: Int?) : StepResult()
data class Option3(val level: Int?) : StepResult()
data class Option4(val level: Int?) : StepResult()
data class Option5(val level: Int?) : StepResult()
data class Option6(val level: Int?) : StepResult()
data class Option7(val level: Int?) : StepResult()
data class Option8(val level: Int?) : StepResult()
data class Option9(val level: Int?) : StepResult()
