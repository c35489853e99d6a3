package app.di2;

import app.zenlevex.ZenleVexCountdownFragment;

/**
 * Dagger injector for ZenleVexCountdownFragment. Its Builder creates one per injected fragment.
 */
public interface ServiceSubcomponent2 extends dagger.android.AndroidInjector<ZenleVexCountdownFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<ZenleVexCountdownFragment> {
    }
}
