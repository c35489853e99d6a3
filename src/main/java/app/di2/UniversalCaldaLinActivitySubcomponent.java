package app.di2;

import com.gartavio.womancalendar.paywall.sale.ui.UniversalCaldaLinActivity;

/**
 * Dagger injector for UniversalCaldaLinActivity. Its Builder creates one per injected activity.
 */
@dagger.Subcomponent(modules = {di.provider.PartnerApiService.class, app.subscriptions.di.SubscriptionsModule.class})
public interface UniversalCaldaLinActivitySubcomponent extends dagger.android.AndroidInjector<UniversalCaldaLinActivity> {
    @dagger.Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<UniversalCaldaLinActivity> {
    }
}
