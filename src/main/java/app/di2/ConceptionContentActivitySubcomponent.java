package app.di2;

import com.gartavio.womancalendar.conception.ui.ConceptionContentActivity;

/**
 * Dagger-android member injector for ConceptionContentActivity; its Factory creates one from an
 * instance.
 */
public interface ConceptionContentActivitySubcomponent extends dagger.android.AndroidInjector<ConceptionContentActivity> {
    interface Factory extends dagger.android.AndroidInjector.Factory<ConceptionContentActivity> {}
}
