package com.gartavio.womancalendar.calendar.ui

import com.gartavio.womancalendar.dayinfo.ui.DayInfoView
import com.gartavio.womancalendar.story.list.promo.ui.PromotedStoryListView

/**
 * The promoted story list (the story list that opens a paywall) on the older calendar screen, if
 * the screen holds one. Beside CalendarFragment rather than in DayInfoView, as the list is built
 * after Dagger (build/after-dagger.txt).
 */
internal val DayInfoView.storyList: PromotedStoryListView?
    get() = findScreenCard()
