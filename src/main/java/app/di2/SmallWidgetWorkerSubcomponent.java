package app.di2;

import com.gartavio.womancalendar.widget.small.ui.SmallWidgetWorker;

/**
 * Dagger injector for SmallWidgetWorker, which WorkerInjector injects when the small widgets update.
 */
@dagger.Subcomponent
public interface SmallWidgetWorkerSubcomponent extends dagger.android.AndroidInjector<SmallWidgetWorker> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<SmallWidgetWorker> {
    }
}
