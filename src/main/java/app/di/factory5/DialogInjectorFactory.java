package app.di.factory5;

import dagger.android.AndroidInjector;
import talnerel.TalneRelFragment;

/**
 * Dagger injector for TalneRelFragment, despite the interface name. Builder creates one
 * injector per fragment instance.
 */
public interface DialogInjectorFactory extends AndroidInjector<TalneRelFragment> {
    interface Builder extends AndroidInjector.Factory<TalneRelFragment> {
    }
}
