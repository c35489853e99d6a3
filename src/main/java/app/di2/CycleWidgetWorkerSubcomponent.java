package app.di2;

import com.gartavio.womancalendar.widget.cycle.ui.CycleWidgetWorker;

import dagger.android.AndroidInjector;

/**
 * Member injector for CycleWidgetWorker; Builder is its AndroidInjector.Factory.
 */
public interface CycleWidgetWorkerSubcomponent
	extends AndroidInjector<CycleWidgetWorker> {

  public interface Builder extends AndroidInjector.Factory<CycleWidgetWorker> {}
}
