package app.di2;

import com.gartavio.womancalendar.onboarding.tiredness.entry.ui.TirednessQuizEntryActivity;

/**
 * Dagger injector for TirednessQuizEntryActivity. Its Builder creates one per injected activity.
 */
@dagger.Subcomponent
public interface TirednessQuizEntryActivitySubcomponent extends dagger.android.AndroidInjector<TirednessQuizEntryActivity> {
    @dagger.Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<TirednessQuizEntryActivity> {
    }
}
