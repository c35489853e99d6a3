package com.gartavio.womancalendar.symptom.list.mvp

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import org.threeten.bp.LocalDate

interface SymptomListView : MvpView {
    @AddToEndSingle
    fun showDate(date: LocalDate)

    @AddToEndSingle
    fun showItems(items: List<SymptomListItem>)

    @AddToEndSingle
    fun setSaveEnabled(isEnabled: Boolean)

    /**
     * Not kept in view state, so a recreated view is not closed again.
     */
    @Skip
    fun close(isSaved: Boolean)
}
