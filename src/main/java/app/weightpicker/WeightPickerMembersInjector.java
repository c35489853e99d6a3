package app.weightpicker;

import com.gartavio.womancalendar.onboarding.app.step.weight.picker.mvp.AddWeightPresenter;

import xg0.a_2;

/**
 * Hosts receive the provider, not a presenter.
 */
public final class WeightPickerMembersInjector implements a_2<WeightPickerHost> {
    public static void injectPresenter(WeightPickerHost weightPickerHost, javax.inject.Provider<AddWeightPresenter> presenterProvider) {
        // Overwrites any provider the host already held.
        weightPickerHost.presenterProvider = presenterProvider;
    }
}
