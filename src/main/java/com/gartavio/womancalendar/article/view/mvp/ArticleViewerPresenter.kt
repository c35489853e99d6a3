/*
 * Loads one article for the article viewer screen and sends it to the view. It also reports a
 * viewed event and a closed event, and asks for the article to be marked as shown. setArguments
 * must run first, because attachView and onFirstViewAttach both read the lateinit articleId. Each
 * attach starts a new load on the io scheduler, and the result is delivered on the main thread.
 * Detach cancels pending loads through the shared CompositeDisposable, and onDestroy disposes it
 * for good. The entity and isContentShown fields carry state across reattaches, so the viewed
 * event fires once and the close and share handlers can see whether loading ever succeeded.
 */
package com.gartavio.womancalendar.article.view.mvp

import analytics.TrackEventUseCase
import article.ArticleSource
import articleid.ArticleId
import event.ArticleClosedEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import event.ArticleViewedEvent
import model.Article
import moxy.MvpPresenter
import usecase.GetArticleByIdUseCase
import usecase.MarkArticleShownUseCase
import viewer.ArticleViewerView
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime

class ArticleViewerPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase,
    private val getArticleByIdUseCase: GetArticleByIdUseCase,
    private val markArticleShownUseCase: MarkArticleShownUseCase,
) : MvpPresenter<ArticleViewerView>() {

    private lateinit var articleId: ArticleId
    private lateinit var source: ArticleSource
    /**
     * Guards the viewed event, because setContent runs again on every attach and would otherwise
     * report the same article each time.
     */
    private var isContentShown = false
    /**
     * Stays null until the first successful load; while it is null, closing skips the analytics
     * event and sharing shows an error.
     */
    private var entity: Article? = null
    /**
     * clear() on detach leaves the container usable for the next attach; after dispose() in
     * onDestroy, anything added is disposed at once.
     */
    private val disposables = CompositeDisposable()
    /**
     * Captured when the presenter is built and not reset in this class, so the time spent is
     * measured from presenter creation.
     */
    private var readingTime = LocalDateTime.now()

    private fun setContent(articleId: ArticleId) {
        // Each call subscribes afresh, so a reattach reloads the article and calls showArticle
        // again with the new result.
        val disposable = getArticleByIdUseCase.executeRx(articleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                entity = it
                viewState.showArticle(it)

                if (!isContentShown) {
                    trackArticleViewed(it)
                    isContentShown = true
                }
            }, {
                // Any load failure goes to the view's error path, which in the activity shows a
                // toast and finishes.
                viewState.showDefaultError()
            })
        disposables.add(disposable)
    }

    private fun trackArticleViewed(entity: Article) {
        trackEventUseCase.trackWithDefault(ArticleViewedEvent(source.analyticsName, entity.type.typeName), null)
    }

    /**
     * Calls super first and then starts the load, so every attach, including after a configuration
     * change, fetches and redraws the article.
     */
    override fun attachView(view: ArticleViewerView) {
        super.attachView(view)
        setContent(articleId)
    }

    override fun detachView(view: ArticleViewerView) {
        disposables.clear()
        super.detachView(view)
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        markArticleShownUseCase.execute(articleId.toString())
    }

    fun onCloseClick() {
        entity?.let {
            // Whole seconds truncated from the Duration, for example 95.7 s gives 95; the Long is
            // narrowed to Int.
            val spentTime = Duration.between(readingTime, LocalDateTime.now()).seconds.toInt()
            trackEventUseCase.execute(ArticleClosedEvent(
                source.analyticsName,
                it.type.typeName,
                spentTime
            ))
        }
        // Closes whether or not an article was loaded.
        viewState.close()
    }

    fun onShareClick() {
        // Shares by passing the article's type name to the view; with nothing loaded the user gets
        // the error, which also closes the screen.
        entity?.let {
            viewState.sendEmail(it.type.typeName)
        } ?: viewState.showDefaultError()
    }

    fun setArguments(id: String, source: ArticleSource) {
        this.articleId = ArticleId.fromString(id)
        this.source = source
    }
}
