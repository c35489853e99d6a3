/*
 * Tells Moxy that the activity has a single presenter field named "presenter". Moxy gets the
 * instance through the activity's providePresenter, which returns the injected LauncherPresenter,
 * and bind writes the instance Moxy holds back into that field.
 */
package com.gartavio.womancalendar.launcher.ui

import com.gartavio.womancalendar.launcher.mvp.LauncherPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import java.util.ArrayList

class `LauncherActivity$$PresentersBinder` : PresenterBinder<LauncherActivity>() {
    override fun getPresenterFields(): List<PresenterField<in LauncherActivity>> {
        return ArrayList<PresenterField<LauncherActivity>>(1).apply {
            add(LauncherPresenterField())
        }
    }

    inner class LauncherPresenterField :
        PresenterField<LauncherActivity>("presenter", null, LauncherPresenter::class.java) {
        override fun bind(target: LauncherActivity, presenter: MvpPresenter<*>?) {
            target.presenter = presenter as LauncherPresenter
        }

        override fun providePresenter(delegateTag: LauncherActivity): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }
}
