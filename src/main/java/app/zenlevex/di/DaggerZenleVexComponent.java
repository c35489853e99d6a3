/*
 * Builds the banner's ViewModelProvider.Factory from ZenleVexModule's companion provisions and the
 * app component's health repository, session fetch action and analytics. Factory.create checks its
 * arguments and builds ZenleVexComponentImpl. viewModelFactory then assembles the use case chain
 * and wraps a one-entry map of view model class to initializer in ViewModelFactory.
 */
package app.zenlevex.di;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.assistant.zenlevex.UpdateZenleVexBannerStateUseCase;
import app.di2.AppComponent;
import app.viewmodel4.ViewModelFactory;
import banner.guide.ZenleVexBannerViewModel;
import dagger.internal.Preconditions;
import kotlin.jvm.functions.Function1;
import zenlevex.ZenleVexAvailableDateUseCase;

import java.util.HashMap;
import java.util.Map;

/**
 * Component for the gift guide banner's view model, built from {@link ZenleVexModule} and the
 * bindings that {@link AppComponent} exposes. Nothing is scoped: every viewModelFactory call builds
 * new use cases.
 */
public final class DaggerZenleVexComponent {
  private DaggerZenleVexComponent() {
  }

  public static ZenleVexComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ZenleVexComponent.Factory {
    @Override
    public ZenleVexComponent create(AppComponent appComponent, ComponentActivity componentActivity) {
      // A null argument throws here, before any component is built.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(componentActivity);
      return new ZenleVexComponentImpl(appComponent);
    }
  }

  private static final class ZenleVexComponentImpl implements ZenleVexComponent {
    private final AppComponent appComponent;

    ZenleVexComponentImpl(AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
    }

    private ZenleVexAvailableDateUseCase zenleVexAvailableDateUseCase() {
      // The available-date use case wraps a trial-activated-date use case that reads the app
      // component's health repository; checkNotNullFromComponent throws if that binding returns
      // null.
      return ZenleVexModule.Companion.provideZenleVexAvailableDate(
          ZenleVexModule.Companion.provideGetTrialActivatedDateUseCase(
              Preconditions.checkNotNullFromComponent(appComponent.getHealthRepository())));
    }

    private UpdateZenleVexBannerStateUseCase updateZenleVexBannerStateUseCase() {
      // Three of its four inputs read the same health repository binding, either directly or
      // through the downloaded and available-date use cases.
      return ZenleVexModule.Companion.provideMarkGuideBannerClosedUseCase(
          Preconditions.checkNotNullFromComponent(appComponent.getHealthRepository()),
          Preconditions.checkNotNullFromComponent(appComponent.getSessionFetchAction()),
          ZenleVexModule.Companion.provideMarkGuideDownloadedUseCase(
              Preconditions.checkNotNullFromComponent(appComponent.getHealthRepository())),
          zenleVexAvailableDateUseCase());
    }

    private Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> mapOfClassOfAndFunction1OfViewModel() {
      Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> map = new HashMap<>(1);
      // zenleVexAvailableDateUseCase() runs twice per map, once inside
      // updateZenleVexBannerStateUseCase and once here, so the initializer and the update use case
      // hold separate instances.
      map.put(ZenleVexBannerViewModel.class, ZenleVexModule.Companion.provideZenleVexViewModelInitializer(
          Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()),
          updateZenleVexBannerStateUseCase(),
          zenleVexAvailableDateUseCase()));
      return map;
    }

    @Override
    public ViewModelProvider.Factory viewModelFactory() {
      // Each call rebuilds the map, so factories from separate calls share no use case.
      return new ViewModelFactory(mapOfClassOfAndFunction1OfViewModel());
    }
  }
}
