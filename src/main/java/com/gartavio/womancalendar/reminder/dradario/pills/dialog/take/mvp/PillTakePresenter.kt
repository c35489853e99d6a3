/*
 * Drives the pill "take" dialog. On first attach it reads today's and yesterday's pill tags on the
 * IO dispatcher, decides whether the yesterday option is offered, seeds selectedTags and renders
 * on the main dispatcher. The toggles edit selectedTags and re-render. onSaveRequested writes the
 * selection for today, tracks a StateEvent and finishes the view with true.
 */
package com.gartavio.womancalendar.reminder.dradario.pills.dialog.take.mvp

import app.analytics.calendar.AnalyticsScreen
import app.analytics.calendar.StateEvent
import app.analytics2.PillType
import app.content2.TrackEventUseCase
import app.library.SaveTagsUseCase
import app.library.SaveTagsUseCase2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import take.PillsReminderTakeView
import moxy.MvpPresenter
import moxy.presenterScope
import org.threeten.bp.LocalDate

class PillTakePresenter(
    private val saveTagsUseCase: SaveTagsUseCase2,
    private val trackEventUseCase: TrackEventUseCase,
    private val getTagsInForDayUseCase: SaveTagsUseCase
) : MvpPresenter<PillsReminderTakeView>() {

    /**
     * The one selection state shared by the first render, the toggles and the save; it is filled
     * on the IO dispatcher before the first render.
     */
    private var selectedTags = mutableListOf<PillType>()
    private var yesterdayAllowed: Boolean = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        val yesterday = LocalDate.now().minusDays(1)
        presenterScope.launch(Dispatchers.IO) {
            // Today's saved tags, limited to the two pill tags and kept only when they are
            // PillType values; an empty list is used if the read fails.
            val todayTags = getTagsInForDayUseCase.executeOrDefault(
                SaveTagsUseCase.Param(LocalDate.now(), listOf(PillType.TODAY_PILL, PillType.YESTERDAY_PILL)),
                emptyList()
            ).map { it.tag }.filterIsInstance<PillType>()

            // Only yesterday's TODAY_PILL tag is checked; any such tag hides the yesterday option.
            val yesterdayTags = getTagsInForDayUseCase.executeOrDefault(
                SaveTagsUseCase.Param(yesterday, listOf(PillType.TODAY_PILL)),
                emptyList()
            )

            // The yesterday option is offered only when no pill is recorded for yesterday
            yesterdayAllowed = yesterdayTags.isEmpty()

            // Example: yesterday already has TODAY_PILL, so the option is hidden and the selection
            // is just TODAY_PILL, whatever today holds. Otherwise today's saved tags are
            // preselected.
            if (yesterdayAllowed) {
                selectedTags.addAll(todayTags)
            } else {
                selectedTags.add(PillType.TODAY_PILL)
            }

            withContext(Dispatchers.Main) {
                viewState.setYesterdayVisible(yesterdayAllowed)
                // The yesterday state is null while the option is hidden, so the view has no
                // yesterday value to show.
                viewState.updatePillState(selectedTags.contains(PillType.TODAY_PILL), if (yesterdayAllowed) selectedTags.contains(PillType.YESTERDAY_PILL) else null)
                viewState.setSaveEnabled(selectedTags.isNotEmpty())
            }

        }

    }


    fun toggleTodayPill() {
        toggleTag(PillType.TODAY_PILL)
    }

    fun toggleYesterdayPill() {
        toggleTag(PillType.YESTERDAY_PILL)
    }

    private fun toggleTag(tag: PillType) {
        if (selectedTags.contains(tag)) {
            selectedTags.remove(tag)
        } else {
            selectedTags.add(tag)
        }
        viewState.updatePillState(
            selectedTags.contains(PillType.TODAY_PILL),
            if (yesterdayAllowed) selectedTags.contains(PillType.YESTERDAY_PILL) else null
        )

        // Save is enabled only while at least one tag is selected; unticking the last tag disables
        // it.
        viewState.setSaveEnabled(selectedTags.isNotEmpty())
    }

    fun onSaveRequested() {
        presenterScope.launch(Dispatchers.IO) {
            // Saves under today's date, so a YESTERDAY_PILL tag is stored on today's entry.
            saveTagsUseCase.executeForResult(
                SaveTagsUseCase2.Param(
                    LocalDate.now(),
                    selectedTags
                )
            )

            trackEventUseCase.executeSafely(
                StateEvent(
                    LocalDate.now(),
                    selectedTags,
                    AnalyticsScreen.PILL_POPUP
                )
            )

            withContext(Dispatchers.Main) {
                // Runs after both the save and the tracking calls return.
                viewState.finishWithResult(true)
            }


        }
    }

}
