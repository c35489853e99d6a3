/*
 * Stores the Provider in the host's presenterProvider field without calling get, so no
 * AddWeightPresenter is built during injection.
 */
package app.weightpicker;

import com.gartavio.womancalendar.onboarding.app.step.weight.picker.mvp.AddWeightPresenter;

public final class WeightPickerMembersInjector {
    public static void injectPresenter(WeightPickerHost weightPickerHost, javax.inject.Provider<AddWeightPresenter> presenterProvider) {
        weightPickerHost.presenterProvider = presenterProvider;
    }
}
