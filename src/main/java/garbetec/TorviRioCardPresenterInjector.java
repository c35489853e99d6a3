/*
 * Stores the given presenter provider in the target view's presenterProvider field, for the view
 * to obtain its presenter from.
 */
package garbetec;

import com.gartavio.womancalendar.torroNix.cards.torvirio.mvp.TorviRioCardPresenter;
import quanovel.TorviRioCardView;

public final class TorviRioCardPresenterInjector {

    public static void injectPresenter(TorviRioCardView target, javax.inject.Provider<TorviRioCardPresenter> presenter) {
       target.presenterProvider = presenter;
    }

}
