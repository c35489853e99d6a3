/*
 * Presenter for a single ad story: on first attach it loads the ad story on the io scheduler,
 * stores it and passes it to setItems as a one-item list, and a load failure closes the story.
 * Starting the story records a start time and tracks a shown event, and duration tracking measures
 * from that time. Resuming or viewing marks the story read locally and then marks the ad shown.
 * The lateinit story must be loaded before the start, viewed, duration or exit callbacks run.
 */
package com.gartavio.womancalendar.story.view.ad.mvp

import com.gartavio.womancalendar.story.view.base.mvp.BaseStoryPresenter

import event.AdStoryViewedEvent
import event.StoryClosedEvent
import event.StoryDurationEvent
import event.StoryShownEvent

import entity.AdStoryEntity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import moxy.InjectViewState

import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime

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

    private lateinit var story: AdStoryEntity
    /**
     * Reset on every story start, so the duration covers only the latest showing; a start 7.9
     * seconds before tracking reports 7, because the seconds field drops the fraction.
     */
    private var startTime = LocalDateTime.now()
    /**
     * Reset to 1 whenever an item is ready and sent with the viewed event.
     */
    private var position = 1

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadStory()
    }

    override fun onStoryStarted() {
        super.onStoryStarted()
        startTime = LocalDateTime.now()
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
                Duration.between(startTime, LocalDateTime.now()).seconds.toInt(),
                source
            ), null
        )
    }

    override fun onItemReady(itemEntity: AdStoryEntity) {
        position = 1
        viewState.displayStory(itemEntity)
    }

    fun onStoryViewed() {
        // The event is tracked and the read mark is started before the link opens.
        trackEventUseCase.execute(AdStoryViewedEvent(story.id, position), null)
        markLocalStoryAsRead()
        viewState.openLink(story.link)
    }

    override fun onExit() {
        trackEventUseCase.execute(StoryClosedEvent(story.id), null)
        super.onExit()
    }

    private fun loadStory() {
        compositeDisposable.add(
            getAdStoryUseCase.executeRx(null)
                .cast(AdStoryEntity::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ story: AdStoryEntity ->
                    showStory(story)
                }, {
                    // Any load or cast error closes the story rather than leaving it empty.
                    viewState.closeStory()
                })
        )
    }

    private fun markLocalStoryAsRead() {
        compositeDisposable.add(
            markLocalStoryAsReadUseCase.executeRx(storyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ markAdStoryShown() }, { it.printStackTrace() })
        )
    }

    private fun markAdStoryShown() {
        // Uses the base presenter's storyId as a string, not the loaded story's id.
        markAdStoryShownUseCase.execute(storyId.toString(), null)
    }

    private fun showStory(story: AdStoryEntity) {
        this.story = story
        setItems(listOf(story))
    }
}
