package app.di2;

import com.gartavio.womancalendar.paywall.sale.ui.UniversalCaldaLinActivity;

/**
 * Dagger injector for UniversalCaldaLinActivity. Its Builder creates one per injected activity.
 */
public interface UniversalCaldaLinActivitySubcomponent extends dagger.android.AndroidInjector<UniversalCaldaLinActivity> {
    interface Builder extends dagger.android.AndroidInjector.Factory<UniversalCaldaLinActivity> {
    }
}
