/*
 * Lets Moxy manage the dialog's presenter. It declares one presenter field tagged "presenter" of
 * type RenewPayWallPresenter, creates the instance through the dialog's createPresenter, and
 * writes the instance Moxy keeps back into the dialog's presenter field.
 */
package com.gartavio.womancalendar.paywall.renew.ui;

import com.gartavio.womancalendar.paywall.renew.mvp.RenewPayWallPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class RenewPayWallDialog$$PresentersBinder extends PresenterBinder<RenewPayWallDialog> {
    @Override
    public List<PresenterField<? super RenewPayWallDialog>> getPresenterFields() {
        List<PresenterField<? super RenewPayWallDialog>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterFieldBinding());
        return presenters;
    }

    public class PresenterFieldBinding extends PresenterField<RenewPayWallDialog> {
        public PresenterFieldBinding() {
            super("presenter", null, RenewPayWallPresenter.class);
        }

        @Override
        public void bind(RenewPayWallDialog target, MvpPresenter presenter) {
            // The cast holds because this field was declared with RenewPayWallPresenter.class.
            target.presenter = (RenewPayWallPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RenewPayWallDialog delegate) {
            return delegate.createPresenter();
        }
    }
}
