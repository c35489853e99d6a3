/*
 * Moxy uses this to supply and attach the single presenter of OnBoardingActivity.
 * getPresenterFields returns one field binding: its providePresenter asks the activity for the
 * instance, and its bind writes that instance back into the activity's public presenter field.
 */
package com.gartavio.womancalendar.onboarding.ui;

import com.gartavio.womancalendar.onboarding.mvp.OnBoardingPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class OnBoardingActivity$$PresentersBinder extends PresenterBinder<OnBoardingActivity> {
    @Override
    public List<PresenterField<? super OnBoardingActivity>> getPresenterFields() {
        List fields = new ArrayList(1);
        fields.add(new PresenterFieldBinding());
        return fields;
    }

    public class PresenterFieldBinding extends PresenterField<OnBoardingActivity> {
        public PresenterFieldBinding() {
            // The field is registered under the tag "presenter" with no explicit id, and is typed
            // to OnBoardingPresenter, which is the type bind casts to.
            super("presenter", null, OnBoardingPresenter.class);
        }

        @Override
        public void bind(OnBoardingActivity target, MvpPresenter presenter) {
            target.presenter = (OnBoardingPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(OnBoardingActivity target) {
            return target.providePresenter();
        }
    }
}
