package app.di.factory5;

import norsavan.NorsaVanDayItemFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger injector for NorsaVanDayItemFragment, despite the interface name. Builder creates one
 * injector per fragment instance.
 */
public interface ServiceInjectorFactory extends AndroidInjector<NorsaVanDayItemFragment> {
    interface Builder extends AndroidInjector.Factory<NorsaVanDayItemFragment> {
    }
}
