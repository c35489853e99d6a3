package com.gartavio.womancalendar.symptom.mvp

/**
 * A choice of the symptom question: None, or a symptom named by its tag key.
 */
sealed class Symptom {

    object None : Symptom()

    data class Named(val name: String) : Symptom()
}
