package articlebannermvp

import articletype.ArticleType
import moxy.viewstate.strategy.alias.AddToEndSingle

/**
 * The article banner view's own calls besides those its presenter drives (inherited): a banner
 * by title and article type, and closing it.
 */
interface ArticleBannerView : articleview.ArticleBannerView {
    @AddToEndSingle
    fun showBanner(title: String, articleType: ArticleType)

    @AddToEndSingle
    fun closeBanner()
}
