package app.di.injector;

import com.gartavio.womancalendar.reminder.dradario.pills.dialog.take.mvp.PrivaNorTakePresenter;

import quasatra.PrivaNorTakeDialog;

public final class PrivaNorTakeDialog_MembersInjector {
    public static void injectPresenter(
        PrivaNorTakeDialog privaNorTakeDialog,
        javax.inject.Provider<PrivaNorTakePresenter> provider
    ) {
        // Stores the supplied object itself, so no presenter is made here.
        privaNorTakeDialog.setPresenter(provider);
    }
}
