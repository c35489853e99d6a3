/*
 * Produces the map from DailyTaskType to its default name by passing the Application to
 * DailyTasksViewModelFactories.Companion.getDefaultTaskNames.
 */
package app.dailytasks;

import android.app.Application;

import dailytasks.model.DailyTaskType;

import java.util.Map;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class LabelMapFactory implements Factory<Map<DailyTaskType,String>> {
  private final Provider<Application> applicationProvider;

  private LabelMapFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static LabelMapFactory create(Provider<Application> applicationProvider) {
    return new LabelMapFactory(applicationProvider);
  }

  public static Map<DailyTaskType, String> provideInstance(Application application) {
    // A null map is rejected with a NullPointerException, while an empty map passes through
    // unchanged.
    return Preconditions.checkNotNullFromProvides(DailyTasksViewModelFactories.Companion.getDefaultTaskNames(application));
  }

  @Override
  public Map<DailyTaskType, String> get() {
    // Called once per component, because the component memoizes this factory.
    return provideInstance(applicationProvider.get());
  }
}
