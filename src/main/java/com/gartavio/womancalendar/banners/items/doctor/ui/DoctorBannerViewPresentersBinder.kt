/*
 * Lets Moxy fill DoctorBannerView.presenter. getPresenterFields returns one field descriptor named
 * "presenter" with a null tag. Its providePresenter asks the view for its injected
 * DoctorPresenter, and its bind writes the presenter Moxy hands back into the view's field, cast
 * to DoctorPresenter.
 */
package com.gartavio.womancalendar.banners.items.doctor.ui

import com.gartavio.womancalendar.banners.items.doctor.mvp.DoctorPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `DoctorBannerView$$PresentersBinder` : PresenterBinder<DoctorBannerView>() {

    override fun getPresenterFields(): MutableList<PresenterField<in DoctorBannerView>> {
        val presenterFields = java.util.ArrayList<PresenterField<in DoctorBannerView>>(1)
        presenterFields.add(DoctorPresenterField())
        return presenterFields
    }

    class DoctorPresenterField :
        PresenterField<DoctorBannerView>("presenter", null, DoctorPresenter::class.java) {

        override fun bind(target: DoctorBannerView, presenter: MvpPresenter<*>) {
            target.presenter = presenter as DoctorPresenter
        }

        override fun providePresenter(delegated: DoctorBannerView): MvpPresenter<*> {
            return delegated.providePresenter()
        }

    }
}
