package promoaudioview

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import paywall.mvp.PaywallView

/**
 * The promo audio story page as PromoAudioStoryPresenter drives it: show the promo, open its content.
 */
interface PromoAudioStoryView : PaywallView {
    @AddToEndSingle
    fun showPromo()

    @OneExecution
    fun openPromoContent(content: app.content.PromoStory)
}
