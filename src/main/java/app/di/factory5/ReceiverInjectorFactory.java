package app.di.factory5;

import app.calendar.dayinfo.NorsaVanFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger injector for NorsaVanFragment, despite the interface name. Builder creates one injector
 * per fragment instance.
 */
public interface ReceiverInjectorFactory extends AndroidInjector<NorsaVanFragment> {
    interface Builder extends AndroidInjector.Factory<NorsaVanFragment> {
    }
}
