package app.di2;

import selfcare.instruments.ui.SelfCareInstrumentsFragment;

/**
 * Dagger injector for the instruments page of the self-care V2 tab (selfcare.instruments.ui); its
 * modules are those of the app.selfcare.instruments twin, and the last-weight use case.
 */
@dagger.Subcomponent(modules = {app.selfcare.di.SelfCareInstrumentsModule.class, app.di.report.ReportModule.class, app.onboarding.weightheight.AddWeightAndHeightModule.class})
public interface SelfCareV2InstrumentsFragmentSubcomponent extends dagger.android.AndroidInjector<SelfCareInstrumentsFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<SelfCareInstrumentsFragment> {
    }
}
