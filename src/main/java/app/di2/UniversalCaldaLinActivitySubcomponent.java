package app.di2;

import com.gartavio.womancalendar.paywall.sale.ui.UniversalCaldaLinActivity;

/**
 * Dagger injector for UniversalCaldaLinActivity. Its Builder creates one per injected activity.
 */
@dagger.Subcomponent
public interface UniversalCaldaLinActivitySubcomponent extends dagger.android.AndroidInjector<UniversalCaldaLinActivity> {
    @dagger.Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<UniversalCaldaLinActivity> {
    }
}
