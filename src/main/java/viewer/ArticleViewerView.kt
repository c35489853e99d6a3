package viewer

import model.Article
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

/**
 * The article viewer: the loaded article, its error, the feedback e-mail and closing.
 */
interface ArticleViewerView : MvpView {

    @AddToEndSingle
    fun showArticle(entity: Article)

    @Skip
    fun showDefaultError()

    @Skip
    fun sendEmail(articleName: String)

    @Skip
    fun close()
}
