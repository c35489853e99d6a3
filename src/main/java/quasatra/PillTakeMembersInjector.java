/*
 * Injector for PillTakeDialog: created with a presenter Provider, it copies that Provider into the
 * dialog's field each time injectMembers is called.
 */
package quasatra;

import com.gartavio.womancalendar.reminder.dradario.pills.dialog.take.mvp.PillTakePresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PillTakeMembersInjector
        implements MembersInjector<PillTakeDialog> {
    private final Provider<PillTakePresenter> presenterProvider;

    public PillTakeMembersInjector(Provider<PillTakePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PillTakeDialog instance) {
        // Same assignment as the static form, which can be called without an injector instance.
        injectPresenter(instance, presenterProvider);
    }

    /**
     * Stores the Provider rather than a presenter. The dialog resolves the presenter when it calls
     * get().
     */
    public static void injectPresenter(PillTakeDialog instance,
                                       Provider<PillTakePresenter> presenter) {
        // presenter is lateinit, so reading it before this runs throws.
        instance.presenter = presenter;
    }
}
