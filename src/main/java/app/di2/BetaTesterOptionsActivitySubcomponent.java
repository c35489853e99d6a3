package app.di2;

import com.gartavio.womancalendar.beta.ui.BetaTesterOptionsActivity;

/**
 * Dagger-android member injector for BetaTesterOptionsActivity; its Factory creates one from an
 * instance.
 */
public interface BetaTesterOptionsActivitySubcomponent extends dagger.android.AndroidInjector<BetaTesterOptionsActivity> {
    interface Factory extends dagger.android.AndroidInjector.Factory<BetaTesterOptionsActivity> {}
}
