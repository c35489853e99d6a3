/*
 * Connects the Moxy presenter machinery to SymptomListExpActivity. getPresenterFields hands Moxy a
 * single field binding. That binding's providePresenter asks the activity to create the presenter,
 * and its bind stores a presenter instance in the activity's presenter field. bind therefore
 * expects an already created presenter, such as one that providePresenter returned.
 */
package com.gartavio.womancalendar.symptom.list.experimental.ui;

public class SymptomListExpActivity$$PresentersBinder extends moxy.PresenterBinder<com.gartavio.womancalendar.symptom.list.experimental.ui.SymptomListExpActivity> {

    public class PresenterFieldBinding extends moxy.presenter.PresenterField<com.gartavio.womancalendar.symptom.list.experimental.ui.SymptomListExpActivity> {
        public PresenterFieldBinding() {
            // Declares the field under the key "presenter", typed as SymptomListExpPresenter.
            super("presenter", null, com.gartavio.womancalendar.symptom.list.experimental.mvp.SymptomListExpPresenter.class);
        }

        @Override
        public void bind(com.gartavio.womancalendar.symptom.list.experimental.ui.SymptomListExpActivity target, moxy.MvpPresenter presenter) {
            // The cast assumes a SymptomListExpPresenter; any other presenter type throws
            // ClassCastException.
            target.presenter = (com.gartavio.womancalendar.symptom.list.experimental.mvp.SymptomListExpPresenter) presenter;
        }

        @Override
        public moxy.MvpPresenter<?> providePresenter(com.gartavio.womancalendar.symptom.list.experimental.ui.SymptomListExpActivity delegate) {
            return delegate.providePresenter();
        }
    }

    @Override
    public java.util.List<moxy.presenter.PresenterField<? super com.gartavio.womancalendar.symptom.list.experimental.ui.SymptomListExpActivity>> getPresenterFields() {
        // Capacity 1 matches the single binding added below.
        java.util.List<moxy.presenter.PresenterField<? super com.gartavio.womancalendar.symptom.list.experimental.ui.SymptomListExpActivity>> presenters = new java.util.ArrayList<>(1);
        presenters.add(new PresenterFieldBinding());
        return presenters;
    }
}
