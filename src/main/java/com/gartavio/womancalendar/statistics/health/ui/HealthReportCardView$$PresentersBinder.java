/*
 * Tells Moxy which presenter HealthReportCardView holds and how to fill it. Its single field
 * descriptor asks the view for the presenter instance and then writes it into the view's
 * reportPresenter field.
 */
package com.gartavio.womancalendar.statistics.health.ui;

import com.gartavio.womancalendar.report.mvp.ReportGeneratePresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class HealthReportCardView$$PresentersBinder extends PresenterBinder<HealthReportCardView> {
  @Override
  public List<PresenterField<? super HealthReportCardView>> getPresenterFields() {
    // One entry, matching the view's single presenter field.
    List<PresenterField<? super HealthReportCardView>> result = new ArrayList<>(1);
    result.add(new ReportPresenterField());
    return result;
  }

  public class ReportPresenterField extends PresenterField<HealthReportCardView> {
    public ReportPresenterField() {
      // Keyed by the field name and the ReportGeneratePresenter class.
      super("reportPresenter", null, ReportGeneratePresenter.class);
    }

    @Override
    public void bind(HealthReportCardView target, MvpPresenter presenter) {
      // Writes straight into the view's public field, overwriting whatever was injected there.
      target.reportPresenter = (ReportGeneratePresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(HealthReportCardView delegated) {
      // The view returns its injected presenter, so Moxy binds that instance instead of building a
      // new one.
      return delegated.createReportPresenter();
    }
  }
}
