/*
 * Declares the dagger-android injector for ReviewPayWallActivity, combining PresenterModule and
 * SubscriptionsModule bindings for that activity's injected members.
 */
package app.di2;

import com.gartavio.womancalendar.paywall.review.ui.ReviewPayWallActivity;

@dagger.Subcomponent(modules = {app.di.presenter.PresenterModule.class, app.subscriptions.di.SubscriptionsModule.class})
public interface ReviewPayWallActivitySubcomponent extends dagger.android.AndroidInjector<ReviewPayWallActivity> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<ReviewPayWallActivity> {}
}
