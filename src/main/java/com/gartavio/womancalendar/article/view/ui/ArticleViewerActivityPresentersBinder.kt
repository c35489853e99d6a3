/*
 * Tells Moxy that ArticleViewerActivity has a single presenter field. Moxy gets the instance from
 * the activity's providePresenter, which returns the Dagger-injected presenter. It then writes
 * that presenter back into activity.presenter, so the activity and Moxy share one object.
 */
package com.gartavio.womancalendar.article.view.ui

import com.gartavio.womancalendar.article.view.mvp.ArticleViewerPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ArticleViewerActivity$$PresentersBinder` :
    PresenterBinder<ArticleViewerActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ArticleViewerActivity>> {
        val presenterFields = ArrayList<PresenterField<in ArticleViewerActivity>>(1)
        presenterFields.add(ArticleViewerPresenterField())
        return presenterFields
    }

    inner class ArticleViewerPresenterField : PresenterField<ArticleViewerActivity>(
        "presenter",
        null,
        ArticleViewerPresenter::class.java
    ) {
        override fun bind(activity: ArticleViewerActivity, presenter: MvpPresenter<*>) {
            // Moxy hands back the presenter it manages, which may be the instance kept from an
            // earlier activity, and the cast assumes this field's declared type.
            activity.presenter = presenter as ArticleViewerPresenter
        }

        override fun providePresenter(activity: ArticleViewerActivity): MvpPresenter<*> {
            return activity.providePresenter()
        }
    }
}
