package com.gartavio.womancalendar.story.view.base.mvp

import app.analytics.events.AnalyticsScreen
import io.reactivex.disposables.CompositeDisposable
import moxy.MvpPresenter
import app.onboarding4.GetProfileUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.content.StoryEntity as Story
import app.common.StoryId
import tracker.StoryPageTracker
import paywall.mvp.PaywallView
import app.di2.Injector

abstract class BaseStoryPresenter<Item, MvpView : PaywallView>(
    private val storyPageTracker: StoryPageTracker,
    private val getProfileUseCase: GetProfileUseCase,
) : MvpPresenter<MvpView>() {

    /**
     * For the older story presenters, which pass only the tracker: the profile check is the app's own.
     */
    constructor(storyPageTracker: StoryPageTracker) :
        this(storyPageTracker, Injector.getInstance().appComponent.getGetProfileUseCase())

    protected open fun showItemEntity(itemEntity: Item) {
        onItemSelected(itemEntity)
        onItemReady(itemEntity)
        showItem(itemEntity)
    }

    /**
     * init must be called before initialize subscribes, since acceptStory reads this field.
     */
    protected lateinit var storyId: StoryId
    protected var source: AnalyticsScreen? = null
        private set
    private var isStoryActive = false
    /** Whether onStoryStarted ran since the story last became active (so onStoryStopped pairs with it). */
    private var isStoryStarted = false

    protected var currentIndex = 0
        private set
    private var storyEntity: Story? = null
    private var items: List<Item> = listOf()

    private val disposables = CompositeDisposable()

    /** The older ad story presenter's disposables, disposed with the others. */
    protected val compositeDisposable = CompositeDisposable()

    /**
     * The index must be within items; an empty list fails on the first call from initialize.
     */
    private fun showItem(itemIndex: Int, isActive: Boolean) {
        currentIndex = itemIndex
        showItemEntity(items[itemIndex])
        viewState.showStoryPage(currentIndex, isActive)

        if (isStoryAvailable()) {
            viewState.showPaywall()
        } else {
            viewState.showPayWall(getSourceName(source), currentIndex)
        }
    }

    private fun subscribeToStoryChanges() {
        // Events are delivered on the main thread because the handlers update viewState.
        val disposable = storyPageTracker
            .observeActiveStory()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::acceptStory, this::acceptError)
        disposables.add(disposable)
    }

    /**
     * Acts only when this story's active state flips. Any flip, on or off, restarts from item 0.
     */
    private fun acceptStory(storyId: StoryId) {
        val currentStoryIsActive = this.storyId == storyId
        if (currentStoryIsActive == isStoryActive) return
        isStoryActive = currentStoryIsActive
        if (!isStoryActive && isStoryStarted) {
            isStoryStarted = false
            onStoryStopped()
        }
        showItem(0, isStoryActive)
        if (isStoryActive) {
            val isStoryAvailable = isStoryAvailable()
            if (isStoryAvailable) {
                onStoryActivated()
                isStoryStarted = true
                onStoryStarted()
            }
            viewState.setUnlocked(isStoryAvailable)
        }
    }

    /**
     * Errors are only printed, and RxJava ends the subscription after onError, so later tracker
     * events are not seen.
     */
    private fun acceptError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    private fun getSourceName(source: AnalyticsScreen?): String {
        // A null source falls through to the else branch.
        return when (source) {
            AnalyticsScreen.SELFCARE -> "Stories SelfCare"
            AnalyticsScreen.SELFCARE_TESTS -> "Self-Care Tests"
            AnalyticsScreen.SELFCARE_TOOLS -> "Self-Care Instruments"
            AnalyticsScreen.ALL -> "Stories Page"
            AnalyticsScreen.NOTIFICATION -> "Stories Notification"
            AnalyticsScreen.DAY_INFO_V2, AnalyticsScreen.CALENDAR -> "Stories Calendar"
            AnalyticsScreen.ABOUT_CONCEPTION -> "About Conception Screen"
            AnalyticsScreen.CYCLE_DAY_LEARN_MORE -> "Cycle day Learn more"
            AnalyticsScreen.NOT_ALONE_SCREEN -> "Not Alone Screen"
            else -> "Stories DayInfo"
        }
    }

    /**
     * A missing story or profile counts as locked or non-premium. The profile is fetched again on
     * every call.
     */
    fun isStoryAvailable(): Boolean {
        val isContentUnlocked = storyEntity?.isFree ?: false
        val profile = getProfileUseCase.execute(null, null)
        val isPremiumUser = profile?.isPremium() ?: false
        return isContentUnlocked || isPremiumUser
    }

    open fun close() {
        viewState.close()
    }

    fun init(storyId: StoryId, source: AnalyticsScreen?) {
        this.storyId = storyId
        this.source = source
    }

    protected open fun onStoriesFinished() {
        //override in inheritors
    }

    /**
     * With 3 items, going from index 1 to index 2 fires onFinalItemShown before the item shows.
     * Going from index 2 finishes the story. A single-item story fires it only on leaving.
     */
    fun next() {
        val nextIndex = currentIndex + 1
        if (items.size > nextIndex) {
            if (items.size - 1 == nextIndex && isStoryAvailable()) {
                onFinalItemShown()
            }
            showItem(nextIndex, true)
        } else {
            if (items.size == 1) {
                if (isStoryAvailable()) {
                    onFinalItemShown()
                }
            }
            onStoriesFinished()
            onStoryCompleted()
            viewState.moveToStep(true)
        }
    }

    fun previous() {
        val previousIndex = currentIndex - 1
        if (previousIndex >= 0) {
            showItem(previousIndex, true)
        } else {
            // Before the first item, control passes to the previous step.
            viewState.moveToStep(false)
        }
    }

    protected open fun onFinalItemShown() {
        //override in inheritors
    }

    protected open fun onStoryActivated() {
        //override in inheritors
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        compositeDisposable.dispose()
    }

    open fun onActiveChanged(isActive: Boolean) {
        viewState.setActive(isActive)
    }

    /**
     * Items must be set before showItem. The subscription comes last, so the first item is shown
     * inactive until the tracker reports this story.
     */
    protected fun initialize(storyEntity: Story?, storyItems: List<Item>) {
        this.items = storyItems
        this.storyEntity = storyEntity
        viewState.showItemsCount(items.size)
        showItem(0, false)
        subscribeToStoryChanges()
    }

    // The older story presenters' hooks, under each of their names: an item is shown, the story
    // starts (becomes the active page: shown, resumed), stops (another page becomes active: hidden,
    // its duration tracked), completes (its last item is left) or is closed (exit).

    protected open fun onItemSelected(itemEntity: Item) {
        //override in inheritors
    }

    protected open fun onItemReady(itemEntity: Item) {
        //override in inheritors
    }

    protected open fun showItem(itemEntity: Item) {
        //override in inheritors
    }

    protected open fun onStoryStarted() {
        onStoryShown()
        onStoryResumed()
    }

    protected open fun onStoryShown() {
        //override in inheritors
    }

    protected open fun onStoryResumed() {
        //override in inheritors
    }

    protected open fun onStoryStopped() {
        onStoryHidden()
        trackStoryDuration()
    }

    protected open fun onStoryHidden() {
        //override in inheritors
    }

    protected open fun trackStoryDuration() {
        //override in inheritors
    }

    protected open fun onStoryCompleted() {
        //override in inheritors
    }

    open fun onClose() {
        close()
    }

    open fun onExit() {
        close()
    }

    /** The source's analytics name, null when none was given. */
    protected fun source(): String? = source?.analyticsName

    protected fun storyId(): StoryId = storyId

    protected fun disposables(): CompositeDisposable = disposables

    /** The older audio story presenter's name for the disposables it adds its loads to. */
    protected fun getDisposables(): CompositeDisposable = compositeDisposable

    protected fun setItems(storyItems: List<Item>) = setStoryItems(storyItems)

    /**
     * The older presenters' way to give their pages. Where the pages are story entities, the first
     * is the story (its isFree counts in isStoryAvailable); else only a premium profile unlocks them.
     */
    protected fun setStoryItems(storyItems: List<Item>) = initialize(storyItems.firstOrNull() as? Story, storyItems)
}
