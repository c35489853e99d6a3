/*
 * Drives the promoted story strip. On first attach it sets up the list, loads promoted stories on
 * an IO thread and hands them to the view on the main thread. A click is tracked, then opens the
 * story for premium users or a paywall for the others. The clicked id is kept so that a later
 * showLastStory call opens it if the profile is premium by then. Subscriptions live in a
 * CompositeDisposable that is disposed in onDestroy.
 */
package com.gartavio.womancalendar.story.list.promo.mvp

import event.TrackEventParams
import eventusecase.TrackEventUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.MvpPresenter
import app.onboarding4.GetProfileUseCase
import promotedstorylist.PromotedStoryListContract
import app.common.StoryId
import storymodel.PromotedStory
import storyplacement.StoryPlacement
import storyusecase.GetPromotedStoriesUseCase

class PromotedStoryListPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val getPromotedStoriesUseCase: GetPromotedStoriesUseCase
) : MvpPresenter<PromotedStoryListContract>() {

    /**
     * Set on each click and not cleared here, so every showLastStory call by a premium user
     * reopens the same story.
     */
    private var lastStoryId: StoryId? = null

    private val disposables = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setupRecyclerView()
        fetchStories()
    }

    override fun onDestroy() {
        // Disposing before super stops a late result from being pushed to the view state after
        // destruction.
        disposables.dispose()
        super.onDestroy()
    }

    private fun fetchStories() {
        val disposable =
            getPromotedStoriesUseCase.execute(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result -> viewState.showStories(result) },
                    { e -> e.printStackTrace() }
                )

        disposables.add(disposable)
    }

    /**
     * A missing profile counts as non-premium.
     */
    private fun isPremiumUser() =
        getProfileUseCase.execute(null, null)?.isPremium ?: false


    fun onStoryClick(story: PromotedStory) {
        lastStoryId = story.id
        val params = TrackEventParams(story.name, StoryPlacement.PROMOTED.value)
        // Tracking comes before the premium check, so the click is recorded on both paths.
        trackEventUseCase.use(params, null)

        if(isPremiumUser()) {
            viewState.openStory(story.id)
        } else {
            val payWallType = "Content Promo Banner"
            viewState.openPayWall(payWallType)
        }
    }

    fun showLastStory() {
        if(isPremiumUser() && lastStoryId != null) {
            viewState.openStory(lastStoryId!!)
        }
    }
}
