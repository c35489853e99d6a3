/*
 * Dagger subcomponent that injects a DoubledWidgetWorker; it lists no modules, so it adds no
 * bindings of its own to the parent graph.
 */
package app.di2;

import com.gartavio.womancalendar.widget.doubled.ui.DoubledWidgetWorker;

@dagger.Subcomponent
public interface DoubledWidgetWorkerSubcomponent extends dagger.android.AndroidInjector<DoubledWidgetWorker> {
    @dagger.Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<DoubledWidgetWorker> {
    }
}
