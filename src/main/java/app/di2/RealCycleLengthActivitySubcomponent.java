package app.di2;

import com.gartavio.womancalendar.cycle.length.ui.RealCycleLengthActivity;

/**
 * Dagger injector for RealCycleLengthActivity. Its Builder creates one per injected activity.
 */
public interface RealCycleLengthActivitySubcomponent extends dagger.android.AndroidInjector<RealCycleLengthActivity> {
    interface Builder extends dagger.android.AndroidInjector.Factory<RealCycleLengthActivity> {
    }
}
