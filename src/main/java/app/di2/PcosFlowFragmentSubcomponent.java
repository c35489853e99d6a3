package app.di2;

import app.di.pcos.PcosFlowFragment;

/**
 * Dagger injector for PcosFlowFragment (app.di.pcos); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {pcos.PCOSFlowModule.class})
public interface PcosFlowFragmentSubcomponent extends dagger.android.AndroidInjector<PcosFlowFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<PcosFlowFragment> {
    }
}
