/*
 * Assigns a presenter provider to a self-care entry fragment's field; the provider is stored here
 * but not invoked.
 */
package selfcare;

import com.gartavio.womancalendar.selfcare.entry.mvp.SelfCareEntryPresenter;

import javax.inject.Provider;

public final class SelfCareEntryPresenterInjector {
    public static void injectPresenter(SelfCareEntryFragment instance, Provider<SelfCareEntryPresenter> presenter) {
        instance.presenterProvider = presenter;
    }
}
