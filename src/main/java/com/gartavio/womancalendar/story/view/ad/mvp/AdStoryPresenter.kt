package com.gartavio.womancalendar.story.view.ad.mvp

import com.gartavio.womancalendar.story.view.base.mvp.BaseStoryPresenter

import event.AdStoryViewedEvent
import event.StoryClosedEvent
import event.StoryDurationEvent
import event.StoryShownEvent

import entity.AdStoryEntity

import moxy.InjectViewState

import py.c_2
import py.f_2

import interactor.GetAdStoryUseCase
import interactor.MarkAdStoryShownUseCase
import interactor.MarkLocalStoryAsReadUseCase

import view.AdStoryMvpView

import analytics.TrackEventUseCase

import tracker.StoryPageTracker

@InjectViewState
class AdStoryPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val getAdStoryUseCase: GetAdStoryUseCase,
    private val markAdStoryShownUseCase: MarkAdStoryShownUseCase,
    private val markLocalStoryAsReadUseCase: MarkLocalStoryAsReadUseCase,
    storyPageTracker: StoryPageTracker
) :
    BaseStoryPresenter<AdStoryEntity, AdStoryMvpView>(storyPageTracker) {

    /**
     * Set only in showStory after a successful load. Reading it earlier, or after a failed load,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var story: AdStoryEntity
    private var startTime = f_2.Z()
    private var position = 1

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadStory()
    }

    override fun onStoryStarted() {
        super.onStoryStarted()
        // Reset on every start, so the duration event measures from the latest start.
        startTime = f_2.Z()
        trackEventUseCase.execute(StoryShownEvent(story.id, source), null)
    }

    override fun onStoryResumed() {
        super.onStoryResumed()
        markLocalStoryAsRead()
    }

    override fun trackStoryDuration() {
        super.trackStoryDuration()
        trackEventUseCase.execute(
            StoryDurationEvent(
                story.id,
                c_2.b(startTime, f_2.Z()).e().toInt(),
                source
            ), null
        )
    }

    override fun onItemReady(itemEntity: AdStoryEntity) {
        // The list always holds one item, so the reported position is 1.
        position = 1
        viewState.displayStory(itemEntity)
    }

    fun onStoryViewed() {
        trackEventUseCase.execute(AdStoryViewedEvent(story.id, position), null)
        markLocalStoryAsRead()
        viewState.openLink(story.link)
    }

    override fun onExit() {
        trackEventUseCase.execute(StoryClosedEvent(story.id), null)
        super.onExit()
    }

    private fun loadStory() {
        compositeDisposable.a(
            getAdStoryUseCase.executeRx(null)
                .c(AdStoryEntity::class.java)
                .H(nw.a_2.c())
                .y(pv.a_2.a())
                .E({ story: AdStoryEntity ->
                    showStory(story)
                }, {
                    // On load failure the story is closed and story stays uninitialized.
                    viewState.closeStory()
                })
        )
    }

    /**
     * Runs on every resume and on each view. The ad is marked shown only after this completes;
     * errors are only printed.
     */
    private fun markLocalStoryAsRead() {
        compositeDisposable.a(
            markLocalStoryAsReadUseCase.executeRx(storyId)
                .E(nw.a_2.c())
                .x(pv.a_2.a())
                .C({ markAdStoryShown() }, { it.printStackTrace() })
        )
    }

    private fun markAdStoryShown() {
        markAdStoryShownUseCase.execute(storyId.toString(), null)
    }

    private fun showStory(story: AdStoryEntity) {
        // Assigned before setItems, so story is initialized before the base presenter receives the
        // item.
        this.story = story
        setItems(listOf(story))
    }
}
