/*
 * Dagger factory for ViewModelFactory. create() stores a javax.inject.Provider of the map of view
 * model creators, and get() reads that map and hands it to newInstance.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.viewmodel4.ViewModelFactory;
import java.util.Map;
import javax.inject.Provider;
import kotlin.jvm.functions.Function1;
import dagger.internal.Factory;

/**
 * Builds a ViewModelFactory over the view model map on every get(); the map provider is asked
 * again each time.
 */
public final class ViewModelFactoryModule implements Factory<ViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>>> factoriesProvider;

  /**
   * Private, so create is the only way to get an instance.
   */
  private ViewModelFactoryModule(
      Provider<Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>>> factoriesProvider) {
    this.factoriesProvider = factoriesProvider;
  }

  public static ViewModelFactoryModule create(
      Provider<Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>>> factoriesProvider) {
    return new ViewModelFactoryModule(factoriesProvider);
  }

  /**
   * Builds the factory straight from a map, for callers that already hold one and need no
   * provider. get() also routes through this method.
   */
  public static ViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> factories) {
    return new ViewModelFactory(factories);
  }

  @Override
  public ViewModelFactory get() {
    return newInstance(factoriesProvider.get());
  }
}
