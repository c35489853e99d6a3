/*
 * Each override records a command, delivers it to all attached views and then lets the strategy
 * settle the queue. showArticle and hide replay their latest call to a reattached view, while
 * openArticle is delivered once.
 */
package articleview

import articleid.ArticleId
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Records ArticleBannerView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class ArticleBannerViewState : MvpViewState<ArticleBannerView>(), ArticleBannerView {
    override fun showArticle(title: String, imageUrl: String?) {
        val command = ShowArticleCommand(title, imageUrl)
        viewCommands.beforeApply(command)
        // Returning here leaves the command queued, so a banner shown before any view attaches
        // still appears on attach.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showArticle(title, imageUrl)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowArticleCommand(val title: String, val imageUrl: String?) : ViewCommand<ArticleBannerView>("showArticle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ArticleBannerView) {
            mvpView.showArticle(title, imageUrl)
        }
    }

    override fun hide() {
        val command = HideCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hide()
        }
        viewCommands.afterApply(command)
    }

    /**
     * HideCommand and ShowArticleCommand are different classes, so both can stay queued; the one
     * called last sits at the end and is replayed last.
     */
    inner class HideCommand() : ViewCommand<ArticleBannerView>("hide", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ArticleBannerView) {
            mvpView.hide()
        }
    }

    override fun openArticle(articleId: ArticleId) {
        val command = OpenArticleCommand(articleId)
        viewCommands.beforeApply(command)
        // OneExecutionStateStrategy keeps the command queued until a view receives it and
        // afterApply then removes it, so the article opens once on attach and not on later
        // attaches.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openArticle(articleId)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenArticleCommand(val articleId: ArticleId) : ViewCommand<ArticleBannerView>("openArticle", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ArticleBannerView) {
            mvpView.openArticle(articleId)
        }
    }
}
