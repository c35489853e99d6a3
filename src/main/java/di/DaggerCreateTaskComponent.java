/*
 * Wires the create-task screen's ViewModel factory. factory() returns a Factory, whose create
 * checks the app component and wraps it in TaskComponentImpl. viewModelKey builds a
 * ViewModelFactory over a one-entry map from CreateTaskViewModel to a TaskViewModelFactory. The
 * private helpers read the two DAOs from the app component and assemble the task use cases around
 * them. Each helper call asks the app component again and creates new TaskOrdering and
 * SeriesDateGenerator objects.
 */
package di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.createtask.CreateTaskViewModel;
import app.di2.AppComponent;
import app.viewmodel4.ViewModelFactory;
import dagger.internal.Preconditions;
import dailytask.interactor.CreateTaskSeriesUseCase;
import dailytask.interactor.DeleteTaskUseCase;
import dailytask.interactor.EditTaskSeriesInfoUseCase;
import dailytask.interactor.EditTaskUseCase;
import dailytask.interactor.GenerateTaskInstancesUseCase;
import dailytask.interactor.GetSeriesUseCase;
import dailytask.interactor.GetTaskInstanceUseCase;
import dailytask.interactor.ReconcileTaskInstancesUseCase;
import dailytasks.model.SeriesDateGenerator;
import dailytasks.model.TaskInstanceDao;
import dailytasks.model.TaskOrdering;
import dailytasks.model.TaskSeriesDao;
import kotlin.jvm.functions.Function1;
import onboarding7.AppTheme;
import tasks.TaskComponent;
import tasks.TaskViewModelFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Dagger component for the create-task screen, built on the app component's bindings. Nothing is
 * scoped: every viewModelKey call builds a new factory and new use cases.
 */
public final class DaggerCreateTaskComponent {
  private DaggerCreateTaskComponent() {
  }

  public static TaskComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements TaskComponent.Factory {
    @Override
    public TaskComponent create(AppComponent appComponent) {
      // A null app component fails here, at creation, rather than at the first provision call.
      Preconditions.checkNotNull(appComponent);
      return new TaskComponentImpl(appComponent);
    }
  }

  private static final class TaskComponentImpl implements TaskComponent {
    private final AppComponent appComponent;

    TaskComponentImpl(AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
    }

    private TaskSeriesDao taskSeriesDao() {
      // checkNotNullFromComponent turns a null from the app component's provision method into an
      // immediate NullPointerException, so the null never reaches the use cases.
      return Preconditions.checkNotNullFromComponent(appComponent.getTaskSeriesDao());
    }

    private TaskInstanceDao taskInstanceDao() {
      return Preconditions.checkNotNullFromComponent(appComponent.getTaskInstanceDao());
    }

    private CreateTaskSeriesUseCase createTaskSeriesUseCase() {
      // Instance generation gets its own SeriesDateGenerator; the creation and edit use cases do
      // not share one.
      return new CreateTaskSeriesUseCase(taskSeriesDao(), new TaskOrdering(),
          new GenerateTaskInstancesUseCase(taskInstanceDao(), new SeriesDateGenerator()));
    }

    private EditTaskUseCase editTaskUseCase() {
      // taskInstanceDao() is called twice here: once for the edit use case and once for the
      // reconcile use case it wraps.
      return new EditTaskUseCase(taskSeriesDao(), taskInstanceDao(),
          new ReconcileTaskInstancesUseCase(taskInstanceDao(), new SeriesDateGenerator()));
    }

    private Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> viewModelInitializers() {
      // An initial capacity of 1 fits the single view model class this component registers.
      Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> map = new HashMap<>(1);
      map.put(CreateTaskViewModel.class, new TaskViewModelFactory(
          createTaskSeriesUseCase(),
          new GetTaskInstanceUseCase(taskInstanceDao()),
          new GetSeriesUseCase(taskSeriesDao()),
          new EditTaskSeriesInfoUseCase(taskSeriesDao(), taskInstanceDao()),
          editTaskUseCase(),
          new DeleteTaskUseCase(taskSeriesDao(), taskInstanceDao()),
          Preconditions.checkNotNullFromComponent(appComponent.getTrackEventUseCase())));
      return map;
    }

    @Override
    public ViewModelProvider.Factory viewModelKey() {
      // Every call builds all seven use cases anew, before any view model is requested.
      return new ViewModelFactory(viewModelInitializers());
    }

    @Override
    public AppTheme sharedDependencies() {
      return Preconditions.checkNotNullFromComponent(appComponent.getThemeProvider());
    }
  }
}
