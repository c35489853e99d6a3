/*
 * Creates the factory for AdBannerViewModel. Factory.create null-checks both arguments and stores
 * them, together with a new ProfileModule, in AdComponentImpl. getStoreKey wraps a single-entry
 * map in a ViewModelFactory; the map sends AdBannerViewModel to a creator from AdModule's
 * companion. That creator receives the notification service, the ad decision use case, analytics,
 * and use cases for marking ads shown, hidden and clicked and for reading the ad padding.
 */
package app.ads3;

import ad.banner.mvi.AdBannerViewModel;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.ads.ShouldShowAdUseCase;
import app.di.profile.ProfileModule;
import app.di2.AppComponent;
import app.viewmodel4.ViewModelFactory;
import dagger.internal.Preconditions;
import kotlin.jvm.functions.Function1;

import java.util.Collections;
import java.util.Map;

/**
 * Dagger component for the ad banner, built from {@link AdModule} and the bindings that
 * {@link AppComponent} exposes. Nothing is scoped: every getStoreKey call builds new use cases.
 */
public final class DaggerAdComponent {
  private DaggerAdComponent() {
  }

  public static AdComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements AdComponent.Factory {
    @Override
    public AdComponent create(AppComponent appComponent, ComponentActivity componentActivity) {
      // Both arguments are checked before anything is built, so a missing one throws a
      // NullPointerException here.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(componentActivity);
      // Only ProfileModule is instantiated; AdModule's providers are reached through its companion
      // object and need no instance.
      return new AdComponentImpl(new ProfileModule(), appComponent, componentActivity);
    }
  }

  private static final class AdComponentImpl implements AdComponent {
    private final ProfileModule profileModule;

    private final AppComponent appComponent;

    private final ComponentActivity componentActivity;

    AdComponentImpl(ProfileModule profileModuleParam, AppComponent appComponentParam,
        ComponentActivity componentActivityParam) {
      this.profileModule = profileModuleParam;
      this.appComponent = appComponentParam;
      this.componentActivity = componentActivityParam;
    }

    /**
     * ShouldShowAdUseCase comes from ProfileModule.createProfileStore, built from five
     * AppComponent bindings read on each call.
     */
    private ShouldShowAdUseCase shouldShowAdUseCase() {
      return profileModule.createProfileStore(
          Preconditions.checkNotNullFromComponent(appComponent.getHealthRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getDayUseCase()),
          Preconditions.checkNotNullFromComponent(appComponent.getDataRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getBannerSource()),
          Preconditions.checkNotNullFromComponent(appComponent.getDaysSinceOnBoardingUseCase()));
    }

    /**
     * The shown, hidden and clicked use cases all take the health repository binding. The padding
     * use case takes the preference store.
     */
    private Function1<CreationExtras, ViewModel> function1OfCreationExtrasAndViewModel() {
      return AdModule.Companion.provideAdViewModelFactory(
          Preconditions.checkNotNullFromComponent(appComponent.getNotificationService()),
          shouldShowAdUseCase(),
          Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()),
          AdModule.Companion.provideMarkAdShownUseCase(
              Preconditions.checkNotNullFromComponent(appComponent.getHealthRepository()),
              Preconditions.checkNotNullFromComponent(appComponent.getSessionFetchAction())),
          AdModule.Companion.provideMarkAdHiddenUseCase(
              Preconditions.checkNotNullFromComponent(appComponent.getHealthRepository())),
          AdModule.Companion.provideGetAdPaddingUseCase(
              Preconditions.checkNotNullFromComponent(appComponent.getPreferenceStore())),
          AdModule.Companion.provideMarkAdClickedUseCase(
              Preconditions.checkNotNullFromComponent(appComponent.getHealthRepository())));
    }

    /**
     * AdBannerViewModel is the only class in this immutable map that has a creator.
     */
    private Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> mapOfClassOfAndFunction1OfViewModel() {
      return Collections.<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>>singletonMap(
          AdBannerViewModel.class, function1OfCreationExtrasAndViewModel());
    }

    @Override
    public ViewModelProvider.Factory getStoreKey() {
      // Each call builds a new creator along with new use cases.
      return new ViewModelFactory(mapOfClassOfAndFunction1OfViewModel());
    }
  }
}
