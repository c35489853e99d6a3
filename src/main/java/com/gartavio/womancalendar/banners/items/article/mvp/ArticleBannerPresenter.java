/*
 * Drives an article banner. On the first view attach it loads one article and shows its title and
 * image, or hides the banner if the load fails. The loaded article's id is kept so openArticle can
 * hand it to the view. closeBanner calls the mark-shown use case and then hides the banner.
 * onDestroy disposes the load subscription.
 */
package com.gartavio.womancalendar.banners.items.article.mvp;

import articleinteractor.GetAnyArticleUseCase;

import io.reactivex.Single;

import bannerinteractor.MarkArticleBannerShownUseCase;

import moxy.MvpPresenter;

import articleview.ArticleBannerView;

import articleid.ArticleId;

import articleentity.ArticleInfo;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class ArticleBannerPresenter extends MvpPresenter<ArticleBannerView> {

    private final GetAnyArticleUseCase getAnyArticleUseCase;
    private final MarkArticleBannerShownUseCase markArticleBannerShownUseCase;

    private Disposable subscription;
    private ArticleId articleId;

    public ArticleBannerPresenter(GetAnyArticleUseCase getAnyArticleUseCase,
                                  MarkArticleBannerShownUseCase markArticleBannerShownUseCase) {
        this.getAnyArticleUseCase = getAnyArticleUseCase;
        this.markArticleBannerShownUseCase = markArticleBannerShownUseCase;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        // The load runs on the io scheduler and its result is delivered on the Android main
        // thread, so both callbacks touch the view there.
        final Single<ArticleInfo> single = getAnyArticleUseCase.execute(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        subscription = single.subscribe(articleInfo -> {
            // articleId stays null until this load succeeds, and openArticle only opens an
            // article once one is stored.
            this.articleId = articleInfo.getArticleId();
            getViewState().showArticle(articleInfo.getTitle(), articleInfo.getImageUrl());
        }, throwable -> getViewState().hide());
    }

    @Override
    public void onDestroy() {
        // The subscription is null if the presenter is destroyed before onFirstViewAttach.
        // Disposing it stops a pending load from calling the view after destruction.
        if (subscription != null) {
            subscription.dispose();
        }
        super.onDestroy();
    }

    public void closeBanner() {
        markArticleBannerShownUseCase.execute(null);
        getViewState().hide();
    }

    public void openArticle() {
        // The banner hides even when no article has loaded yet; in that case nothing is opened.
        getViewState().hide();
        if (articleId != null) {
            getViewState().openArticle(articleId);
        }
    }
}
