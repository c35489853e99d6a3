package app.di2;

import com.gartavio.womancalendar.weight.list.ui.WeightActivity;

/**
 * Dagger injector for WeightActivity. Its Builder creates one per injected activity.
 */
public interface WeightActivitySubcomponent extends dagger.android.AndroidInjector<WeightActivity> {
    interface Builder extends dagger.android.AndroidInjector.Factory<WeightActivity> {
    }
}
