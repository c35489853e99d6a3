package app.di2;

import com.gartavio.womancalendar.root.ui.RootActivity;

/**
 * Dagger-android member injector for RootActivity; its Factory creates one from an instance.
 */
public interface RootActivitySubcomponent extends dagger.android.AndroidInjector<RootActivity> {
    interface Factory extends dagger.android.AndroidInjector.Factory<RootActivity> {}
}
