package com.gartavio.womancalendar.symptom.question.mvp

import app.analytics2.Tag

/**
 * A row of the daily symptom question: a tag the user can pick, or the None row that ends the list.
 */
sealed class QuestionSymptomItem {

    data class SymptomItem(val tag: Tag, val isSelected: Boolean) : QuestionSymptomItem()

    /**
     * isNotYet is true when the list is a prediction, so the row reads "not yet" instead of "none".
     */
    data class NoneItem(val isSelected: Boolean, val isNotYet: Boolean) : QuestionSymptomItem()
}
