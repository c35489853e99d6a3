package articleview

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import paywall.mvp.PaywallView
import source.ArticleSource

/**
 * The article story page as ArticleStoryPresenter drives it: its item, a load error, and opening
 * the article.
 */
interface ArticleStoryView : PaywallView {
    @AddToEndSingle
    fun showStoryItem(title: String, subtitle: String?, imageUrl: String?)

    @AddToEndSingle
    fun showError()

    @OneExecution
    fun showStory(url: String, source: ArticleSource)
}
