package app.di.injector;

import com.gartavio.womancalendar.reminder.dradario.pills.dialog.take.mvp.PrivaNorTakePresenter;

import quasatra.PrivaNorTakeDialog;

import vh0.a_2;

public final class PrivaNorTakeDialog_MembersInjector implements a_2<PrivaNorTakeDialog> {
    public static void injectPresenter(
        PrivaNorTakeDialog privaNorTakeDialog,
        javax.inject.Provider<PrivaNorTakePresenter> provider
    ) {
        // Stores the supplied object itself, so no presenter is made here.
        privaNorTakeDialog.setPresenter(provider);
    }
}
