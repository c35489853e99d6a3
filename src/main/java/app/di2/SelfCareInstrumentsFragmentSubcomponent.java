package app.di2;

import app.selfcare.instruments.SelfCareInstrumentsFragment;

/**
 * Dagger injector for the self-care instruments fragment. Its Factory creates one per injected fragment.
 */
@dagger.Subcomponent(modules = {app.selfcare.di.SelfCareInstrumentsModule.class, app.di.report.ReportModule.class})
public interface SelfCareInstrumentsFragmentSubcomponent extends dagger.android.AndroidInjector<SelfCareInstrumentsFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<SelfCareInstrumentsFragment> {
    }
}
