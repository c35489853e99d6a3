/*
 * Wires the promo code screen's view model factory and theme from the app component's provisions.
 * getViewModelFactory builds the redeem chain: an update-user use case feeds the premium grant,
 * which together with the validator feeds the redeem use case. The redeem use case and the event
 * tracker then go into a one-entry map from PromoCodeViewModel to a lambda that needs the screen
 * source from creation extras.
 */
package promocodedi;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.analytics.promo.PromoScreenSource;
import app.content2.TrackEventUseCase;
import app.di2.AppComponent;
import app.params3.UpdateProfileParamUseCase;
import app.profile.interactor.UpdateUserUseCase;
import app.story.UpdateStoryUseCase;
import app.viewmodel4.ViewModelFactory;
import dagger.internal.Preconditions;
import kotlin.jvm.functions.Function1;
import onboarding7.AppTheme;
import promo5.GrantPremiumUseCase;
import promo5.PromoCodeRedeemUseCase;
import settings.promocode.PromoCodeViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Dagger component for the promo code screen, built on the app component's bindings. Nothing is
 * scoped: every getViewModelFactory call builds a new factory and a new use case chain.
 */
public final class DaggerProfileComponent {
  private DaggerProfileComponent() {
  }

  public static ProfileComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ProfileComponent.Factory {
    @Override
    public ProfileComponent create(AppComponent dependencies) {
      // A null app component fails here with an exception, rather than inside a later provision.
      Preconditions.checkNotNull(dependencies);
      return new ProfileComponentImpl(dependencies);
    }
  }

  private static final class ProfileComponentImpl implements ProfileComponent {
    private final AppComponent appComponent;

    ProfileComponentImpl(AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
    }

    /**
     * Each call goes back to the app component, so every use case below gets whatever analytics
     * instance that provision returns. The null check throws if the provision returns null.
     */
    private TrackEventUseCase trackEventUseCase() {
      return Preconditions.checkNotNullFromComponent(appComponent.getAnalytics());
    }

    /**
     * Called again from grantPremiumUseCase, so each redeem chain gets its own UpdateUserUseCase,
     * story use case and profile-param use case.
     */
    private UpdateUserUseCase updateUserUseCase() {
      return new UpdateUserUseCase(
          Preconditions.checkNotNullFromComponent(appComponent.getPredictedCyclesService()),
          Preconditions.checkNotNullFromComponent(appComponent.getProfileRepository()),
          trackEventUseCase(),
          new UpdateStoryUseCase(Preconditions.checkNotNullFromComponent(appComponent.getSubscriptionService())),
          new UpdateProfileParamUseCase(
              Preconditions.checkNotNullFromComponent(appComponent.getDayUseCase()),
              Preconditions.checkNotNullFromComponent(appComponent.getRouter())),
          Preconditions.checkNotNullFromComponent(appComponent.getProfileUseCase()));
    }

    private GrantPremiumUseCase grantPremiumUseCase() {
      return new GrantPremiumUseCase(
          updateUserUseCase(),
          Preconditions.checkNotNullFromComponent(appComponent.getBillingPromoCodeService()),
          trackEventUseCase());
    }

    private PromoCodeRedeemUseCase promoCodeRedeemUseCase() {
      return new PromoCodeRedeemUseCase(
          Preconditions.checkNotNullFromComponent(appComponent.getPromoCodeValidator()),
          trackEventUseCase(),
          grantPremiumUseCase());
    }

    private Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> viewModelInitializers() {
      // Resolved once per map, before the lambda, so every view model built by one factory shares
      // these two instances instead of getting a new chain each time.
      final TrackEventUseCase trackEventUseCase = trackEventUseCase();
      final PromoCodeRedeemUseCase promoCodeRedeemUseCase = promoCodeRedeemUseCase();
      Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> map = new HashMap<>(1);
      map.put(PromoCodeViewModel.class, extras -> {
        // The source comes from the screen's creation extras; without it the view model cannot
        // be built.
        PromoScreenSource source = extras.get(ProfileExtrasKeysKt.getPromoCodeSourceKey());
        if (source == null) {
          throw new IllegalStateException("Missing CreationExtra for key: promoCodeSourceKey");
        }
        return new PromoCodeViewModel(source, trackEventUseCase, promoCodeRedeemUseCase);
      });
      return map;
    }

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
      // Each call returns a new factory and therefore a new use case chain; callers that want a
      // shared chain should keep the returned factory.
      return new ViewModelFactory(viewModelInitializers());
    }

    @Override
    public AppTheme getCloverTheme() {
      // The theme provision is returned as is, after the same null check as the other provisions.
      return Preconditions.checkNotNullFromComponent(appComponent.getThemeProvider());
    }
  }
}
