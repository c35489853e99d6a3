/*
 * Supplies Moxy with a new ArticleBannerViewState, the view state through which
 * ArticleBannerPresenter sends its commands to attached views.
 */
package com.gartavio.womancalendar.banners.items.article.mvp;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import articleview.ArticleBannerViewState;

public class ArticleBannerPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ArticleBannerViewState();
    }
}
