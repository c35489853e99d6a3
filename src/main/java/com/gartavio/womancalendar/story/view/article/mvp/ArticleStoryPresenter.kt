/*
 * Loads one article story when the view first attaches, runs the use case on the io scheduler,
 * delivers the result on the main thread and passes it to the base presenter as a single-item
 * list, or asks the view to show an error. The story field is set only once loading succeeds, so
 * showStoryActions, onStoryShown and onStoryHidden rely on that having happened. Shown and hidden
 * callbacks send analytics events, and each shown event carries the seconds since startedAt.
 */
package com.gartavio.womancalendar.story.view.article.mvp

import analytics.TrackEventUseCase
import articleview.ArticleStoryView
import com.gartavio.womancalendar.story.view.base.mvp.BaseStoryPresenter
import events.ArticleStoryClosedEvent
import events.ArticleStoryShownEvent
import goal.UserGoal
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import source.ArticleSource
import stories.ArticleStory
import storyusecase.GetArticleStoryUseCase
import storyusecase.MarkLocalStoryAsReadUseCase
import tracker.StoryPageTracker
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime

class ArticleStoryPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val getArticleStoryUseCase: GetArticleStoryUseCase,
    private val markLocalStoryAsReadUseCase: MarkLocalStoryAsReadUseCase,
    storyPageTracker: StoryPageTracker
) : BaseStoryPresenter<ArticleStory, ArticleStoryView>(storyPageTracker) {

    private lateinit var story: ArticleStory
    /**
     * Starts at construction time and is reset on every hide, so a shown event measures from the
     * later of the two.
     */
    private var startedAt: LocalDateTime = LocalDateTime.now()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadStory()
    }

    private fun loadStory() {
        val disposable = getArticleStoryUseCase
            .execute(null)
            .cast(ArticleStory::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::showStory) {
                viewState.showError()
            }
        // The subscription is kept in the base presenter's disposables() container.
        disposables().add(disposable)
    }

    private fun markStoryAsRead() {
        val disposable = markLocalStoryAsReadUseCase
            .execute(storyId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onStoryMarkedAsRead, Throwable::printStackTrace)
        disposables().add(disposable)
    }

    private fun onStoryMarkedAsRead() {
    }

    private fun showStory(story: ArticleStory) {
        this.story = story
        setItems(listOf(story))
    }

    fun showStoryActions() {
        // Only a source() value equal to the SELFCARE goal code selects SELFCARE; every other
        // value, null included, falls back to DAY_INFO.
        val source = if (source() == UserGoal.SELFCARE.code) {
            ArticleSource.SELFCARE
        } else {
            ArticleSource.DAY_INFO
        }
        markStoryAsRead()
        viewState.showStory(story.url, source)
    }

    override fun showItem(itemEntity: ArticleStory) {
        viewState.showStoryItem(itemEntity.title, itemEntity.subtitle, itemEntity.imageUrl)
    }

    override fun onStoryShown() {
        super.onStoryShown()

        markStoryAsRead()

        val storyId = story.id
        // Duration.seconds drops the fraction, so a view of 12.9 seconds reports 12.
        val viewDuration = Duration.between(startedAt, LocalDateTime.now()).seconds.toInt()
        val session = source()
        trackEventUseCase.execute(ArticleStoryShownEvent(storyId, viewDuration, session), null)
    }

    override fun onStoryHidden() {
        super.onStoryHidden()

        startedAt = LocalDateTime.now()
        trackEventUseCase.execute(ArticleStoryClosedEvent(story.id), null)
    }
}
