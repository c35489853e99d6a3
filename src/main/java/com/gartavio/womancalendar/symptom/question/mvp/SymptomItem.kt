package com.gartavio.womancalendar.symptom.question.mvp

/**
 * A row of the daily symptom question as the older activity (symptom/question/ui/QuestionSymptomsActivity)
 * names it: the presenter's QuestionSymptomItem.
 */
typealias SymptomItem = QuestionSymptomItem
