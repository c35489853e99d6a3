/*
 * Declares the dagger-android injector for ConceptionContentActivity; it lists no modules, so it
 * relies on bindings reachable from its parent and on @Inject constructors.
 */
package app.di2;

import com.gartavio.womancalendar.conception.ui.ConceptionContentActivity;

@dagger.Subcomponent
public interface ConceptionContentActivitySubcomponent extends dagger.android.AndroidInjector<ConceptionContentActivity> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<ConceptionContentActivity> {}
}
