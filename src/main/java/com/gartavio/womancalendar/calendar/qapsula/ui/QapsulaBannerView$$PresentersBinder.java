/*
 * Lets Moxy find and fill the presenter field of QapsulaBannerView. It reports a single binding
 * tagged "presenter" for QapsulaBannerPresenter and gets the instance from the view's
 * createPresenter. It then writes the presenter Moxy hands back into the view's package-private
 * presenter field.
 */
package com.gartavio.womancalendar.calendar.qapsula.ui;

import com.gartavio.womancalendar.calendar.qapsula.mvp.QapsulaBannerPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class QapsulaBannerView$$PresentersBinder extends PresenterBinder<QapsulaBannerView> {
   @Override
   public List<PresenterField<? super QapsulaBannerView>> getPresenterFields() {
      List<PresenterField<? super QapsulaBannerView>> presenters = new ArrayList<>(1);
      presenters.add(new QapsulaBannerView$$PresentersBinder.PresenterFieldBinding());
      return presenters;
   }

   public class PresenterFieldBinding extends PresenterField<QapsulaBannerView> {
      public PresenterFieldBinding() {
         super("presenter", (String)null, QapsulaBannerPresenter.class);
      }

      @Override
      public void bind(QapsulaBannerView target, MvpPresenter presenter) {
         target.presenter = (QapsulaBannerPresenter)presenter;
      }

      @Override
      public MvpPresenter<?> providePresenter(QapsulaBannerView target) {
         // createPresenter returns the Dagger-injected field, so injection must have run before
         // Moxy calls this.
         return target.createPresenter();
      }
   }
}
