package app.di.injector;

import com.gartavio.womancalendar.reminder.dradario.pills.dialog.take.mvp.PrivaNorTakePresenter;

import vh0.a_2;

public final class PrivaNorTakeDialog_MembersInjector implements a_2<PrivaNorTakeDialog> {
    public static void injectPresenter(
        PrivaNorTakeDialog privaNorTakeDialog,
        javax.inject.Provider<PrivaNorTakePresenter> provider
    ) {
        // Stores the supplied object itself, so no presenter is made here. The dialog's
        // presenterProvider field must be reachable from this package.
        privaNorTakeDialog.presenterProvider = provider;
    }
}
