package app.di2;

import com.gartavio.womancalendar.cycle.history.ui.LansaNexActivity;

/**
 * Dagger injector for LansaNexActivity; its module gives the screen its presenter.
 */
@dagger.Subcomponent(modules = lansanex.LansaNexModule.class)
public interface LansaNexActivitySubcomponent extends dagger.android.AndroidInjector<LansaNexActivity> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<LansaNexActivity> {
    }
}
