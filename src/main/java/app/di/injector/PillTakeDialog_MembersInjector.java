package app.di.injector;

import com.gartavio.womancalendar.reminder.dradario.pills.dialog.take.mvp.PillTakePresenter;

import quasatra.PillTakeDialog;

public final class PillTakeDialog_MembersInjector {
    public static void injectPresenter(
        PillTakeDialog pillTakeDialog,
        javax.inject.Provider<PillTakePresenter> provider
    ) {
        // Stores the supplied object itself, so no presenter is made here.
        pillTakeDialog.setPresenter(provider);
    }
}
