package bj

/*
 * The step results that the tiredness entry and quiz presenters name; subclasses of the sealed
 * stepresult.StepResult, so they live in its package.
 */

typealias StepResult = stepresult.StepResult
typealias EmptyResult = stepresult.EmptyResult
typealias ValueResult = stepresult.ValueResult
typealias LevelResult = stepresult.LevelResult
typealias Option1 = stepresult.Option1
typealias Option2 = stepresult.Option2
typealias Option3 = stepresult.Option3
typealias Option4 = stepresult.Option4
typealias Option5 = stepresult.Option5
typealias Option6 = stepresult.Option6
typealias Option7 = stepresult.Option7
typealias Option8 = stepresult.Option8
typealias Option9 = stepresult.Option9
