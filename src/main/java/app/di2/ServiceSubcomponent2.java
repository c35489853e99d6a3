package app.di2;

import app.zenlevex.ZenleVexCountdownFragment;

/**
 * Dagger injector for ZenleVexCountdownFragment. Its Builder creates one per injected fragment.
 */
@dagger.Subcomponent(modules = {app.zenlevex.di2.ZenleVexModule.class})
public interface ServiceSubcomponent2 extends dagger.android.AndroidInjector<ZenleVexCountdownFragment> {
    @dagger.Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<ZenleVexCountdownFragment> {
    }
}
