/*
 * Holds the visible and hidden note type lists for the note order settings screen and pushes them
 * to the view. loadState reads the stored order, the hidden types and two flags through use cases
 * and sends them to updateItems. onFirstViewAttach runs it and then subscribes the debounced
 * pipeline that stores new orders. Drag results arrive through updateOrder, while visibility
 * toggles and recommended switches write through their use cases and refresh the view. Every
 * analytics event carries the current source string, which is "Settings" unless setSource was
 * called first.
 */
package com.gartavio.womancalendar.settings.note.mvp

import analytics.TrackEventUseCase
import app.analytics.event.SymptomsOrderEvent
import io.reactivex.disposables.Disposable as n_2
import io.reactivex.Observable as o_2
import io.reactivex.ObservableSource as p_2
import io.reactivex.subjects.PublishSubject as c_2
import moxy.MvpPresenter
import noteorderview.NoteTypesOrderView
import app.domain.notetypes.ToggleOrderedNoteTypeUseCase as ChangeNoteTypeStateUseCase
import app.domain.notetypes.SaveOrderedNoteTypesUseCase as ChangeNoteTypesOrderUseCase
import app.domain.notetypes.GetUnorderedNoteTypesUseCase as GetHiddenNoteTypesUseCase
import app.domain.notetypes.GetOrderedNoteTypesUseCase
import app.domain.notetypes.IsFirstTimeRecommendedUseCase as IsFirstTimeBackToRecommendedUseCase
import app.domain.notetypes.IsNoteTypesRecommendedUseCase as IsRecommendedOrderUseCase
import app.domain.notetypes.MarkFirstTimeRecommendedSeenUseCase as MarkBackToRecommendedUseCase
import app.domain.notetypes.SetNoteTypesRecommendedOnUseCase as SetRecommendedOrderUseCase
import notes.NoteType
import java.util.concurrent.TimeUnit

class NoteTypesOrderPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val isRecommendedOrderUseCase: IsRecommendedOrderUseCase,
    private val setRecommendedOrderUseCase: SetRecommendedOrderUseCase,
    private val getHiddenNoteTypesUseCase: GetHiddenNoteTypesUseCase,
    private val changeNoteTypeStateUseCase: ChangeNoteTypeStateUseCase,
    private val getOrderedNoteTypesUseCase: GetOrderedNoteTypesUseCase,
    private val changeNoteTypesOrderUseCase: ChangeNoteTypesOrderUseCase,
    private val markBackToRecommendedUseCase: MarkBackToRecommendedUseCase,
    private val isFirstTimeBackToRecommendedUseCase: IsFirstTimeBackToRecommendedUseCase
) : MvpPresenter<NoteTypesOrderView>() {

    /**
     * The same list instance is kept for the presenter's lifetime; setOrderedTypes refills it in
     * place, and this reference is what updateItems hands to the view.
     */
    private val orderedTypes: MutableList<NoteType> = arrayListOf()

    private var source = "Settings"

    /**
     * Replaced by the list returned from the hidden types use case on each loadState, so toggles
     * mutate that returned list directly.
     */
    private var hiddenTypes: MutableList<NoteType> = arrayListOf()

    /**
     * Values emitted before observeOrderChanges subscribes are dropped, because a PublishSubject
     * does not replay to late subscribers.
     */
    private val noteTypesSubject = c_2.create<List<NoteType>>()

    private val savedOrderedTypes: MutableList<NoteType> = arrayListOf()

    private val changedTypes: MutableList<NoteType> = arrayListOf()

    private fun loadState() {
        // The trackable types are passed as the default for the stored order, and an empty list as
        // the default for hidden types.
        val orderedNoteTypes = getOrderedNoteTypesUseCase.executeOrDefault(null, NoteType.getTrackableTypes())
        val hidden = getHiddenNoteTypesUseCase.executeOrDefault(null, arrayListOf())

        setOrderedTypes(orderedNoteTypes)
        hiddenTypes = hidden as ArrayList<NoteType>
        val isRecommended = isRecommendedOrderUseCase.executeOrDefault(null, false)

        viewState.updateItems(
            isRecommended,
            orderedTypes,
            hiddenTypes,
            isFirstTimeBackToRecommendedUseCase.executeOrDefault(null, false)
        )
    }

    private fun setOrderedTypes(noteTypes: List<NoteType>) {
        orderedTypes.clear()
        orderedTypes.addAll(noteTypes)
    }

    // Saves the new order 300 ms after the last change
    private fun observeOrderChanges() {
        noteTypesSubject
            .debounce(300, TimeUnit.MILLISECONDS)
            .flatMap { noteTypes -> saveNoteTypesOrder(noteTypes) }
            .doOnSubscribe { disposable: n_2 -> trackOrderChanged(disposable) }
            .subscribe()
    }

    /**
     * Stores the list, then re-emits it unchanged so flatMap has a source; the final subscribe()
     * ignores the emitted values.
     */
    private fun saveNoteTypesOrder(noteTypes: List<NoteType>): p_2<List<NoteType>> {
        changeNoteTypesOrderUseCase.executeOrDefault(noteTypes, null)
        return o_2.just(noteTypes)
    }

    private fun trackOrderChanged(disposable: n_2) {
        val event = SymptomsOrderEvent("changed order", source)
        trackEventUseCase.trackWithDefault(event, null)
    }

    /**
     * The activity calls this when the user continues past the warning that setRecommendedOn
     * shows, then stores the recommended flag as true and reloads all lists.
     */
    fun resetToRecommended() {
        markBackToRecommendedUseCase.executeOrDefault(null, null)
        trackEventUseCase.trackSafely(
            SymptomsOrderEvent(
                "switch to default",
                source
            )
        )
        setRecommendedOrderUseCase.executeOrDefault(true, null)

        loadState()
    }

    fun setSource(source: String) {
        this.source = source
    }

    /**
     * The local list changes at once, while storage waits for the debounce: drags at 0, 100 and
     * 200 ms lead to a single save of the last list at about 500 ms.
     */
    fun updateOrder(noteTypes: List<NoteType>) {
        noteTypesSubject.onNext(noteTypes)
        setOrderedTypes(noteTypes)
    }

    /**
     * With true and the first-time flag set, only the warning is shown and nothing is stored. With
     * true otherwise, the event is tracked, the flag is stored, dragging is turned off and state
     * reloads. With false, the flag is stored, dragging is turned on and no event is sent.
     */
    fun setRecommendedOn(isRecommendedOn: Boolean) {
        if (isRecommendedOn) {
            val isFirstTime = isFirstTimeBackToRecommendedUseCase.executeOrDefault(null, false)
            if (isFirstTime) {
                viewState.showRecommendedWarning()
                return
            }
            trackEventUseCase.trackSafely(
                SymptomsOrderEvent(
                    "switch to default",
                    source
                )
            )
        }
        setRecommendedOrderUseCase.executeOrDefault(isRecommendedOn, null)

        viewState.setRecommendedAvailable(!isRecommendedOn)

        loadState()
    }

    /**
     * Locally at least one type always stays visible; hiding the last one shows a dialog and
     * leaves both lists, and the stored order, unchanged.
     */
    fun toggleNoteTypeVisibility(type: NoteType) {
        if (orderedTypes.contains(type)) {
            if (orderedTypes.size == 1) {
                viewState.showNoCategoriesDialog()
            } else {
                // The same use case is called with the type in both branches, so it switches the
                // stored visibility either way.
                changeNoteTypeStateUseCase.executeOrDefault(type, null)
                orderedTypes.remove(type)
                hiddenTypes.add(type)

                trackEventUseCase.trackWithDefault(
                    SymptomsOrderEvent("hid symptom", source),
                    null
                )
            }
        } else {
            changeNoteTypeStateUseCase.executeOrDefault(type, null)
            hiddenTypes.remove(type)
            orderedTypes.add(type)
        }

        // Passes false as the recommended flag, so after any toggle the view shows the recommended
        // order as off.
        viewState.updateItems(
            false,
            orderedTypes,
            hiddenTypes,
            isFirstTimeBackToRecommendedUseCase.executeOrDefault(null, false)
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Lists must be loaded before the subscription starts, since the pipeline only reacts to
        // later updateOrder calls.
        loadState()

        observeOrderChanges()

        trackEventUseCase.trackWithDefault(
            SymptomsOrderEvent("showed order", source),
            null
        )

        changedTypes.addAll(this.hiddenTypes)
        savedOrderedTypes.addAll(savedOrderedTypes)

        // Dragging is enabled only while the stored recommended flag is off.
        viewState.setRecommendedAvailable(
            !isRecommendedOrderUseCase.executeOrDefault(null, false)
        )
    }
}
