/*
 * Lets Moxy create and attach the fragment's presenter. It exposes a single presenter field that
 * gets its instance from the fragment's providePresenter and writes it back into the fragment's
 * presenter property.
 */
package com.gartavio.womancalendar.paywall.guide.paywall.ui

import com.gartavio.womancalendar.paywall.guide.paywall.mvp.GuidePayWallPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

// Binds the fragment's injected presenter field for Moxy.
class `GuidePayWallFragment$$PresentersBinder` : PresenterBinder<GuidePayWallFragment>() {
    override fun getPresenterFields(): kotlin.collections.List<PresenterField<in GuidePayWallFragment>> =
            kotlin.collections.ArrayList<PresenterField<in GuidePayWallFragment>>(1)
                    .apply {
                        add(PresentersBinderField())
                    }

    /**
     * The field is registered under the name "presenter" with a null tag. bind casts the supplied
     * presenter to GuidePayWallPresenter, so a presenter of any other type would throw
     * ClassCastException.
     */
    inner class PresentersBinderField : PresenterField<GuidePayWallFragment>("presenter",
            null, GuidePayWallPresenter::class.java) {
        override fun bind(fragment: GuidePayWallFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as GuidePayWallPresenter
        }

        override fun providePresenter(fragment: GuidePayWallFragment): MvpPresenter<*> =
                fragment.providePresenter()
    }
}
