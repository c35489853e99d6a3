package com.gartavio.womancalendar.symptom.mvp

/**
 * The older symptom question screens' name for a choice of the question, Symptom.
 */
typealias QuestionSymptom = Symptom
