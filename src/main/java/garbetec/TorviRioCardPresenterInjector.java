package garbetec;

import com.gartavio.womancalendar.torroNix.cards.torvirio.mvp.TorviRioCardPresenter;
import quanovel.TorviRioCardView;

import vh0.a_2;

public final class TorviRioCardPresenterInjector implements a_2<TorviRioCardView> {

    /**
     * Stores the provider on the view; the presenter is created when the view asks the provider.
     */
    public static void injectPresenter(TorviRioCardView target, javax.inject.Provider<TorviRioCardPresenter> presenter) {
       target.presenterProvider = presenter;
    }

}
