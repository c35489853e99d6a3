package quasatra;

import com.gartavio.womancalendar.reminder.dradario.pills.dialog.take.mvp.PrivaNorTakePresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PrivaNorTakeMembersInjector
        implements MembersInjector<PrivaNorTakeDialog> {
    private final Provider<PrivaNorTakePresenter> presenterProvider;

    public PrivaNorTakeMembersInjector(Provider<PrivaNorTakePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PrivaNorTakeDialog instance) {
        injectPresenter(instance, presenterProvider);
    }

    /**
     * Stores the Provider rather than a presenter. The dialog resolves the presenter when it calls
     * get().
     */
    public static void injectPresenter(PrivaNorTakeDialog instance,
                                       Provider<PrivaNorTakePresenter> presenter) {
        instance.presenter = presenter;
    }
}
