/*
 * Dagger subcomponent that injects a CycleWidgetWorker from ViewModule plus the parent graph's
 * bindings; its Builder creates one for each worker instance.
 */
package app.di2;

import com.gartavio.womancalendar.widget.cycle.ui.CycleWidgetWorker;

import dagger.android.AndroidInjector;

@dagger.Subcomponent(modules = {injection.ViewModule.class})
public interface CycleWidgetWorkerSubcomponent
	extends AndroidInjector<CycleWidgetWorker> {

  @dagger.Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<CycleWidgetWorker> {}
}
