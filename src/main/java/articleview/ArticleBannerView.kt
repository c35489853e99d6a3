package articleview

import articleid.ArticleId
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * The article banner as ArticleBannerPresenter drives it: the article's title and illustration,
 * hiding, and opening the article.
 */
interface ArticleBannerView : MvpView {
    @AddToEndSingle
    fun showArticle(title: String, imageUrl: String?)

    @AddToEndSingle
    fun hide()

    @OneExecution
    fun openArticle(articleId: ArticleId)
}
